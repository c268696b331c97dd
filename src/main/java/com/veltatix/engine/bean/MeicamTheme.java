package com.veltatix.engine.bean;

import java.io.Serializable;

/**
 * The theme package applied to the whole timeline and the title text it shows.
 */
public class MeicamTheme implements Serializable, Cloneable {
    private String themePackageId;
    private String themeTitleText;

    public MeicamTheme(String themePackageId) {
        this.themePackageId = themePackageId;
    }

    public String getThemePackageId() {
        return themePackageId;
    }

    public String getThemeTitleText() {
        return themeTitleText;
    }

    public void setThemeTitleText(String themeTitleText) {
        this.themeTitleText = themeTitleText;
    }
}
