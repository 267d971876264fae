package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Glide's LazyHeaders.Builder (its header map is private): the headers collected so far. */
public final class LazyHeadersBuilder {
    public final Map headers = new HashMap();
}
