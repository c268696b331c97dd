package com.veltatix.myvideo.bean;

import com.veltatix.third.tablayout.a.a_2;

/** A tab of the editor's main screen: title, selected and unselected icon. */
public class TabEntity implements a_2 {
    private final String title;
    private final int selectedIcon;
    private final int unselectedIcon;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String a() {
        return title;
    }

    @Override
    public int b() {
        return selectedIcon;
    }

    @Override
    public int c() {
        return unselectedIcon;
    }
}
