package org.crashrecovery.service;

import android.app.Activity;
import android.os.Bundle;

import com.garrilia.story.android.StringDecoder;

import hera.crash.upload.CacheKey;
import hera.crash.upload.CrashDialogFragment;

/**
 * Opened after a crash: asks the user whether to upload the report that the intent carries.
 */
public class CrashUploadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            CacheKey crashInfo = getIntent().getParcelableExtra(StringDecoder.decode(""));
            CrashDialogFragment.showUploadDialog(this, crashInfo);
        }
    }
}
