package com.dorralor.xapm.utils;

import android.content.Context;

public final class APMContextHelper {
    public static Context context;

    public static final APMContextHelper INSTANCE = new APMContextHelper();

    public final Context getContext() {
        return context;
    }

    public final void setContext(Context context) {
        APMContextHelper.context = context;
    }
}
