/*
 * Sends the checker's user, app, channel and device IDs as a JSON POST to the checker's URL on its
 * OkHttp client and records the reply. A body of USER_EXIST stores 2 and USER_NOT stores 1, each
 * written both to the checker's preferences under BI_CHECK_USER_KEY and to its volatile
 * userStatus. A non-200 code, a null body, any other text or an exception only logs and leaves
 * both values as they were. execute is synchronous, so run blocks the thread it runs on until the
 * server answers or the call fails.
 */
package com.doodlemobile.doodle_bi;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import request.UserCheckRequest;

import app.ads.AdController;

public final class UserExistenceCheckTask implements Runnable {
    public final UserExistenceChecker checker;

    public UserExistenceCheckTask(UserExistenceChecker checker) {
        this.checker = checker;
    }

    @Override
    public final void run() {
        try {
            UserExistenceChecker checker = this.checker;
            UserCheckRequest _requestBody = new UserCheckRequest(checker.userId, checker.appId, checker.channel, checker.deviceId);
            Gson gson = new Gson();
            Type type = new UserCheckRequestTypeToken().getType();
            String json = gson.toJson(_requestBody, type);
            AdController.log("UserExistenceChecker", "检查用户存在 请求" + json);
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody _requestBodyJs = RequestBody.create(mediaType, json);
            // 构建请求
            Request.Builder builder = new Request.Builder();
            builder.url(this.checker.url);
            builder.method("POST", _requestBodyJs);

            Request request = builder.build();
            OkHttpClient httpClient = this.checker.httpClient;
            Response response = httpClient.newCall(request).execute();
            if (response.code() != 200) {
                // Closing releases the connection; the log call afterwards only uses the
                // response's toString.
                response.close();
                AdController.log("UserExistenceChecker", "检查用户存在 网络失败" + response.toString());
            } else {
                ResponseBody body = response.body();
                if (body != null) {
                    // Strips every double quote, so a JSON string body such as "USER_NOT" with its
                    // quotes becomes USER_NOT and matches the comparisons below.
                    String resp = body.string().replace("\"", "");
                    AdController.log("UserExistenceChecker", "检查用户存在 成功" + resp);
                    if (resp.equals("USER_EXIST")) {  // 用户存在
                      this.checker.prefs.edit().putInt("BI_CHECK_USER_KEY", 2).apply();
                      this.checker.userStatus = 2;
                    } else if (resp.equals("USER_NOT")) {  // 用户不存在
                      this.checker.prefs.edit().putInt("BI_CHECK_USER_KEY", 1).apply();
                      this.checker.userStatus = 1;
                    }
                } else {
                    AdController.log("UserExistenceChecker", "检查用户存在 失败body为空");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AdController.log("UserExistenceChecker", "检查用户存在 失败ex");
        }
    }
}
