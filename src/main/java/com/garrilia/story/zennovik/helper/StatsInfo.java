package com.garrilia.story.zennovik.helper;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrilia.story.zennovik.util.AncestralBean;

/**
 * The make-same screen's report payload: the editor's AncestralBean (its page name, path, url and label),
 * read as the make-story editor reads it: the name is the reports' source and the label the template's.
 */
public final class StatsInfo extends AncestralBean {
    public static final Parcelable.Creator<StatsInfo> CREATOR = new Parcelable.Creator<StatsInfo>() {
        @Override
        public StatsInfo createFromParcel(Parcel parcel) {
            return new StatsInfo(parcel);
        }

        @Override
        public StatsInfo[] newArray(int size) {
            return new StatsInfo[size];
        }
    };

    public StatsInfo() {
    }

    public StatsInfo(Parcel parcel) {
        super(parcel);
    }

    public final String getSource() {
        return getName();
    }

    public final String getTemplateId() {
        return getLabel();
    }
}
