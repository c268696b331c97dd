package com.garrilia.story.zennovik.widget;

public final class ModeConstants {

    private static final int firstMode = 0;

    private static final int secondMode;

    public static final int getFirstMode() {
        return firstMode;
    }

    public static final int getSecondMode() {
        return secondMode;
    }

    static {
        secondMode = 1;
    }
}
