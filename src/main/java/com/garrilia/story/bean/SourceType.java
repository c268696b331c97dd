package com.garrilia.story.bean;

import renvolix.Alias;
import renvolix.AppUtils3;
import renvolix.EnumEntryList;

/**
 * Aliases are the serialized names. Both face modes share the "changeFace" prefix.
 */
public enum SourceType {
    @Alias("normal")
    NORMAL,
    @Alias("duplicate")
    DUPLICATE,
    @Alias("cutout")
    CUTOUT,
    @Alias("changeFaceCartoon")
    FACE_CARTOON,
    @Alias("changeFaceAge")
    FACE_AGE;

    private static final EnumEntryList entries;


    public static EnumEntryList<SourceType> getEntries() {
        return entries;
    }

    static {
        // Built once from values(), in declaration order.
        EnumEntryList enumEntries = AppUtils3.wrapEnums(values());
        entries = enumEntries;
    }
}
