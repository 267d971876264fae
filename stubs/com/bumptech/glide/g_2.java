package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Glide's LazyHeaders.Builder: the headers collected so far. */
public final class g_2 {
    public final Map a = new HashMap();
}
