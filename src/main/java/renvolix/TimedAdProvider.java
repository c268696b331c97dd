package renvolix;

import android.content.Context;
import android.util.SparseArray;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.garrilia.story.ads_bus.AdCallback;
import com.garrilia.story.ads_bus.factory.BaseAdProvider;
import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class TimedAdProvider extends BaseAdProvider {

    public final static class Companion {

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isPreloadMode() {
            return TimedAdProvider.getPreloadMode();
        }

        public final TimedAdProvider getInstance() {
            return TimedAdProvider.getLazyInstance().getValue();
        }
    }

    private TimedAdProvider() {
    }

    public TimedAdProvider(DefaultConstructorMarker marker) {
        this();
    }

    private final SparseArray<String> slotUnits = new SparseArray<>(1);

    private int slotKey;

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void prepare(String unitId) {
        Intrinsics.checkNotNullParameter(unitId, StringDecoder.decode(""));
    }

    @Override
    public void show(Context context, String str, FrameLayout frameLayout, AdCallback adCallback, LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        RewardedLoader.getInstance().showRewardedAd(str, new PlacementAdListener() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(String str) {
                super.onError(str);
                TimedAdProvider.this.slotUnits.remove(TimedAdProvider.this.slotKey);
                SessionTracker2.recordAppLaunch();
                if (adCallback != null) {
                    adCallback.onFailed();
                }
            }

            @Override
            public void onClose() {
                super.onClose();
                if (adCallback != null) {
                    AdCallback.companion.dispatch$default(adCallback, false, 1, null);
                }
            }

            @Override
            public void onSuccess(String str) {
                super.onSuccess(str);
                if (adCallback != null) {
                    adCallback.onShown(true);
                }
            }

            @Override
            public void onNoAd() {
                super.onNoAd();
                if (!companion.isPreloadMode()) {
                    if (adCallback != null) {
                        AdCallback.companion.close$default(adCallback, null, 1, null);
                    }
                    return;
                }
                if (!TimedAdProvider.this.isSlotOccupiedBy(str) || !companion.isPreloadMode()) {
                    TimedAdProvider provider = TimedAdProvider.this;
                    provider.slotUnits.put(provider.slotKey, str);
                    if (adCallback != null) {
                        AdCallback.companion.close$default(adCallback, null, 1, null);
                    }
                } else {
                    TimedAdProvider provider2 = TimedAdProvider.this;
                    provider2.slotUnits.remove(provider2.slotKey);
                    if (adCallback != null) {
                        adCallback.onResult(true);
                    }
                    if (adCallback != null) {
                        adCallback.onShown(true);
                    }
                }
            }
        });
    }

    @Override
    public void showOrLoad(Context context, String str, FrameLayout frameLayout, AdCallback adCallback, LifecycleOwner lifecycleOwner, boolean z) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        preloadMode = z;
        RewardedLoader.getInstance().loadRewardedAd(str, 6000L, new PlacementAdListener() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(String str) {
                super.onError(str);
                TimedAdProvider.this.slotUnits.remove(TimedAdProvider.this.slotKey);
                SessionTracker2.recordAppLaunch();
                if (adCallback != null) {
                    adCallback.onFailed();
                }
            }

            @Override
            public void onClose() {
                super.onClose();
                if (adCallback != null) {
                    AdCallback.companion.dispatch$default(adCallback, false, 1, null);
                }
            }

            @Override
            public void onSuccess(String str) {
                super.onSuccess(str);
                if (adCallback != null) {
                    adCallback.onShown(true);
                }
            }

            @Override
            public void onNoAd() {
                super.onNoAd();
                if (!companion.isPreloadMode()) {
                    if (adCallback != null) {
                        adCallback.onResult((Boolean) null);
                    }
                    return;
                }
                if (TimedAdProvider.this.isSlotOccupiedBy(str)) {
                    TimedAdProvider provider = TimedAdProvider.this;
                    provider.slotUnits.remove(provider.slotKey);
                    if (adCallback != null) {
                        adCallback.onResult(true);
                    }
                    if (adCallback != null) {
                        adCallback.onShown(true);
                    }
                } else {
                    TimedAdProvider provider2 = TimedAdProvider.this;
                    provider2.slotUnits.put(provider2.slotKey, str);
                    if (adCallback != null) {
                        adCallback.onResult((Boolean) null);
                    }
                }
            }
        });
    }

    @Override
    public void display(String unitId, LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(unitId, StringDecoder.decode(""));
        RewardedLoader.getInstance().playAd(unitId);
    }

    public boolean isSlotOccupiedBy(String unitId) {
        Intrinsics.checkNotNullParameter(unitId, StringDecoder.decode(""));
        if (this.slotUnits.get(this.slotKey) == null || !this.slotUnits.get(this.slotKey).equals(unitId)) {
            return false;
        }
        return true;
    }

    private static boolean preloadMode;

    public static final boolean getPreloadMode() {
        return preloadMode;
    }

    private static final Lazy<TimedAdProvider> lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> new TimedAdProvider(null));

    public static final Lazy<TimedAdProvider> getLazyInstance() {
        return lazyInstance;
    }

    public static final Companion companion = new Companion(null);
}
