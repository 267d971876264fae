/*
 * Request object carrying a tz value from the constructor and a finddiff value that stays 0 until
 * setFinddiff is called.
 */
package com.fenritro.finddiff.bean;

public class BeanRequest {
    private int tz = 0;
    private int finddiff = 0;

    public BeanRequest(int tz) {
        this.tz = tz;
    }

    public int getFinddiff() {
        return finddiff;
    }

    public int getTz() {
        return tz;
    }

    public void setFinddiff(int finddiff) {
        this.finddiff = finddiff;
    }

    public void setTz(int tz) {
        this.tz = tz;
    }
}
