/*
 * One leaderboard entry holding index, name, score and country, all set by the constructor and
 * left public for direct change.
 */
package com.fenritro.finddiff.bean;

public class RankData {
    public int index;
    public String name;
    public int score;
    public String country;

    public RankData(int index, String name, int score, String country) {
        this.index = index;
        this.name = name;
        this.score = score;
        this.country = country;
    }
}
