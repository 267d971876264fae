/*
 * Request object whose finddiff_api defaults to "adduser" and whose country value comes from the
 * constructor; the setters can replace either field.
 */
package com.fenritro.finddiff.bean;

public class CreateUserRequest {
    private String finddiff_api = "adduser";
    private int country = 0;

    public CreateUserRequest(int country) {
        this.country = country;
    }

    public int getCountry() {
        return country;
    }

    public String getFinddiff_api() {
        return finddiff_api;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public void setFinddiff_api(String finddiff_api) {
        this.finddiff_api = finddiff_api;
    }
}
