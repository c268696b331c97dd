/*
 * Static helpers for a story app's screens. They map a story's pay state to a category code, find
 * RecyclerView children by position or by touch point, save a story as marked in the database, and
 * make two parts of a text clickable. They also open email, Facebook and Instagram intents with
 * fallbacks. Debug logging follows the DEBUG flag copied from the app config, and the intent
 * helpers catch failures and show toasts instead.
 */
package renvolix;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.MarkStoryData;
import com.garrilia.story.bean.Story;
import com.garrilia.story.database.MarkStoryDao;
import com.garrilia.story.database.StoryDatabase;
import com.garrilia.story.dialog.VipTipDialog;
import com.tencent.mmkv.MMKV;

public abstract class StoryUtils {
    public static final boolean DEBUG = AppConfig.DEBUG;

    /**
     * Unpaid or null stories give 0. A paid story maps pay type 1 to 1, 2 to 4, 4 to 2, and any
     * other type to 6.
     */
    public static long getPayCategory(Story story) {
        if (story != null && story.isPayed() == 1) {
            if (story.getPayType() == 1) {
                return 1;
            }
            if (story.getPayType() == 2) {
                return 4;
            }
            if (story.getPayType() == 4) {
                return 2;
            }
            return 6;
        }
        return 0;
    }

    /**
     * Returns -1 unless there is an adapter with more than three items, the click is in range and
     * a child exists at index 0.
     */
    public static int findRightChildPosition(RecyclerView recyclerView, int clickPosition) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            int adapterDataCount = adapter.getItemCount();
            boolean debug = DEBUG;
            if (debug) {
                LogUtils.logPair(adapterDataCount, "calculateRightItemView childCount:", clickPosition, ",clickPosition:", "AppUtil");
            }
            if (adapterDataCount > 3 && clickPosition >= 0 && clickPosition < adapterDataCount) {
                View childAt = recyclerView.getChildAt(0);
                if (childAt != null) {
                    int width = childAt.getWidth();
                    // Every item is taken to be as wide as the first child plus a 6 dp gap.
                    int itemWidth = DensityUtils.dpToPx(6.0f) + width;
                    int halfAfterMiddleWidth = (CommonUtils8.getRealScreenWidth() - itemWidth) / 2;
                    if (debug) {
                        Log.d("AppUtil", StringFormatUtils.logAndConcatInt(itemWidth, "calculateRightItemView childAt.width:", halfAfterMiddleWidth, "AppUtil", "calculateRightItemView halfAfterMiddleWidth:"));
                    }
                    int lastPosition = adapterDataCount - 1;
                    int rightWidth = (lastPosition - clickPosition) * itemWidth;
                    // step back when the items right of the click cannot fill half of the free width
                    if (rightWidth < halfAfterMiddleWidth) {
                        // Example: itemWidth 100, halfAfterMiddleWidth 250, 10 items, click 8.
                        // rightWidth is 100, so the click moves back by 150/100+1 = 2, to 6.
                        clickPosition -= (halfAfterMiddleWidth - rightWidth) / itemWidth + 1;
                    }
                    for (; clickPosition < adapterDataCount; clickPosition++) {
                        // Picks the first position with at least halfAfterMiddleWidth of items on
                        // each side. In the example, 6 passes with 600 on the left and 300 on the
                        // right. A start that has become negative fails the left test and moves
                        // on.
                        if (itemWidth * clickPosition >= halfAfterMiddleWidth && (lastPosition - clickPosition) * itemWidth >= halfAfterMiddleWidth) {
                            if (debug) {
                                LogUtils.logInt(clickPosition, "find right child view pos:", "AppUtil");
                            }
                            return clickPosition;
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Only grid layouts are searched; a null view or any other layout manager gives null.
     */
    public static View findChildAt(float x, float y, RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager;
        if (recyclerView != null) {
            layoutManager = recyclerView.getLayoutManager();
        } else {
            layoutManager = null;
        }
        GridLayoutManager gridLayoutManager = null;
        if (layoutManager instanceof GridLayoutManager) {
            gridLayoutManager = (GridLayoutManager) layoutManager;
        }
        if (gridLayoutManager != null) {
            int findFirstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
            int findLastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
            boolean debug = DEBUG;
            if (debug) {
                LogUtils.logPair(findFirstVisibleItemPosition, "getRecyclerViewChild fistPosition:", findLastVisibleItemPosition, ",lastPosition:", "AppUtil");
            }
            // Scans the visible positions in order and returns the first view whose global visible
            // rectangle holds the point, so x and y must be in those coordinates.
            if (findFirstVisibleItemPosition <= findLastVisibleItemPosition) {
                while (true) {
                    View findView = null;
                    Rect rect = new Rect();
                    View findViewByPosition = gridLayoutManager.findViewByPosition(findFirstVisibleItemPosition);
                    if (findViewByPosition != null) {
                        findViewByPosition.getGlobalVisibleRect(rect);
                    }
                    if (debug) {
                        Log.d("AppUtil", "getRecyclerViewChild findView:" + findViewByPosition);
                    }
                    int left = rect.left;
                    int right = rect.right;
                    if (left < right) {
                        int top = rect.top;
                        int bottom = rect.bottom;
                        // Left and top edges are inclusive; right and bottom edges are exclusive.
                        if (top < bottom && x >= left && x < right && y >= top && y < bottom) {
                            findView = findViewByPosition;
                        }
                    }
                    if (findView == null) {
                        if (findFirstVisibleItemPosition == findLastVisibleItemPosition) {
                            return null;
                        }
                        findFirstVisibleItemPosition++;
                    } else {
                        if (DEBUG) {
                            LogUtils.logInt(findFirstVisibleItemPosition, "getRecyclerViewChild child view pos:", "AppUtil");
                        }
                        return findViewByPosition;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Copies the story's fields plus the current time into a row. The story must not be null, and
     * the DAO's insert result is only logged.
     */
    public static void markStoryBySeeAd(Context context, Story story) {
        MarkStoryData markStoryData = new MarkStoryData(story.getId(), story.getName(), story.getStaticUrl(), story.getDynamicUrl(), story.getTemplateUrl(), story.getFileSize(), story.getM3u8Url(), story.isPayed(), story.getPayType(), story.getRatio(), System.currentTimeMillis());
        MarkStoryDao markStoryDao = StoryDatabase.companion.getInstance(context).markStoryDao();
        long result = markStoryDao.insert(markStoryData);
        if (DEBUG) {
            LogUtils.logLong(result, "markStoryBySeeAd result:", "AppUtil");
        }
    }

    /**
     * Makes the first occurrence of str2 and of str3 in str clickable, with span kinds 0 and 1. If
     * setting a span throws, the exception is swallowed and the text is still shown with any span
     * already added.
     */
    public static void linkifyText(TextView textView, String str, String str2, String str3) {
        if (textView != null) {
            Context context = textView.getContext();
            if (context != null) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
                try {
                    int start = StringUtils.indexOf(str, str2, 0, false, 6);
                    int length = str2.length() + start;
                    UrlClickableSpan span = new UrlClickableSpan(context, 0);
                    spannableStringBuilder.setSpan(span, start, length, 33);
                    int start2 = StringUtils.indexOf(str, str3, 0, false, 6);
                    spannableStringBuilder.setSpan(new UrlClickableSpan(context, 1), start2, str3.length() + start2, 33);
                } catch (Exception ignored) {
                }
                textView.setText(spannableStringBuilder);
                // Color 0 is transparent, so pressing a link shows no highlight.
                textView.setHighlightColor(0);
                // LinkMovementMethod is what makes the clickable spans respond to taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Sends a mailto SENDTO intent whose subject is str. The body is filled with the device maker,
     * model, SDK level and user id. When no app can handle it, a toast is shown instead.
     */
    public static void sendFeedbackEmail(Context context, String str) {
        Intent intent = new Intent("android.intent.action.SENDTO");
        String userId = AppUtils.getUserId();
        String bodyFormat = context.getString(R.string.feed_back_email_body);
        String FEED_BACK_EMAIL = "support@app.example";
        String TEXT = String.format(bodyFormat, Build.MANUFACTURER, Build.MODEL, "" + Build.VERSION.SDK_INT, userId);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{FEED_BACK_EMAIL});
        intent.putExtra("android.intent.extra.SUBJECT", str);
        intent.putExtra("android.intent.extra.TEXT", TEXT);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            BaseApplication application = BaseApplication.instance;
            ToastUtils.show(AppContext2.getContext(), R.string.menu_email_not_install, 0);
        }
    }

    public static void openFacebookPage(Context context, DelegateHolder dialogHolder) {
        Uri parse;
        try {
            String account = "exampleapp";
            SystemClock.elapsedRealtime();
            // The configured account replaces the default only when the property is not null.
            String configured = ExperimentConfig.getProperty("story_config.prop", "facebook.account", "exampleapp");
            if (configured != null) {
                account = configured;
            }
            String link;
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                // getLongVersionCode exists only from API 28, so older devices read the int
                // versionCode.
                long versionCode = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
                link = versionCode >= 3002850L
                        ? "fb://facewebmodal/f?href=https://www.facebook.com/" + account
                        : "fb://page/https://www.facebook.com/" + account;
            } catch (Exception e) {
                link = "https://www.facebook.com/" + account;
            }
            parse = Uri.parse(link);
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            intent.addFlags(268435456);
            context.startActivity(intent);
            // The delegate must be a VipTipDialog. A failed cast is caught below and shows the
            // same toast, even though the page has opened.
            if (dialogHolder != null) {
                ((VipTipDialog) dialogHolder.delegate).isVip = true;
            }
        } catch (Exception e2) {
            ToastUtils.show(context, R.string.no_browser, 0);
        }
    }

    /**
     * Tries the Instagram app first with a package-bound intent; if that throws, it retries with a
     * plain web URL. Either success stores has_follow_ins and notifies the observer, and only a
     * second failure shows a toast.
     */
    public static void openInstagramPage(Context context, FollowCallback observer) {
        Uri parse;
        String insAccount = MediaUtil.getInsAccount();
        try {
            parse = Uri.parse("https://www.instagram.com/_u/" + insAccount);
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            intent.setPackage("com.instagram.android");
            context.startActivity(intent);
            MMKV mmkv = MmkvStore.store;
            // Stored as soon as the activity starts, not when the user actually follows.
            MmkvStore.putValue(Boolean.TRUE, "has_follow_ins");
            if (observer != null) {
                observer.onFollowed();
            }
        } catch (Exception e) {
            try {
                parse = Uri.parse("https://www.instagram.com/" + insAccount);
                Intent intent2 = new Intent("android.intent.action.VIEW", parse);
                context.startActivity(intent2);
                MMKV mmkv = MmkvStore.store;
                MmkvStore.putValue(Boolean.TRUE, "has_follow_ins");
                if (observer != null) {
                    observer.onFollowed();
                }
            } catch (Exception e2) {
                ToastUtils.show(context, R.string.no_browser, 0);
            }
        }
    }
}
