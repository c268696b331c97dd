package com.garrilia.story.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.MarkStoryData;
import com.garrilia.story.bean.Story;
import com.garrilia.story.database.StoryDatabase;

import renvolix.AppUtils;
import renvolix.BuildConfig;
import kotlin.jvm.internal.StringCompanionObject;
import renvolix.KeyValueStore;
import renvolix.LifecycleListener;
import renvolix.MmkvStore;
import renvolix.RemoteConfigKeys;
import renvolix.ScreenUtils;
import renvolix.ToastUtils;
import kotlin.text.StringsKt;

public final class StoryUtils2 {

    public static final StoryUtils2 INSTANCE = new StoryUtils2();

    private static final boolean DEBUG = BuildConfig.DEBUG;
    private static final String TAG = StringDecoder.decode("");


    private StoryUtils2() {
    }


    public final int findCenterPosition(RecyclerView recyclerView, int locatedPosition) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, StringDecoder.decode(""));
        Integer itemCount = null;
        // 获取总项目数
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        itemCount = adapter == null ? null : adapter.getItemCount();

        if (itemCount == null) return -1;
        int count = itemCount.intValue();
        if (DEBUG) Log.d(TAG, StringDecoder.decode("") + count + StringDecoder.decode("") + locatedPosition);
        // 如果项目数不多于3或者当前项不在有效范围内，无法居中
        if (count <= 3 || locatedPosition < 0 || locatedPosition >= count) {
            return -1;
        }

        // 计算单个项目宽度和屏幕中心点
        View view = recyclerView.getChildAt(0);
        if (view == null) return -1;
        int itemWidth = view.getWidth() + ScreenUtils.dpToPx(6f);
        int centerX = (ScreenUtils.getScreenWidth() - itemWidth) / 2;
        if (DEBUG) Log.d(TAG, StringDecoder.decode("") + itemWidth);
        if (DEBUG) Log.d(TAG, StringDecoder.decode("") + centerX);

        // 实现：从总项目数中找位置相对居中的item
        int leftItem; // 左边的项目数
        int rightItem; // 右边的项目数
        int newPosition = locatedPosition; // 找到的新的位置索引
        boolean isFound = false; // 是否找到满足条件的位置索引

        // 如果所选项过于靠右，先向左回退
        rightItem = count - 1 - locatedPosition;
        if (rightItem * itemWidth < centerX) {
            newPosition = locatedPosition - (centerX - rightItem * itemWidth) / itemWidth - 1;
        }

        while (newPosition < count) {
            leftItem = newPosition;
            rightItem = count - 1 - newPosition;

            if (leftItem * itemWidth >= centerX && rightItem * itemWidth >= centerX) {
                isFound = true;
                if (DEBUG) Log.d(TAG, StringDecoder.decode("") + newPosition);
                break;
            }

            newPosition++;
        }

        return isFound ? newPosition : -1;
    }

    public final long getStoryPrice(Story story) {
        long originalPrime = 0;

        boolean isNeedPrime = story != null && story.isPayed() == 1;
        if (isNeedPrime) {
            switch (story.getPayType()) {
                case 1:
                    originalPrime = 1;
                    break;
                case 2:
                    originalPrime = 4;
                    break;
                case 4:
                    originalPrime = 2;
                    break;
                default:
                    originalPrime = 6;
            }
        }
        return originalPrime;
    }

    public final View findViewAtPoint(float x, float y, RecyclerView recyclerView) {
        View result = null;
        GridLayoutManager layoutManager;
        if (recyclerView == null) {
            layoutManager = null;
        } else {
            RecyclerView.LayoutManager layoutManager1 = recyclerView.getLayoutManager();
            if (layoutManager1 instanceof GridLayoutManager) {
                layoutManager = (GridLayoutManager) layoutManager1;
            } else {
                layoutManager = null;
            }
        }
        if (layoutManager == null) return null;
        int startPosition = layoutManager.findFirstVisibleItemPosition();
        int endPosition = layoutManager.findLastVisibleItemPosition();
        if (DEBUG) Log.d(TAG, StringDecoder.decode("") + startPosition + StringDecoder.decode("") + endPosition);
        for (int i = startPosition; i <= endPosition; i++) {
            Rect rect = new Rect();
            //获取view
            View view = layoutManager.findViewByPosition(i);

            //view获取区域方法 最后rect中封装的基本信息有left，top，bottom，right
            if (view != null) view.getGlobalVisibleRect(rect);
            if (DEBUG) Log.d(TAG, StringDecoder.decode("") + view);

            if (rect.left < rect.right && rect.top < rect.bottom
                    && x >= rect.left && x < rect.right
                    && y >= rect.top && y < rect.bottom) {
                if (DEBUG) Log.d(TAG, StringDecoder.decode("") + i);
                result = view;
                break;
            }
        }
        return result;
    }

    public final void saveStoryRecord(Context context, Story story) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(story, StringDecoder.decode(""));
        MarkStoryData markData = new MarkStoryData(story.getId(),
                story.getName(), story.getStaticUrl(),
                story.getDynamicUrl(), story.getTemplateUrl(),
                story.getFileSize(), story.getM3u8Url(),
                story.isPayed(), story.getPayType(), story.getRatio(),
                System.currentTimeMillis());
        long result = StoryDatabase.companion.getInstance(context).markStoryDao().insert(markData);
        if (DEBUG) Log.d(TAG, StringDecoder.decode("") + result);
    }

    public final void openAppStore(Context context, LifecycleListener listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        String appId = RemoteConfigKeys.getSeptenaryValue();

        try {
            Uri uri = Uri.parse(kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), appId));
            Intent intent = new Intent(StringDecoder.decode(""), uri);
            intent.setPackage(StringDecoder.decode(""));
            context.startActivity(intent);
            KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), true);
            if (listener != null) {
                listener.start();
            }
        } catch (Exception e) {
            try {
                Uri uri = Uri.parse(kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), appId));
                Intent intent = new Intent(StringDecoder.decode(""), uri);
                context.startActivity(intent);
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), true);
                if (listener != null) {
                    listener.start();
                }
            } catch (Exception e1) {
                ToastUtils.showToastForDuration(context, R.string.no_browser, Toast.LENGTH_SHORT);
            }
        }
    }

    public final void sendFeedbackEmail(Context context, String title) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, StringDecoder.decode(""));
        Intent intent = new Intent(StringDecoder.decode(""));

        String model = Build.MANUFACTURER;
        String name = Build.MODEL;
        String version = kotlin.jvm.internal.Intrinsics.stringPlus("", Build.VERSION.SDK_INT);
        String path = AppUtils.getUserId();
        String content;

        String templateString = context.getString(R.string.feed_back_email_body);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(templateString, StringDecoder.decode(""));
        StringCompanionObject deviceInfo5 = StringCompanionObject.INSTANCE;
        content = String.format(templateString, model, name, version, path);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(content, StringDecoder.decode(""));

        intent.setData(Uri.parse(StringDecoder.decode("")));
        intent.putExtra(StringDecoder.decode(""), new String[]{StringDecoder.decode("")});
        intent.putExtra(StringDecoder.decode(""), title);
        intent.putExtra(StringDecoder.decode(""), content);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast(BaseApplication.Companion.getContext(), R.string.menu_email_not_install);
        }

    }

    public final void openFeedback(Context context, boolean isAppStoreFeedback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        if (isAppStoreFeedback) {
            String feedbackUrl = RemoteConfigKeys.getSeptenaryValue();
            try {
                Uri uri = Uri.parse(kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), feedbackUrl));
                Intent intent = new Intent(StringDecoder.decode(""), uri);
                intent.setPackage(StringDecoder.decode(""));
                context.startActivity(intent);
            } catch (Exception e) {
                try {
                    Uri uri = Uri.parse(kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), feedbackUrl));
                    Intent intent = new Intent(StringDecoder.decode(""), uri);
                    context.startActivity(intent);
                } catch (Exception ex) {
                    ToastUtils.showToast(BaseApplication.Companion.getContext(), R.string.no_browser);

                }
            }
        } else {
            String title = context.getString(R.string.feed_back_title_flow);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, StringDecoder.decode(""));
            sendFeedbackEmail(context, title);
        }
    }

    public final void setColoredText(TextView textView, String fullText, String coloredText, int color) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fullText, StringDecoder.decode(""));

        if ((coloredText == null || coloredText.length() == 0)) {
            if (textView != null) textView.setText(fullText);
            return;
        }


        SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);
        try {
            int startIndex = StringsKt.indexOf
                    (fullText, coloredText, 0, false);
            spannable.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + coloredText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
        }

        if (textView != null) textView.setText(spannable);
    }

    public final void setClickableLinks
            (TextView textView, String fullText, String privacyPolicy, String userAgreement) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fullText, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(privacyPolicy, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userAgreement, StringDecoder.decode(""));

        Context context = textView == null ? null : textView.getContext();
        if (context == null) return;

        SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);

        try {

            // 设置隐私政策链接
            int privacyStart = StringsKt.indexOf
                    (fullText, privacyPolicy, 0, false);
            ClickableSpan privacyClickableSpan = new PrivacyLinkSpan(context);
            spannable.setSpan(privacyClickableSpan, privacyStart, privacyStart + privacyPolicy.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 设置用户协议链接
            int agreementStart = StringsKt.indexOf
                    (fullText, userAgreement, 0, false);
            ClickableSpan agreementClickableSpan = new AgreementLinkSpan(context);
            spannable.setSpan(agreementClickableSpan, agreementStart, agreementStart + userAgreement.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
        }

        textView.setText(spannable);
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void setGradientText(TextView textView, int[] colors, float[] positions) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colors, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(positions, StringDecoder.decode(""));
        if (textView == null) return;
        float textSize = textView.getPaint().getTextSize();
        float width = textSize * (float) textView.getText().length();
        Shader.TileMode tileMode = Shader.TileMode.REPEAT;
        LinearGradient gradient = new LinearGradient(0.0f, 0.0f, width, 0.0f, colors, positions, tileMode);
        textView.getPaint().setShader((Shader) gradient);
        textView.invalidate();
    }

    /**
     * Whether the follow-to-unlock templates (pay type 2) are unlocked: the user has opened the
     * app's Instagram page to follow it (StoryUtils.openInstagramPage stores the flag).
     */
    public final boolean isFollowUnlocked() {
        return MmkvStore.getBoolean("has_follow_ins", false);
    }

    public final boolean isPrivacyAccepted() {
        return KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false);
    }

    public final void openWebPage(Context context, LifecycleListener listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        String url = StringDecoder.decode("");
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(StringDecoder.decode(""), uri);
            intent.setPackage(StringDecoder.decode(""));
            context.startActivity(intent);
            if (listener != null) listener.start();
        } catch (Exception e) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(StringDecoder.decode(""), uri);
                context.startActivity(intent);
                if (listener != null) listener.start();
            } catch (Exception ex) {
                ToastUtils.showToastForDuration(context, R.string.no_browser, Toast.LENGTH_SHORT);
            }
        }
    }

    public final void openMarketPage(Context context, LifecycleListener listener) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        try {
            Uri uri = Uri.parse(buildMarketUrl(context));
            Intent intent = new Intent(StringDecoder.decode(""), uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            if (listener != null) listener.stop();
        } catch (Exception e) {
            ToastUtils.showToastForDuration(context, R.string.no_browser, Toast.LENGTH_SHORT);
        }
    }

    private String buildMarketUrl(Context context) {

        String appId = StringDecoder.decode("");
        String newFormatUrl = StringDecoder.decode("");
        String oldFormatUrl = StringDecoder.decode("");
        String link = StringDecoder.decode("");
        String remoteUrl = RemoteConfigKeys.getOctonaryValue();
        String resultPath;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appId, 0);
            long versionCode = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    ? packageInfo.getLongVersionCode()
                    : packageInfo.versionCode;

            resultPath = versionCode >= 3002850
                    ? newFormatUrl + link + remoteUrl
                    : oldFormatUrl + link + remoteUrl;
        } catch (Exception e) {
            resultPath = kotlin.jvm.internal.Intrinsics.stringPlus(link, remoteUrl);
        }

        return resultPath;
    }


    public static final void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
            }
        }
    }

}
