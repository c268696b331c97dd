package com.garrilia.story.widget.transition;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garrilia.story.android.StringDecoder;

public class TextViewStateSaver extends ViewStateSaver {

    public float getSavedTextSize(Bundle viewState) {
        return viewState.getFloat(StringDecoder.decode(""));
    }

    public int getSavedTextColor(Bundle viewState) {
        return viewState.getInt(StringDecoder.decode(""));
    }

    @Override
    protected void saveState(View view, Bundle viewState) {
        super.saveState(view, viewState);
        if (view instanceof TextView) {
            viewState.putFloat(StringDecoder.decode(""), ((TextView) view).getTextSize());
            viewState.putInt(StringDecoder.decode(""), ((TextView) view).getCurrentTextColor());
        }
    }
}
