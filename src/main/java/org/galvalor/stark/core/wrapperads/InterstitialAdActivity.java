package org.galvalor.stark.core.wrapperads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import renvolix.Continuation;
import renvolix.Task3;

import com.garrilia.story.android.TextDecoder;

import java.util.concurrent.Callable;

import org.galvalor.stark.core.R;
import org.galvalor.stark.core.natives.StaticNativeAd;
import org.galvalor.stark.core.thread.AppExecutors;
import org.galvalor.stark.style.ButtonBackground;

import shared.AdCloseCallback;
import shared.AdIconView;
import shared.AdMediaView;
import shared.NativeAdRenderer;
import shared.NativeViewBinder;
import shared.util.thread.ThreadRunner;

public class InterstitialAdActivity extends Activity {
    private String adId;
    private WrappedAd adHolder;
    private NativeAdRenderer adRenderer;
    private Button installButton;
    private TextView summaryView;
    private TextView titleView;
    private AdIconView iconView;
    private AdMediaView mediaView;
    private View nativeRootView;
    private View closeView;

    public static void start(Context context, String adId) {
        Intent intent = new Intent(context, InterstitialAdActivity.class);
        intent.putExtra(TextDecoder.decode(""), adId);
        intent.setFlags(268435456);
        context.startActivity(intent);
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.textview_title);
        summaryView = (TextView) findViewById(R.id.textview_summary);
        iconView = (AdIconView) findViewById(R.id.imageView_icon);
        mediaView = (AdMediaView) findViewById(R.id.imageView_mediaview_banner);
        closeView = findViewById(R.id.button_close);
        installButton = (Button) findViewById(R.id.button_install);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterstitialAdActivity.this.finish();
            }
        });
        nativeRootView = findViewById(R.id.native_root_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_default_interstitial_layout);
        getWindow().getDecorView().setSystemUiVisibility(1);
        if (getIntent() != null) {
            String extraId = getIntent().getStringExtra(TextDecoder.decode(""));
            adId = extraId;
            if (!TextUtils.isEmpty(extraId)) {
                WrappedAd wrappedAd = WrappedAdCache.get(adId);
                if (wrappedAd == null || wrappedAd.nativeAd == null || !wrappedAd.nativeAd.isValid()) {
                    finish();
                    return;
                }
                adHolder = wrappedAd;
                bindViews();
                bindAd(adHolder);
                return;
            }
            finish();
            return;
        }
        finish();
    }

    private void bindAd(WrappedAd adWrapper) {
        StaticNativeAd nativeAd = adWrapper.nativeAd;
        NativeAdRenderer renderer = new NativeAdRenderer(getApplicationContext(), nativeAd);
        adRenderer = renderer;
        titleView.setText(renderer.getTitle());
        summaryView.setText(adRenderer.getText());
        String callToAction = nativeAd.getCallToAction();
        if (!TextUtils.isEmpty(callToAction)) {
            installButton.setText(callToAction);
        } else {
            installButton.setText(TextDecoder.decode(""));
        }
        if (adRenderer.getIconImage() != null && adRenderer.getIconImage().getDrawable() != null) {
            loadButtonBackground(adRenderer);
        }
        adRenderer.bind(new NativeViewBinder.Builder(nativeRootView)
                .titleId(R.id.textview_title)
                .textId(R.id.textview_summary)
                .iconImageId(R.id.imageView_icon)
                .mainImageId(R.id.imageView_mediaview_banner)
                .callToActionId(R.id.button_install)
                .adChoiceId(R.id.ad_choice).build());
    }

    // Colors the install button from the icon image, computed off the UI thread.
    private void loadButtonBackground(NativeAdRenderer renderer) {
        if (renderer.getIconImage() != null && renderer.getIconImage().getDrawable() != null) {
            final BitmapDrawable background = (BitmapDrawable) renderer.getIconImage().getDrawable();
            final float density = installButton.getContext().getResources().getDisplayMetrics().density;
            Task3.call(new Callable<Object>() {
                @Override
                public Object call() {
                    ButtonBackground.Result result = null;
                    try {
                        return ButtonBackground.create(background, density);
                    } catch (Exception e) {
                        return result;
                    }
                }
            }, AppExecutors.BACKGROUND).continueWith(new Continuation<Object, Object>() {
                @Override
                public Object then(Task3<Object> task) {
                    if (!(task == null || task.getResult() == null || InterstitialAdActivity.this.isFinishing())) {
                        ButtonBackground.Result result = (ButtonBackground.Result) task.getResult();
                        if (result != null && result.drawable != null) {
                            try {
                                InterstitialAdActivity.this.installButton.setTextColor(result.swatch.getBodyTextColor());
                                InterstitialAdActivity.this.installButton.setBackgroundDrawable(result.drawable);
                            } catch (Exception e) {
                            }
                        }
                    }
                    return null;
                }
            }, Task3.EXECUTOR);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adRenderer != null) {
            adRenderer.clear(nativeRootView);
        }

        WrappedAdCache.remove(adId);
        if (adHolder != null) {
            final AdCloseCallback adWrapper = adHolder.getCloseCallback();
            if (adWrapper != null) {
                ThreadRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                        adWrapper.onClose();
                    }
                });
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }
}
