package renvolix;

import android.os.Bundle;

import com.garrilia.story.android.StringDecoder;
import org.json.JSONException;
import org.json.JSONObject;
import org.lib.alexcommonproxy.CommonProxy;
import org.brilaria.saturn.stark.base.CoreManager;

public final class AnalyticsReporter implements ReportListener {
    private boolean enabled;
    private boolean sampledBasic;
    private boolean sampledDetail;
    private boolean sampledCustom;
    private static final String tag = StringDecoder.decode("");

    public AnalyticsReporter() {
        enabled = true;

        sampledBasic = true;
        sampledDetail = false;
        sampledCustom = false;

        String rawConfig = ConfigManager2.getInstance().getConfigJson();
        try {
            JSONObject config = new JSONObject(rawConfig);
            applyConfig(config);
        } catch (JSONException e) {
            // Fall back to the built-in default configuration
            try {
                JSONObject defConfig = new JSONObject(StringDecoder.decode(""));
                applyConfig(defConfig);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    private void sendBundle(Bundle bundle) {
        CommonProxy.logEvent(StringDecoder.decode(""), bundle);
    }

    private void applyConfig(JSONObject config) {
        this.enabled = config.optBoolean(StringDecoder.decode(""));

        // Sampling rates are percentages clamped to 0..100
        int rateBasic = config.optInt(StringDecoder.decode(""));
        rateBasic = rateBasic > 100 ? 100 : (rateBasic < 0 ? 0 : rateBasic);
        sampledBasic = TimeGate.isSampled(CoreManager.getAppContext(), rateBasic);

        int rateDetail = config.optInt(StringDecoder.decode(""));
        rateDetail = rateDetail > 100 ? 100 : (rateDetail < 0 ? 0 : rateDetail);
        sampledDetail = TimeGate.isSampled(CoreManager.getAppContext(), rateDetail);

        int rateCustom = config.optInt(StringDecoder.decode(""));
        rateCustom = rateCustom > 100 ? 100 : (rateCustom < 0 ? 0 : rateCustom);
        sampledCustom = TimeGate.isSampled(CoreManager.getAppContext(), rateCustom);
    }

    private void sendBundleToChannel(Bundle bundle) {
        CommonProxy.getInstance().logEventWithId(StringDecoder.decode(""), 84067445, bundle);
    }

    @Override
    public final void reportDetailEvent(final Event event2) {
        if (!isEnabled()) {
            return;
        }
        if (!sampledDetail) {
            return;
        }

        TaskExecutor4.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), event2.tag);
                bundle.putString(StringDecoder.decode(""), event2.scene);
                bundle.putString(StringDecoder.decode(""), event2.source);
                bundle.putString(StringDecoder.decode(""), event2.sessionId);
                bundle.putString(StringDecoder.decode(""), event2.page);

                sendBundle(bundle);
            }
        });
    }

    @Override
    public final void reportCustomMessage(final String msg) {
        if (!isEnabled()) {
            return;
        }
        if (!sampledCustom) {
            return;
        }

        TaskExecutor4.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), msg);

                sendBundle(bundle);
            }
        });
    }

    @Override
    public final void reportRecord(final String msg, final String record, final long time, final long count) {
        if (!isEnabled()) {
            return;
        }
        if (!this.sampledDetail) {
            return;
        }

        TaskExecutor4.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), msg);
                bundle.putString(StringDecoder.decode(""), record);
                bundle.putLong(StringDecoder.decode(""), time);
                bundle.putLong(StringDecoder.decode(""), count);

                sendBundle(bundle);
            }
        });
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void reportBasicEvent(final Event event2) {
        if (!isEnabled()) {
            return;
        }
        if (!sampledBasic) {
            return;
        }

        TaskExecutor4.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), event2.tag);
                bundle.putString(StringDecoder.decode(""), event2.scene);
                bundle.putString(StringDecoder.decode(""), event2.source);
                bundle.putString(StringDecoder.decode(""), event2.sessionId);
                bundle.putString(StringDecoder.decode(""), event2.page);

                sendBundle(bundle);
            }
        });
    }

    @Override
    public final void reportRecordUpdate(final String msg, final String record, final long time, final long count) {
        if (!isEnabled()) {
            return;
        }
        if (!this.sampledDetail) {
            return;
        }

        TaskExecutor4.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), msg);
                bundle.putString(StringDecoder.decode(""), record);
                bundle.putLong(StringDecoder.decode(""), time);
                bundle.putLong(StringDecoder.decode(""), count);

                sendBundle(bundle);
            }
        });
    }

    @Override
    public final void reportDetailResult(final Event event2) {
        if (!isEnabled()) {
            return;
        }
        if (!sampledDetail) {
            return;
        }

        TaskExecutor4.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), event2.tag);
                bundle.putString(StringDecoder.decode(""), event2.scene);
                bundle.putString(StringDecoder.decode(""), event2.source);
                bundle.putString(StringDecoder.decode(""), event2.sessionId);
                bundle.putString(StringDecoder.decode(""), event2.page);
                bundle.putLong(StringDecoder.decode(""), event2.duration);
                bundle.putInt(StringDecoder.decode(""), event2.count);
                bundle.putString(StringDecoder.decode(""), event2.message);
                bundle.putInt(StringDecoder.decode(""), event2.code);
                bundle.putString(StringDecoder.decode(""), event2.detail);

                sendBundle(bundle);
            }
        });
    }

    @Override
    public final void reportBasicMetric(final Event event2) {
        if (!isEnabled()) {
            return;
        }
        if (!sampledBasic) {
            return;
        }

        TaskExecutor4.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), event2.tag);
                bundle.putString(StringDecoder.decode(""), event2.scene);
                bundle.putString(StringDecoder.decode(""), event2.source);
                bundle.putString(StringDecoder.decode(""), event2.sessionId);
                bundle.putString(StringDecoder.decode(""), event2.page);
                bundle.putLong(StringDecoder.decode(""), event2.duration);
                bundle.putInt(StringDecoder.decode(""), event2.code);
                bundle.putString(StringDecoder.decode(""), event2.type);
                bundle.putString(StringDecoder.decode(""), event2.subtype);
                bundle.putDouble(StringDecoder.decode(""), event2.value);
                bundle.putString(StringDecoder.decode(""), event2.unit);
                bundle.putInt(StringDecoder.decode(""), event2.level);

                sendBundle(bundle);
            }
        });
    }

    @Override
    public final void reportBasicAction(final Event event2) {
        if (!isEnabled()) {
            return;
        }
        if (!sampledBasic) {
            return;
        }

        TaskExecutor4.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), event2.action);
                bundle.putString(StringDecoder.decode(""), event2.source);
                bundle.putString(StringDecoder.decode(""), event2.sessionId);
                bundle.putString(StringDecoder.decode(""), event2.page);

                sendBundle(bundle);
            }
        });
    }

    @Override
    public final void reportDetailAction(final Event event2) {
        if (!isEnabled()) {
            return;
        }
        if (!sampledDetail) {
            return;
        }

        TaskExecutor4.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), event2.tag);
                bundle.putString(StringDecoder.decode(""), event2.scene);
                bundle.putString(StringDecoder.decode(""), event2.action);
                bundle.putString(StringDecoder.decode(""), event2.source);
                bundle.putString(StringDecoder.decode(""), event2.sessionId);
                bundle.putLong(StringDecoder.decode(""), event2.duration);
                bundle.putString(StringDecoder.decode(""), event2.page);
                bundle.putString(StringDecoder.decode(""), event2.channel);
                bundle.putString(StringDecoder.decode(""), event2.type);
                bundle.putString(StringDecoder.decode(""), event2.subtype);

                sendBundle(bundle);
            }
        });
    }

    @Override
    public final void reportBasicActionResult(final Event event2) {
        if (!isEnabled()) {
            return;
        }
        if (!sampledBasic) {
            return;
        }

        TaskExecutor4.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), event2.tag);
                bundle.putString(StringDecoder.decode(""), event2.scene);
                bundle.putString(StringDecoder.decode(""), event2.action);
                bundle.putString(StringDecoder.decode(""), event2.source);
                bundle.putString(StringDecoder.decode(""), event2.sessionId);
                bundle.putString(StringDecoder.decode(""), event2.page);
                bundle.putLong(StringDecoder.decode(""), event2.duration);
                bundle.putInt(StringDecoder.decode(""), event2.code);
                bundle.putString(StringDecoder.decode(""), event2.detail);
                bundle.putString(StringDecoder.decode(""), event2.channel);
                bundle.putString(StringDecoder.decode(""), event2.type);
                bundle.putString(StringDecoder.decode(""), event2.subtype);
                bundle.putDouble(StringDecoder.decode(""), event2.value);
                bundle.putString(StringDecoder.decode(""), event2.unit);
                bundle.putInt(StringDecoder.decode(""), event2.level);

                sendBundle(bundle);
            }
        });
    }

    @Override
    public final void reportBasicActionMetric(final Event event) {
        if (!isEnabled()) {
            return;
        }
        if (!sampledBasic) {
            return;
        }

        TaskExecutor4.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), event.tag);
                bundle.putString(StringDecoder.decode(""), event.scene);
                bundle.putString(StringDecoder.decode(""), event.action);
                bundle.putString(StringDecoder.decode(""), event.source);
                bundle.putString(StringDecoder.decode(""), event.sessionId);
                bundle.putLong(StringDecoder.decode(""), event.duration);
                bundle.putString(StringDecoder.decode(""), event.channel);
                bundle.putString(StringDecoder.decode(""), event.page);
                bundle.putString(StringDecoder.decode(""), event.type);
                bundle.putString(StringDecoder.decode(""), event.subtype);
                bundle.putDouble(StringDecoder.decode(""), event.value);
                bundle.putString(StringDecoder.decode(""), event.unit);
                bundle.putInt(StringDecoder.decode(""), event.level);

                sendBundle(bundle);
            }
        });
    }

    @Override
    public final void reportDetailActionMetric(final Event event) {
        if (!isEnabled()) {
            return;
        }
        if (!sampledDetail) {
            return;
        }

        TaskExecutor4.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), event.tag);
                bundle.putString(StringDecoder.decode(""), event.scene);
                bundle.putString(StringDecoder.decode(""), event.action);
                bundle.putString(StringDecoder.decode(""), event.source);
                bundle.putString(StringDecoder.decode(""), event.sessionId);
                bundle.putLong(StringDecoder.decode(""), event.duration);
                bundle.putString(StringDecoder.decode(""), event.channel);
                bundle.putString(StringDecoder.decode(""), event.page);
                bundle.putString(StringDecoder.decode(""), event.type);
                bundle.putString(StringDecoder.decode(""), event.subtype);
                bundle.putDouble(StringDecoder.decode(""), event.value);
                bundle.putString(StringDecoder.decode(""), event.unit);
                bundle.putInt(StringDecoder.decode(""), event.level);

                sendBundle(bundle);
            }
        });
    }

    @Override
    public final void reportDetailActionStep(final Event event) {
        if (!isEnabled()) {
            return;
        }
        if (!sampledDetail) {
            return;
        }

        TaskExecutor4.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), event.tag);
                bundle.putString(StringDecoder.decode(""), event.scene);
                bundle.putString(StringDecoder.decode(""), event.action);
                bundle.putString(StringDecoder.decode(""), event.source);
                bundle.putString(StringDecoder.decode(""), event.sessionId);
                bundle.putLong(StringDecoder.decode(""), event.duration);
                bundle.putString(StringDecoder.decode(""), event.channel);
                bundle.putString(StringDecoder.decode(""), event.page);
                bundle.putString(StringDecoder.decode(""), event.type);
                bundle.putString(StringDecoder.decode(""), event.subtype);

                sendBundle(bundle);
            }
        });
    }

    @Override
    public final void reportChannelEvent(final Event event2) {
        if (!isEnabled()) {
            return;
        }
        if (!sampledBasic) {
            return;
        }

        TaskExecutor4.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), event2.tag);
                bundle.putString(StringDecoder.decode(""), event2.channel);
                bundle.putLong(StringDecoder.decode(""), event2.duration);
                bundle.putString(StringDecoder.decode(""), event2.page);
                bundle.putString(StringDecoder.decode(""), event2.type);
                bundle.putString(StringDecoder.decode(""), event2.sessionId);
                bundle.putString(StringDecoder.decode(""), event2.param);
                bundle.putString(StringDecoder.decode(""), event2.source);
                bundle.putString(StringDecoder.decode(""), event2.scene);
                bundle.putDouble(StringDecoder.decode(""), event2.value);
                bundle.putString(StringDecoder.decode(""), event2.unit);
                bundle.putInt(StringDecoder.decode(""), event2.level);
                bundle.putString(StringDecoder.decode(""), event2.ref);
                bundle.putString(StringDecoder.decode(""), event2.extraValue);

                sendBundleToChannel(bundle);
            }
        });
    }

    @Override
    public final void reportDetailLabel(final Event event) {
        if (!isEnabled()) {
            return;
        }
        if (!sampledDetail) {
            return;
        }

        TaskExecutor4.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), event.tag);
                bundle.putString(StringDecoder.decode(""), event.scene);
                bundle.putString(StringDecoder.decode(""), event.source);
                bundle.putString(StringDecoder.decode(""), event.sessionId);
                bundle.putString(StringDecoder.decode(""), event.label);
                bundle.putString(StringDecoder.decode(""), event.page);
                bundle.putString(StringDecoder.decode(""), event.type);
                bundle.putString(StringDecoder.decode(""), event.subtype);

                sendBundle(bundle);
            }
        });
    }

}
