/*
 * Request object whose finddiff_api defaults to "rename" and which carries a userid and a new
 * username from the constructor; getters and setters give access to all three fields.
 */
package com.fenritro.finddiff.bean;

public class ReNameRequest {
    private String finddiff_api = "rename";
    private String userid = "";
    private String username = "";

    public ReNameRequest(String userid, String username) {
        this.userid = userid;
        this.username = username;
    }

    public String getFinddiff_api() {
        return finddiff_api;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public void setFinddiff_api(String finddiff_api) {
        this.finddiff_api = finddiff_api;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
