/*
 * Theme description with an id, name, count, end time as text and a label list. It also holds
 * eight color strings in light and normal pairs for circle, small circle, text and number. The
 * constructor sets only the descriptive fields, so every color reads as an empty string until a
 * setter fills it. The pair setters set a light and a normal color together, while the
 * one-argument overloads set a single color.
 */
package com.fenritro.finddiff.bean;

import java.util.ArrayList;

public class Theme {
    private int id = 0;
    private String name = "";
    private int num = 0;
    /**
     * Kept as a string; nothing in this class parses or checks its format.
     */
    private String endTime = "";
    private ArrayList<String> labelList = new ArrayList<>();

    private String circleColorLight = "";
    private String circleColor = "";

    private String textColorLight = "";
    private String textColor = "";
    private String smallCircleColorLight = "";
    private String smallCircleColor = "";

    private String numColorLight = "";
    private String numColor = "";

    public Theme(int id, String name, int num, String endTime, ArrayList<String> labelList) {
        this.id = id;
        this.name = name;
        this.num = num;
        this.endTime = endTime;
        this.labelList = labelList;
    }

    public String getCircleColor() {
        return circleColor;
    }

    public String getCircleColorLight() {
        return circleColorLight;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list object itself, so changes a caller makes to it show up in this
     * Theme.
     */
    public ArrayList<String> getLabelList() {
        return labelList;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getNumColor() {
        return numColor;
    }

    public String getNumColorLight() {
        return numColorLight;
    }

    public String getSmallCircleColor() {
        return smallCircleColor;
    }

    public String getSmallCircleColorLight() {
        return smallCircleColorLight;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTextColorLight() {
        return textColorLight;
    }

    /**
     * Sets four fields at once, both circle colors and both small-circle colors; the one-argument
     * setCircleColor below changes only circleColor.
     */
    public void setCircleColor(String circleColorLight, String circleColor, String smallCircleColorLight, String smallCircleColor) {
        this.circleColorLight = circleColorLight;
        this.circleColor = circleColor;
        this.smallCircleColorLight = smallCircleColorLight;
        this.smallCircleColor = smallCircleColor;
    }

    public void setCircleColorLight(String circleColorLight) {
        this.circleColorLight = circleColorLight;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabelList(ArrayList<String> labelList) {
        this.labelList = labelList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * The two-argument form sets numColorLight and numColor together, whereas setNumColor(String)
     * sets only numColor.
     */
    public void setNumColor(String numColorLight, String numColor) {
        this.numColorLight = numColorLight;
        this.numColor = numColor;
    }

    public void setNumColorLight(String numColorLight) {
        this.numColorLight = numColorLight;
    }

    public void setSmallCircleColor(String smallCircleColor) {
        this.smallCircleColor = smallCircleColor;
    }

    public void setSmallCircleColorLight(String smallCircleColorLight) {
        this.smallCircleColorLight = smallCircleColorLight;
    }

    /**
     * Same pairing for text, light first and then normal; the single-argument overload leaves
     * textColorLight untouched.
     */
    public void setTextColor(String textColorLight, String textColor) {
        this.textColorLight = textColorLight;
        this.textColor = textColor;
    }

    public void setTextColorLight(String textColorLight) {
        this.textColorLight = textColorLight;
    }

    public void setNumColor(String numColor) {
        this.numColor = numColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setCircleColor(String circleColor) {
        this.circleColor = circleColor;
    }
}
