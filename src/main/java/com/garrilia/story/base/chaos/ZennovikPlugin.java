package com.garrilia.story.base.chaos;

import android.content.Context;
import android.util.Log;

import com.chaos.library.d_2;
import com.garrilia.story.c.b_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public final class ZennovikPlugin extends d_2 {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final boolean DEBUG = false;
    public static final String TAG = b_2.a("");

    public ZennovikPlugin(Context context, com.chaos.library.c.a_2 pluginHost) {
        super(context, pluginHost);
        Intrinsics.checkNotNullParameter(context, b_2.a(""));
        Intrinsics.checkNotNullParameter(pluginHost, b_2.a(""));
        if (DEBUG) {
            Log.d(b_2.a(""), b_2.a(""));
        }
    }

    public static final boolean access$getDEBUG$cp() {
        return DEBUG;
    }

    @Override
    public String getVersion() {
        return b_2.a("");
    }

    /**
     * Posts the values read from the arguments on the event bus and reports the result to the callback.
     */
    @Override
    public String exec(String action, JSONObject args, com.chaos.library.b_2 callback) {
        if (DEBUG) {
            Log.d(TAG, b_2.a("") + action + b_2.a("") + args);
        }
        if (action != null && action.hashCode() == 109400031 && action.equals(b_2.a(""))) {
            if (args != null) {
                String firstValue = args.optString(b_2.a(""));
                String secondValue = args.optString(b_2.a(""));
                if (secondValue == null) {
                    secondValue = "";
                }
                String thirdValue = args.optString(b_2.a(""));
                if (thirdValue == null) {
                    thirdValue = "";
                }
                EventBus.getDefault().post(new com.garrilia.story.base.d.a_2(secondValue, thirdValue, firstValue != null ? firstValue : ""));
            }
            com.chaos.library.k_2 result = new com.chaos.library.k_2(com.chaos.library.k_2.a_2.b);
            if (callback != null) {
                callback.a(result);
            }
        }
        return "";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
