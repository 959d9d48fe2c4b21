/*
 * Holds a contact with a mutable selection flag and colour. The constructor sets only name and
 * number, so a new contact starts unselected with colorType 0.
 */
package com.ixvomex.dianxiaogua.bean.mbean;

/**
 * A phone contact offered for import. colorType 0 means no avatar colour has been picked yet.
 */
public class PhoneDto {

    private String name;
    private String telPhone;
    /**
     * Changed only through setSelected; false until the first call.
     */
    private boolean isSelected;
    private int colorType;

    public PhoneDto(String name, String telPhone) {
        this.name = name;
        this.telPhone = telPhone;
    }

    public String getName() {
        return name;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }
}
