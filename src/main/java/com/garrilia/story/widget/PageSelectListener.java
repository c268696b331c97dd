package com.garrilia.story.widget;

import android.view.View;

import renvolix.cwe;
import renvolix.czn;
import renvolix.dav;
import renvolix.daw;

import java.util.ArrayList;
import com.garrilia.story.android.StringDecoder;

final class PageSelectListener extends daw implements czn {
    final ArrayList<View> items;
    final MainAcEntranceView owner;

    PageSelectListener(ArrayList<View> arrayList, MainAcEntranceView mainAcEntranceView) {
        super(1);
        this.items = arrayList;
        this.owner = mainAcEntranceView;
    }

    @Override
    public Object invoke(Object obj) {
        onPageSelected(((Number) obj).intValue());
        return cwe.a_4;
    }

    public final void onPageSelected(int i) {
        int index = i % 2;
        Object obj = items.get(index);
        if (obj != null) {
            View view = (View) obj;
            if (dav.a(view, owner.getEntrance_discount())) {
                com.garrilia.story.statistics.EventLogger.logShow$default(com.garrilia.story.android.StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, 1022, null);
            }
        } else {
            throw new NullPointerException(com.garrilia.story.android.StringDecoder.decode(""));
        }
    }
}
