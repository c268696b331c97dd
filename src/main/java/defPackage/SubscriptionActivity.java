package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.fragment.subscription.GeneralSubFragment;

import renvolix.BuildConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import renvolix.KeyValueStore;
import kotlin.Unit;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SubscriptionActivity extends BaseActivity {
    public static final Companion COMPANION = new Companion(null);

    private static final String TAG = StringDecoder.decode("");

    private static final boolean DEBUG = BuildConfig.DEBUG;
    public Map<Integer, View> cachedViews = new LinkedHashMap();
    private String fromPage;
    private String entrySource;
    private int pageType = -1;

    public static final String access$getTAG$cp() {
        return TAG;
    }

    public static final boolean access$getDEBUG$cp() {
        return DEBUG;
    }

    private final void checkDailyReset() {
        if (!DateUtils.isToday(KeyValueStore.INSTANCE.getLong(StringDecoder.decode(""), 0L))) {
            KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Long.valueOf(0L));
            KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Integer.valueOf(0));
        }
    }

    private final void addSubscriptionFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager.findFragmentByTag(GeneralSubFragment.class.getSimpleName()) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_content, new GeneralSubFragment(), GeneralSubFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    @Override
    public void setupImmersionBar() {
        super.setupImmersionBar();
        ImmersionBar immersionBar$with2$android = ImmersionBar.with(this);
        immersionBar$with2$android.statusBarColor(com.garrilia.story.base.R.color.transparent);
        immersionBar$with2$android.navigationBarColor(com.garrilia.story.filter.R.color.theme_black);
        ImmersionBar immersionBar$init$autoDarkModeEnable2 = immersionBar$with2$android.autoDarkModeEnable(true);
        immersionBar$init$autoDarkModeEnable2.init();
    }

    @Override
    public void initView() {
        addSubscriptionFragment();
    }

    @Override
    public void initData() {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        checkDailyReset();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscription;
    }

    public View getCachedView(int i) {
        View cachedView = cachedViews.get(i);
        if (cachedView == null) {
            View foundView = findViewById(i);
            if (foundView == null) {
                return null;
            }
            cachedViews.put(i, foundView);
            return foundView;
        }
        return cachedView;
    }

    @Override
    public void handleIntent(Intent intent, boolean isNewIntent) {
        Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(""));
        fromPage = intent.getStringExtra(StringDecoder.decode(""));
        entrySource = intent.getStringExtra(StringDecoder.decode(""));
        pageType = intent.getIntExtra(StringDecoder.decode(""), -1);
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + isNewIntent + StringDecoder.decode("") + fromPage);
        }
        if (!isNewIntent) {
            addSubscriptionFragment();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, com.garrilia.story.base.R.anim.activity_translation_bottom_out);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final Intent createIntent(Activity activity, String fromPage, String entrySource) {
            Context activity2 = activity;
            Intrinsics.checkNotNullParameter(activity2, StringDecoder.decode(""));
            Intent intent = new Intent(activity2, SubscriptionActivity.class);
            intent.putExtra(StringDecoder.decode(""), fromPage);
            intent.putExtra(StringDecoder.decode(""), entrySource);
            return intent;
        }

        public static void start$default(Companion companion, Activity activity2, String fromPage, String entrySource, int i, int i2, Object object) {
            if ((i2 & 2) != 0) {
                fromPage = null;
            }
            if ((i2 & 4) != 0) {
                entrySource = null;
            }
            if ((i2 & 8) != 0) {
                i = 105;
            }
            companion.start(activity2, fromPage, entrySource, i);
        }

        public final String getTag() {
            return SubscriptionActivity.access$getTAG$cp();
        }

        public final void start(Activity activity, String fromPage, String entrySource, int i) {
            Context activity2 = activity;
            Intrinsics.checkNotNullParameter(activity2, StringDecoder.decode(""));
            Intent intent = new Intent(activity2, SubscriptionActivity.class);
            intent.putExtra(StringDecoder.decode(""), fromPage);
            intent.putExtra(StringDecoder.decode(""), entrySource);
            activity.startActivityForResult(intent, i);
        }

        public static void launchFromFragment$default(Companion companion, Fragment fragment, String fromPage, String entrySource, int i, int i2, Object object) {
            if ((i2 & 2) != 0) {
                fromPage = null;
            }
            if ((i2 & 4) != 0) {
                entrySource = null;
            }
            if ((i2 & 8) != 0) {
                i = 105;
            }
            companion.launchFromFragment(fragment, fromPage, entrySource, i);
        }

        public final void launch(Context context, String fromPage, String entrySource, Integer num) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intent intent = new Intent(context, SubscriptionActivity.class);
            intent.putExtra(StringDecoder.decode(""), fromPage);
            intent.putExtra(StringDecoder.decode(""), entrySource);
            intent.putExtra(StringDecoder.decode(""), (Serializable) num);
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                if (isDebug()) {
                    String tag2 = getTag();
                    String message = StringDecoder.decode("");
                    e.printStackTrace();
                    Log.d(tag2, Intrinsics.stringPlus(message, Unit.INSTANCE));
                }
            }
        }

        public static void launch$default(Companion companion, Context context, String fromPage, String entrySource, Integer num, int i, Object object) {
            if ((i & 2) != 0) {
                fromPage = null;
            }
            if ((i & 4) != 0) {
                entrySource = null;
            }
            if ((i & 8) != 0) {
                num = null;
            }
            companion.launch(context, fromPage, entrySource, num);
        }

        public final void launchFromFragment(Fragment fragment, String fromPage, String entrySource, int i) {
            Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
            Intent intent = new Intent(fragment.getActivity(), SubscriptionActivity.class);
            intent.putExtra(StringDecoder.decode(""), fromPage);
            intent.putExtra(StringDecoder.decode(""), entrySource);
            fragment.startActivityForResult(intent, i);
        }

        public final boolean isDebug() {
            return SubscriptionActivity.access$getDEBUG$cp();
        }
    }
}
