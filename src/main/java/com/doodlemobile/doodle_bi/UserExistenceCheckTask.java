package com.doodlemobile.doodle_bi;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import n8.d0_2;
import n8.e0_2;
import n8.g0_2;
import n8.h0_2;
import n8.j0_2;
import n8.m0_2;
import n8.v_2;
import n8.z_2;

import request.UserCheckRequest;

import app.ads.AdController;

/**
 * Runs one user-existence check: posts the checker's ids as JSON, then records the server's answer
 * in the prefs and in checker.userStatus.
 */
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
            Type type = new AdInfoTypeToken().getType();
            String json = gson.toJson(_requestBody, type);
            AdController.log("UserExistenceChecker", "检查用户存在 请求" + json);
            v_2 mediaType = v_2.a("application/json; charset=utf-8");
            g0_2 _requestBodyJs = h0_2.c(mediaType, json);
            // 构建请求
            RequestBuilder builder = new RequestBuilder(3);
            builder.url(this.checker.url);
            builder.method("POST", _requestBodyJs);

            e0_2 request = builder.build();
            z_2 httpClient = this.checker.httpClient;
            j0_2 response = d0_2.g(httpClient, request).b();
            // Any status other than 200 is only logged, so userStatus keeps its previous value (-1
            // until a check succeeds).
            if (response.h != 200) {
                AdController.log("UserExistenceChecker", "检查用户存在 网络失败" + response.toString());
            } else {
                m0_2 body = response.l;
                if (body != null) {
                    // The quotes are stripped so a JSON string body such as "USER_EXIST" in quotes
                    // matches the bare constants below.
                    String resp = body.g().replace("\"", "");
                    AdController.log("UserExistenceChecker", "检查用户存在 成功" + resp);
                    // Any other answer leaves both the stored key and userStatus unchanged.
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
