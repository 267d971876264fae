package com.doodlemobile.doodle_bi;

import com.google.gson.reflect.TypeToken;

import adinfo.AdInfo;

/**
 * Gson type token; the subclass keeps AdInfo as the type argument at runtime.
 */
class AdInfoTypeToken extends TypeToken<AdInfo> {
    public AdInfoTypeToken() {}
}
