package org.galvalor.stark.test.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import org.galvalor.stark.res.R;
import org.galvalor.stark.test.ad.TestInterstitialAd;

public final class TestInterstitialActivity extends AppCompatActivity {

    private HashMap viewCache;
    private String action;

    public static final String getAction(TestInterstitialActivity activity) {
        return activity.action;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_test_interstitial);
        this.action = this.getIntent().getStringExtra(TestInterstitialAd.Companion.getActionKey());
        ((ImageView) this.findView(R.id.iv_close)).setOnClickListener((android.view.View.OnClickListener) (new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intent intent = new Intent();
                intent.setAction(getAction(TestInterstitialActivity.this));
                TestInterstitialActivity.this.sendBroadcast(intent);
                TestInterstitialActivity.this.finish();
            }
        }));
    }

    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
