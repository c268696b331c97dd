/*
 * Hands every launch of this activity to CommonUtils3.handlePushClick, passing the activity itself
 * as the argument.
 */
package com.peltevio.sdk.push.ui;

import android.app.Activity;
import android.os.Bundle;

import renvolix.CommonUtils3;

public class PushActivity extends Activity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CommonUtils3.INSTANCE.handlePushClick(this);
    }
}
