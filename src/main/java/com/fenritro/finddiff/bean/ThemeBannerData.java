/*
 * Pairs a theme name with its id for a banner entry.
 */
package com.fenritro.finddiff.bean;

public class ThemeBannerData {
    public String name;
    public int id;

    public ThemeBannerData(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
