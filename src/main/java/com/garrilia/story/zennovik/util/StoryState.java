package com.garrilia.story.zennovik.util;

import renvolix.BuildConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.garrilia.story.android.StringDecoder;

public final class StoryState {
    public static final String defaultText = StringDecoder.decode("");
    public static final StoryState.Companion companion = new StoryState.Companion((DefaultConstructorMarker)null);
    private int index;
    private String title = "";
    private int type;
    private String subtitle = "";
    private String description = "";
    private String footer = "";
    private int offset;
    private int level = 1;
    private boolean enabled = true;
    private int priority = 1;

    public final String getTitle() {
        return this.title;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, StringDecoder.decode(""));
        this.title = title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setSubtitle(String subtitle) {
        Intrinsics.checkNotNullParameter(subtitle, StringDecoder.decode(""));
        this.subtitle = subtitle;
    }

    public final String getFooter() {
        return this.footer;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, StringDecoder.decode(""));
        this.description = description;
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    public final void setFooter(String footer) {
        Intrinsics.checkNotNullParameter(footer, StringDecoder.decode(""));
        this.footer = footer;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final int mapTypeToCode() {
        int type = this.type;
        switch(type) {
        case 1:
            return 4;
        case 2:
            return 0;
        case 3:
            return 2;
        case 4:
            return 3;
        case 5:
            return 1;
        case 6:
        case 7:
        case 11:
        case 13:
        case 14:
        default:
            return 4;
        case 8:
        case 10:
            return 5;
        case 9:
            return 0;
        case 12:
            return 3;
        case 15:
            return 6;
        case 16:
            return 7;
        }
    }

    @Override
    public String toString() {
        return !BuildConfig.DEBUG ? super.toString() : StringDecoder.decode("") + this.type + StringDecoder.decode("") + this.title + StringDecoder.decode("") + this.subtitle + StringDecoder.decode("") + this.description + StringDecoder.decode("") + this.footer + StringDecoder.decode("") + this.level + StringDecoder.decode("") + this.index + StringDecoder.decode("") + this.offset + StringDecoder.decode("") + this.enabled + StringDecoder.decode("") + this.priority + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
