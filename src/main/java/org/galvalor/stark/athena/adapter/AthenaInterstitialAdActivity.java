package org.galvalor.stark.athena.adapter;

import tasks.Continuation;
import tasks.Task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilia.story.android.StringDecoder;

import common.ImageLoader;

import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import org.galvalor.stark.graphics.BitmapPalette;
import org.galvalor.stark.core.ad.model.AdOrder;
import org.galvalor.stark.core.ad.model.AdContent;
import org.galvalor.stark.core.ResourceIds;
import org.galvalor.stark.core.executor.TaskExecutors;
import org.galvalor.stark.athena.cache.AthenaAdCache;

public class AthenaInterstitialAdActivity extends Activity implements View.OnClickListener {
    private ImageView mBannerMediaView;
    private TextView mTitleView;
    private TextView mSummaryView;
    private ImageView mIconView;
    private ImageView mBtnClose;

    private String sourceKey;
    private AdOrder adOrder;
    private Button mCallToAction;

    private static final String EXTRA_KEY_POSITION_ID = StringDecoder.decode("");
    private static final String EXTRA_KEY_SOURCE_KEY = StringDecoder.decode("");
    private static final String EXTRA_KEY_SESSION_ID = StringDecoder.decode("");


    private void initView(){
        mBannerMediaView = (ImageView) findViewById(ResourceIds.Ids.ath_ad_banner);
        mTitleView = (TextView) findViewById(ResourceIds.Ids.ath_ad_title);
        mSummaryView = (TextView) findViewById(ResourceIds.Ids.ath_ad_summary);
        mIconView = (ImageView) findViewById(ResourceIds.Ids.ath_ad_icon);
        mBtnClose = (ImageView) findViewById((ResourceIds.Ids.ath_ad_button_close));
        mCallToAction = (Button) findViewById(ResourceIds.Ids.ath_ad_install);

        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBannerMediaView.setOnClickListener(this);
        mIconView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mSummaryView.setOnClickListener(this);
        mCallToAction.setOnClickListener(this);
    }

    private void renderCalltoAction(ImageView image){
        if (image.getDrawable() == null) {
            return;
        }

        final BitmapDrawable bitmapDrawable = (BitmapDrawable) image.getDrawable();
        final float density = mCallToAction.getContext().getResources().getDisplayMetrics().density;

        Task.execute(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                BitmapPalette.Result result = null;
                try {
                    result = BitmapPalette.extract(bitmapDrawable, density);
                } catch (Exception e) {
                }
                return result;
            }
        }, TaskExecutors.UI_EXECUTOR).continueWith(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> task) {
                if (task == null || task.getResult() == null || isFinishing()) {
                    return null;
                }

                BitmapPalette.Result result = (BitmapPalette.Result) task.getResult();
                if (result == null || result.background == null) {
                    return null;
                }

                try {
                    mCallToAction.setTextColor(result.palette.getBodyTextColor());
                    mCallToAction.setBackgroundDrawable(result.background);
                } catch (Exception e) {
                }

                return null;
            }
        }, Task.UI_EXECUTOR).await();
    }

    private void renderView(AdOrder adOrder) {
        if (adOrder == null) {
            return;
        }

        List<AdContent> contents = adOrder.getContents();
        if (contents == null || contents.size() == 0) {
            return;
        }

        Random rand = new Random();
        AdContent content = contents.get(rand.nextInt(contents.size()));
        if (content == null) {
            return;
        }

        mTitleView.setText(content.getTitle());
        mSummaryView.setText(content.getSummary());
        ImageLoader.load(mIconView, content.getIconUrl());
        ImageLoader.load(mBannerMediaView, content.getImageUrl());
        String cta = content.getCallToAction();
        if (!TextUtils.isEmpty(cta)) {
            mCallToAction.setText(cta);
        } else {
            mCallToAction.setText(StringDecoder.decode(""));
        }
        renderCalltoAction(mIconView);
    }

    private void sendEvent(int event) {
        Intent intent = new Intent(sourceKey);
        intent.setAction(sourceKey);
        intent.putExtra(StringDecoder.decode(""), event);
        sendBroadcast(intent);
    }

    public static void startAdActivity(Context context, String sessionId, String positionId) {
        Intent intent = new Intent(context, AthenaInterstitialAdActivity.class);
        intent.putExtra(EXTRA_KEY_POSITION_ID, positionId);
        intent.putExtra(EXTRA_KEY_SOURCE_KEY, sessionId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        sendEvent(AthenaInterstitial.AthenaInterstitialLoader.EventReceiver.EVENT_CLICK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layouts.athena_inter_layout);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);

        if (getIntent() == null) {
            finish();
            return;
        }

        String positionId = getIntent().getStringExtra(EXTRA_KEY_POSITION_ID);

        sourceKey = getIntent().getStringExtra(EXTRA_KEY_SOURCE_KEY);
        adOrder = AthenaAdCache.get(sourceKey);
        if (TextUtils.isEmpty(positionId) || adOrder == null) {
            finish();
            return;
        }

        initView();
        renderView(adOrder);
        sendEvent(AthenaInterstitial.AthenaInterstitialLoader.EventReceiver.EVENT_IMPRESSION);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sendEvent(AthenaInterstitial.AthenaInterstitialLoader.EventReceiver.EVENT_DISMISS);
    }
}
