package com.garrilia.story.fragment;

import com.garrilia.story.analytics.Analytics;
import com.garrilia.story.android.StringDecoder;

import g.aa;
import g.f.b.n_2;

final class TrackOnlyAction extends n_2 implements g.f.a.a_2 {

    public static final TrackOnlyAction INSTANCE = new TrackOnlyAction();

    TrackOnlyAction() {
        super(0);
    }

    public final void perform() {
        Analytics.logEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32766, null);
    }

    @Override
    public Object invoke() {
        perform();
        return aa.a;
    }
}
