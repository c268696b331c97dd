package com.garrilia.story.bean;

import renvolix.Alias;
import renvolix.AppUtils3;
import renvolix.EnumEntryList;

/**
 * Each alias spells width_height. For example, RATIO_9_16 is taller than it is wide.
 */
public enum RatioType {
    @Alias("ratio_1_1")
    RATIO_1_1,
    @Alias("ratio_16_9")
    RATIO_16_9,
    @Alias("ratio_9_16")
    RATIO_9_16,
    @Alias("ratio_21_9")
    RATIO_21_9,
    @Alias("ratio_4_3")
    RATIO_4_3,
    @Alias("ratio_3_4")
    RATIO_3_4,
    @Alias("ratio_4_5")
    RATIO_4_5,
    @Alias("ratio_5_4")
    RATIO_5_4;

    private static final EnumEntryList entries;

    public static EnumEntryList<RatioType> getEntries() {
        return entries;
    }

    static {
        // Built once from values(), so entries follow declaration order.
        EnumEntryList enumEntries = AppUtils3.wrapEnums(values());
        entries = enumEntries;
    }
}
