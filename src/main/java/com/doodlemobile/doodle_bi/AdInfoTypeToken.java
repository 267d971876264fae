package com.doodlemobile.doodle_bi;

import com.google.gson.reflect.TypeToken;

import request.UserCheckRequest;

/**
 * Gson type token; the subclass keeps AdInfo as the type argument at runtime.
 */
class AdInfoTypeToken extends TypeToken<UserCheckRequest> {
    public AdInfoTypeToken() {}
}
