/*
 * Gives Gson UserCheckRequest as the target type for parsing.
 */
package com.doodlemobile.doodle_bi;

import com.google.gson.reflect.TypeToken;

import request.UserCheckRequest;

/**
 * Gson type token; the subclass keeps UserCheckRequest, the user check's request, as the type argument at runtime.
 */
class UserCheckRequestTypeToken extends TypeToken<UserCheckRequest> {
    /**
     * The anonymous-style subclass is what keeps the type argument readable at runtime.
     */
    public UserCheckRequestTypeToken() {}
}
