/*
 * Request object whose finddiff_api defaults to "getleaderboard" and whose userid, empty by
 * default, is replaced by the constructor argument.
 */
package com.fenritro.finddiff.bean;

public class LeaderBoardRequest {
    private String finddiff_api = "getleaderboard";
    private String userid = "";

    public LeaderBoardRequest(String userid) {
        this.userid = userid;
    }

    public String getFinddiff_api() {
        return finddiff_api;
    }

    public String getUserid() {
        return userid;
    }

    public void setFinddiff_api(String finddiff_api) {
        this.finddiff_api = finddiff_api;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
