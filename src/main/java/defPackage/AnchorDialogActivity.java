package defPackage;

import android.content.Intent;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.deeplink.DeepLinkActivity;
import com.garrilia.story.dialog.DialogConfig;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.utils.LogFormatter;
import com.garrilia.story.widget.VkFlowImageView;

import renvolix.KeyValueStore;
import renvolix.ScreenUtils;
import renvolix.EqualityBase;
import renvolix.ParamFunction;
import renvolix.TemplateUsageStore;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AnchorDialogActivity extends AppCompatActivity {
    public Map<Integer, View> viewCache;
    private View closeButton;
    private TextView titleView;
    private View actionButton;
    private View newBadge;
    private VkFlowImageView thumbView;
    private View placeholderView;
    private final float cornerRadius;
    private final ViewOutlineProvider roundOutline;

    public AnchorDialogActivity() {
        viewCache = new LinkedHashMap();
        cornerRadius = ScreenUtils.dpToPx(8F);
        roundOutline = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outline, StringDecoder.decode(""));
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        };
    }

    public final VkFlowImageView getThumbView() {return thumbView;}

    private static final void onCloseClicked(AnchorDialogActivity activity, View clickedView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));

        activity.finish();
    }

    private static final void onActionClicked(AnchorDialogActivity activity, String url, String type, View clickedView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));

        activity.openTarget(url, type);
    }

    private final void openTarget(String url, String type) {
        Intent intent = new Intent(this, DeepLinkActivity.class);
        Uri data = TextUtils.isEmpty(url) ?
                Uri.parse(LogFormatter.INSTANCE.buildInfo(StringDecoder.decode("")))
                : Uri.parse(url);
        intent.setData(data);
        startActivity(intent);
        if (kotlin.jvm.internal.Intrinsics.areEqual(type, StringDecoder.decode("")))
            KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Boolean.valueOf(true));
        EventLogger.logRichEvent(StringDecoder.decode(""), type, null,
                null, null, null, null,
                null, null, null, null,
                null, null, null);
        finish();
    }

    public final ViewOutlineProvider getRoundOutline() {return roundOutline;}

    private static final void onThumbClicked(AnchorDialogActivity activity, String url, String type, View clickedView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));

        activity.openTarget(url, type);
    }

    public final View getPlaceholderView() {return placeholderView;}

    public final TextView getTitleView() {return titleView;}

    public final float getCornerRadius() {return cornerRadius;}

    @Override
    protected void onCreate(Bundle bundle) {
        String type;
        super.onCreate(bundle);
        Intent intent = getIntent();
        String safeType = intent == null ? null : intent.getStringExtra(StringDecoder.decode(""));
        if (safeType == null) safeType = "";
        type = safeType;

        int layoutId;
        if (kotlin.jvm.internal.Intrinsics.areEqual(type, StringDecoder.decode("")))
            layoutId = R.layout.activity_anchor_open_day_6_dialog;
        else if (kotlin.jvm.internal.Intrinsics.areEqual(type, StringDecoder.decode("")))
            layoutId = R.layout.activity_anchor_open_day_14_dialog;
        else
            layoutId = R.layout.activity_anchor_dialog;
        setContentView(layoutId);
        closeButton = findViewById(R.id.iv_anchor_g_cancel);
        titleView = (TextView) findViewById(R.id.tv_anchor_g_title);
        actionButton = (View) findViewById(R.id.tv_anchor_g_btn);
        newBadge = (View) findViewById(R.id.iv_anchor_g_new);
        thumbView = (VkFlowImageView) findViewById(R.id.iv_anchor_g_thumb);
        placeholderView = (View) findViewById(R.id.iv_anchor_g_place);

        if (closeButton != null)
            closeButton.setOnClickListener((listenerView) -> onCloseClicked(this, listenerView));

        if (kotlin.jvm.internal.Intrinsics.areEqual(type, StringDecoder.decode("")) && titleView != null) titleView.setVisibility(View.INVISIBLE);

        String title;
        Intent titleIntent = getIntent();
        String titleValue = titleIntent == null ? null : titleIntent.getStringExtra(StringDecoder.decode(""));
        if (titleValue == null) titleValue = "";
        title = titleValue;
        if (titleView != null) titleView.setText(title);

        long newNotificationTime = getIntent().getLongExtra(StringDecoder.decode(""), -1L);
        String openUrl;
        String urlValue = getIntent().getStringExtra(StringDecoder.decode(""));
        if (urlValue == null) urlValue = "";
        openUrl = urlValue;
        String imageUrl;

        if (DialogConfig.getDebugEnabled())
            Log.d(DialogConfig.getTag(),
                    StringDecoder.decode("") + type + StringDecoder.decode("") + newNotificationTime + StringDecoder.decode("") + openUrl);
        if (newNotificationTime > 0L && newBadge != null)
            newBadge.setVisibility(View.VISIBLE);

        EventLogger.logRichEvent(StringDecoder.decode(""), type, null,
                null, null, null, null,
                null, null, null, null,
                null, null, null);
        if (kotlin.jvm.internal.Intrinsics.areEqual(type, StringDecoder.decode("")))
            TemplateUsageStore.markTemplateUsed(newNotificationTime, StringDecoder.decode(""));

        if (actionButton != null)
            actionButton.setOnClickListener((listenerView) -> onActionClicked(this, openUrl, type, listenerView));

        if (thumbView != null)
            thumbView.setOnClickListener((listenerView) -> onThumbClicked(this, openUrl, type, listenerView));

        String extraSmallThumb = getIntent().getStringExtra(StringDecoder.decode(""));
        if (extraSmallThumb == null) extraSmallThumb = "";
        imageUrl = extraSmallThumb;

        VkFlowImageView thumbForLayout = thumbView;
        ViewTreeObserver observer = thumbForLayout == null ? null : thumbForLayout.getViewTreeObserver();
        if (observer != null)
            observer.addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) (new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    VkFlowImageView currentThumb = getThumbView();
                    VkFlowImageView thumbForCleanup = currentThumb;
                    ViewTreeObserver currentObserver = thumbForCleanup == null ? null : thumbForCleanup.getViewTreeObserver();
                    if (currentObserver != null)
                        currentObserver.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);

                    VkFlowImageView thumb = getThumbView();
                    if (thumb == null) return;
                    thumb.setOutlineProvider((ViewOutlineProvider) getRoundOutline());
                    thumb.setClipToOutline(true);
                    EqualityBase options;
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(type, StringDecoder.decode("")) &&
                            !kotlin.jvm.internal.Intrinsics.areEqual(type, StringDecoder.decode("")))
                        options = (EqualityBase) new EqualityBase()
                                .format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565)
                                .placeholder(R.drawable.layer_anchor_dialog_icon_bg)
                                .error(R.drawable.layer_anchor_dialog_icon_bg)
                                .override(thumb.getWidth(), thumb.getHeight());
                    else
                        options = null;
                    VkFlowImageView finalThumb = getThumbView();
                    if (finalThumb != null)
                        VkFlowImageView.loadImage(finalThumb, imageUrl, options,
                                (ParamFunction) (new AnchorImageCallback(AnchorDialogActivity.this)), null, null, 24);
                }

            }));
    }
}
