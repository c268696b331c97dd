package org.n.account.ui.view;

import android.os.Bundle;

import com.garrilia.story.android.StringDecoder;

import org.n.account.core.ui.BaseActivity;

public abstract class SDKActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //解析传递数据
        if (getIntent() != null) {
            getIntent().getIntExtra(StringDecoder.decode(""), -1);
        }
    }
}
