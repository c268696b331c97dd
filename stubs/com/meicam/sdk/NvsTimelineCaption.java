// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

public class NvsTimelineCaption extends NvsCaption {
    public static final int ROLE_IN_THEME_GENERAL = 0;
    public static final int ROLE_IN_THEME_TITLE = 1;
    public static final int ROLE_IN_THEME_TRAILER = 2;

    private final int roleInTheme;

    NvsTimelineCaption(String text, long inPoint, long duration, int roleInTheme) {
        super(text, inPoint, duration);
        this.roleInTheme = roleInTheme;
    }

    public int getRoleInTheme() {
        return roleInTheme;
    }

    /** 2 for a caption of the timeline's theme (its title or trailer), 1 for one the user added. */
    public int getCategory() {
        return roleInTheme == ROLE_IN_THEME_GENERAL ? 1 : 2;
    }
}
