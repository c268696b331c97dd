/*
 * Carries two untyped arguments and runs one of five UI or ad callbacks selected by kind; any kind
 * other than 1, 9, 14, 20 or 21 does nothing. Each case casts first and second to the types it
 * expects.
 */
package renvolix;

import android.util.Log;

import com.garrilia.story.adapter.NewMainBanner;
import com.garrilia.story.adapter.NewMainBannerAdapter;
import com.garrilia.story.adapter.NewMainSetStoryAdapter;

import java.util.Map;

import org.brilaria.saturn.stark.mediation.max.MaxBannerAdapter;

public final class TaskRunnable5 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable5(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                MaxBannerAdapter.runForwardLoadMediationAd((MaxBannerAdapter) this.first, (Map) this.second);
                return;
            case 9:
                {
                    AdEventHandler handler = (AdEventHandler) this.first;
                    NetworkAdHelper error = (NetworkAdHelper) this.second;
                    // Kind 9 reports a banner load failure only when the banner has a load
                    // listener. It logs the helper's cache key as the code and its second field as
                    // the message, then passes the helper to the owning BannerAd2.
                    if (((BannerAdView2) handler.target).loadListener != null) {
                        TaskHolder holder = (TaskHolder) ((BannerAdView2) handler.target).loadListener;
                        Log.i(BannerAd2.TAG,
                                String.format("onBannerFailed: adError.code %1$s;adError.message %2$s", error.getCacheKeyOrZero(),
                                (String) error.second));
                        ((BannerAd2) holder.payload).notifyAdLoadFail(error);
                    }
                    return;
                }
            case 14:
                {
                    InstanceIdStore store = (InstanceIdStore) this.first;
                    NetworkAdHelper error = (NetworkAdHelper) this.second;
                    // Kind 14 forwards the helper to onAdReady only when a request handler is set.
                    if (((SessionHolder) ((NetworkAdHelper) store.holder).second).requestHandler != null) {
                        ((SessionHolder) ((NetworkAdHelper) store.holder).second).requestHandler.onAdReady(error);
                    }
                    return;
                }
            // Kinds 20 and 21 read the holder's adapter position when the runnable runs, not when
            // it is posted, so the refresh targets the item's position at that moment.
            case 20:
                ((NewMainBannerAdapter) this.first).notifyItemChanged(((NewMainBanner) this.second).getAbsoluteAdapterPosition());
                return;
            case 21:
                ((NewMainSetStoryAdapter) this.first)
                        .notifyItemChanged(((NewMainSetStoryAdapter.NewMainStoryViewHolder) this.second)
                        .getAbsoluteAdapterPosition());
                return;
        }
    }
}
