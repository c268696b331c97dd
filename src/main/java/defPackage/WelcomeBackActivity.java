package defPackage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.bean.ReportVipInfo;
import com.garrilia.story.dialog.WelcomeBackDialog;
import com.garrilia.story.statistics.EventLogger;

import kotlin.jvm.functions.Function0;
import renvolix.SubHelper;
import renvolix.MessageEvent;
import kotlin.jvm.internal.Intrinsics;
import renvolix.JsonMapper;
import renvolix.KeyValueStore;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WelcomeBackActivity extends BaseActivity {
    public Map<Integer, View> viewCache = new LinkedHashMap();

    private static final void onAwardClick(WelcomeBackActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));

        EventLogger.logEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32766, null);

        final class CloseAction extends Lambda implements Function0 {
            CloseAction() {
                super(0);
            }

            public final void close() {
                activity.finish();
            }

            @Override
            public Object invoke() {
                close();
                return Unit.INSTANCE;
            }
        }

        WelcomeBackDialog dialog = new WelcomeBackDialog.Factory().create().setOnShowListener(StatsSingleAction.INSTANCE)
                .setOnAwardListener(StatsDefaultAction.INSTANCE).setOnCancelListener(StatsDismissAction.INSTANCE)
                .setOnCloseListener(new CloseAction());

        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        Intrinsics.checkNotNullExpressionValue(fragmentManager, StringDecoder.decode(""));
        dialog.showDialog(fragmentManager);
    }

    private static final void onCancelClick(WelcomeBackActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        EventLogger.logEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32766, null);
        activity.finish();
    }

    @Override
    public View findCachedViewById(int id) {
        Map<Integer, View> cache = viewCache;
        View v = cache.get(id);
        if (v == null) {
            v = findViewById(id);
            if (v == null) {
                v = null;
            } else {
                cache.put(Integer.valueOf(id), v);
            }
        }
        return v;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_back);
        WelcomeBackActivity activity = this;
        ((TextView) findCachedViewById(R.id.iv_award)).setOnClickListener(view -> onAwardClick(activity, view));

        ((ImageView) findCachedViewById(R.id.iv_cancel)).setOnClickListener(view -> onCancelClick(activity, view));
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventLogger.logSimpleEvent(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, null, null, null, null, null, 1018, null);
        long now = System.currentTimeMillis();
        KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Long.valueOf(now));

        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("", 18));
        // valid for three days from now
        ReportVipInfo vipInfo = new ReportVipInfo(now, 259200000L + now);
        String vipInfoStr = new JsonMapper().toJson(vipInfo);
        KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), vipInfoStr);
        SubHelper.reportVipInfo(SubHelper.INSTANCE, vipInfo, 10);
        KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Boolean.valueOf(true));
    }

}
