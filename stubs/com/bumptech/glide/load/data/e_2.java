package com.bumptech.glide.load.data;

/** Stand-in for Glide's DataFetcher as the program's copy names it. */
public class e_2 {
}
