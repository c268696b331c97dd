package com.garrilia.story.bean;

import renvolix.Alias;
import renvolix.AppUtils3;
import renvolix.EnumEntryList;

/**
 * Aliases run 1 to 8 in declaration order. LEFT_MIRRORED is 5 and LEFT is 8, so reorder constants
 * only together with their aliases.
 */
public enum Orientation {
    @Alias("1")
    UP,
    @Alias("2")
    UP_MIRRORED,
    @Alias("3")
    DOWN,
    @Alias("4")
    DOWN_MIRRORED,
    @Alias("5")
    LEFT_MIRRORED,
    @Alias("6")
    RIGHT,
    @Alias("7")
    RIGHT_MIRRORED,
    @Alias("8")
    LEFT;

    private static final EnumEntryList entries;

    public static EnumEntryList<Orientation> getEntries() {
        return entries;
    }

    static {
        EnumEntryList enumEntries = AppUtils3.wrapEnums(values());
        entries = enumEntries;
    }
}
