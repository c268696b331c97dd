package com.garrilia.story.widget.transition;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class ViewStateSaver implements Parcelable {

    protected void saveState(View view, Bundle viewState) {
    }

    protected ViewStateSaver(Parcel in) {
    }

    public ViewStateSaver() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Creator<ViewStateSaver> CREATOR = new Creator<ViewStateSaver>() {
        @Override
        public ViewStateSaver createFromParcel(Parcel in) {
            return new ViewStateSaver(in);
        }

        @Override
        public ViewStateSaver[] newArray(int size) {
            return new ViewStateSaver[size];
        }
    };
}
