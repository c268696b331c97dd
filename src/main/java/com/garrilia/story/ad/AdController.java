package com.garrilia.story.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An ad slot of a list: it loads its ad and tells its row when to show the ad view and when to
 * hide it.
 */
public interface AdController {

    void setShowCallback(Function0<Unit> callback);

    void setHideCallback(Function0<Unit> callback);

    void load();
}
