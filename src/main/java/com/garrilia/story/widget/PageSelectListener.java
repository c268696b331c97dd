package com.garrilia.story.widget;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import renvolix.ParamFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import com.garrilia.story.android.StringDecoder;

final class PageSelectListener extends Lambda implements ParamFunction {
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
        return Unit.INSTANCE;
    }

    public final void onPageSelected(int i) {
        int index = i % 2;
        Object obj = items.get(index);
        if (obj != null) {
            View view = (View) obj;
            if (Intrinsics.areEqual(view, owner.getEntrance_discount())) {
                com.garrilia.story.statistics.CommonStatistickKt.logShow(com.garrilia.story.android.StringDecoder.decode(""));
            }
        } else {
            throw new NullPointerException(com.garrilia.story.android.StringDecoder.decode(""));
        }
    }
}
