/*
 * Request object with finddiff_api "setscore", plus a userid and a score from the constructor;
 * each field has a setter but none has a getter.
 */
package com.fenritro.finddiff.bean;

public class SetScoreRequest {
    private String finddiff_api = "setscore";
    private String userid = "";
    private int score = 0;

    public SetScoreRequest(String userid, int score) {
        this.userid = userid;
        this.score = score;
    }

    public void setFinddiff_api(String finddiff_api) {
        this.finddiff_api = finddiff_api;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
