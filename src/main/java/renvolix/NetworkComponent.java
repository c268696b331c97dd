/*
 * Groups several unrelated jobs around untyped fields whose meaning changes from method to method.
 * As an HTTP executor, the Context constructor builds an OkHttp client, newRequest stores an
 * HttpRequest, and execute either reports a missing network or enqueues the call. As a dependency
 * gate, each lookup checks the key against a Set held in one field and delegates to counter as a
 * ServiceLocator2, or else raises an error. Other methods match media periods to the player's
 * position, rebuild a slot-to-timeline map, or refresh one album clip.
 */
package renvolix;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.zennovik.adapter.EditAlbumAdapter;
import com.garrilia.story.zennovik.data.ClipInfo;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import com.google.android.exoplayer2.Timeline;

public final class NetworkComponent implements ServiceLocator2 {
    /**
     * Maps a URL path to a weak reference to the enqueued call; it is created lazily in execute,
     * and a later request with the same path replaces the earlier entry.
     */
    public static HashMap pendingRequests;
    /**
     * Each method casts these fields to the type it expects, so a field must already hold that
     * type before the method runs.
     */
    public Object request;
    public Object extra;
    public Object charset;
    public Object counter;
    public Object context;
    public Object client;

    /**
     * Keeps the application context rather than the given one, so holding this object does not
     * hold an Activity.
     */
    public NetworkComponent(Context context) {
        this.charset = Charset.forName("UTF-8");
        this.counter = new AtomicInteger(0);
        this.context = context.getApplicationContext();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.readTimeout(30L, unit);
        builder.writeTimeout(30L, unit);
        builder.connectTimeout(10L, unit);
        builder.retryOnConnectionFailure(true);
        // Every call goes through RetryInterceptor, which is given this component, along with the
        // SafeDns resolver and HostVerifier kind 1.
        builder.dns(new org.galsatia.HttpExecutor.SafeDns());
        builder.interceptors().add(new RetryInterceptor(this));
        builder.hostnameVerifier(new HostVerifier(1));
        this.client = builder.build();
    }

    /**
     * Returns the first slot matching the current period and ad state. With an empty timeline uid
     * is null, and slot.periodUid.equals(null) is false, so null is returned.
     */
    public static MediaPeriodId findMatching(com.google.android.exoplayer2.Player player, com.google.common.collect.ImmutableList slots, MediaPeriodId fallback, Timeline.Period window) {
        Timeline timeline = player.getCurrentTimeline();
        int periodIndex = player.getCurrentPeriodIndex();
        Object uid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(periodIndex);
        // The position is converted to microseconds and made relative to the period's start in its window
        // before the next group is looked up. It is -1 while an ad plays or when the
        // timeline is empty.
        int groupIndex = (player.isPlayingAd() || timeline.isEmpty()) ? -1 : timeline.getPeriod(periodIndex, window).getAdGroupIndexAfterPositionUs(com.google.android.exoplayer2.C.msToUs(player.getCurrentPosition()) - window.getPositionInWindowUs());
        for(int i = 0; i < slots.size(); ++i) {
            MediaPeriodId slot = (MediaPeriodId)slots.get(i);
            if(NetworkComponent.isMatch(slot, uid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), groupIndex)) {
                return slot;
            }
        }
        // The fallback is considered only when slots is empty; a non-empty list with no match
        // returns null.
        return slots.isEmpty() && fallback != null && NetworkComponent.isMatch(fallback, uid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), groupIndex) ? fallback : null;
    }

    // A slot matches either the current item inside a group, or the position before the next group.
    public static boolean isMatch(MediaPeriodId slot, Object uid, boolean playingAd, int groupIndex, int indexInGroup, int nextGroupIndex) {
        Object slotUid = slot.periodUid;
        int slotGroupIndex = slot.adGroupIndex;
        // A slot from a different period never matches, whatever its ad indices.
        if(!slotUid.equals(uid)) {
            return false;
        }
        // While an ad plays, the slot must name that exact ad, for example group 1, index 0.
        // Otherwise it must be a content slot (adGroupIndex -1) whose nextAdGroupIndex equals the
        // group computed in findMatching, for example 2.
        return playingAd && slotGroupIndex == groupIndex && slot.adIndexInAdGroup == indexInGroup || !playingAd && slotGroupIndex == -1 && slot.nextAdGroupIndex == nextGroupIndex;
    }

    @Override
    public Object getService(Class type) {
        // A missing key goes to ErrorHelper.raise, and the null below is returned only if raise
        // returns normally.
        if(((Set)this.charset).contains(ComponentKey.of(type))) {
            Object instance = ((ServiceLocator2)this.counter).getService(type);
            // EventPublisher requests are answered with a new RestrictedPublisher, created on
            // every call, instead of the delegate's instance.
            if(!type.equals(EventPublisher.class)) {
                return instance;
            }
            EventPublisher publisher = (EventPublisher)instance;
            return new RestrictedPublisher();
        }
        ErrorHelper.raise("Attempting to request an undeclared dependency ", type, ".");
        return null;
    }

    @Override
    public GenericCallbacks findProvider(ComponentKey key) {
        // Each lookup kind has its own allowed-key set: client for Deferred, extra for
        // Provider<Set>, request for Set, context for Provider, and charset for direct instances.
        if(((Set)this.client).contains(key)) {
            return ((ServiceLocator2)this.counter).findProvider(key);
        }
        ErrorHelper.raise("Attempting to request an undeclared dependency Deferred<", key, ">.");
        return null;
    }

    @Override
    public Supplier2 getProvider(Class type) {
        // getProvider and getProviderOf only wrap the class with ComponentKey.of and reuse the
        // key-based checks.
        return this.findBinding(ComponentKey.of(type));
    }

    @Override
    public Supplier2 findBindings(ComponentKey key) {
        if(((Set)this.extra).contains(key)) {
            return ((ServiceLocator2)this.counter).findBindings(key);
        }
        ErrorHelper.raise("Attempting to request an undeclared dependency Provider<Set<", key, ">>.");
        return null;
    }

    @Override
    public Set getServices(ComponentKey key) {
        if(((Set)this.request).contains(key)) {
            return ((ServiceLocator2)this.counter).getServices(key);
        }
        ErrorHelper.raise("Attempting to request an undeclared dependency Set<", key, ">.");
        return null;
    }

    @Override
    public Supplier2 findBinding(ComponentKey key) {
        if(((Set)this.context).contains(key)) {
            return ((ServiceLocator2)this.counter).findBinding(key);
        }
        ErrorHelper.raise("Attempting to request an undeclared dependency Provider<", key, ">.");
        return null;
    }

    @Override
    public GenericCallbacks getProviderOf(Class type) {
        return this.findProvider(ComponentKey.of(type));
    }

    @Override
    public Object resolveService(ComponentKey key) {
        if(((Set)this.charset).contains(key)) {
            return ((ServiceLocator2)this.counter).resolveService(key);
        }
        ErrorHelper.raise("Attempting to request an undeclared dependency ", key, ".");
        return null;
    }

    /**
     * A null slot adds nothing. If the slot's period is absent from the new timeline, the timeline
     * previously stored for it in client is kept, if there is one.
     */
    public void addTimeline(com.google.common.collect.ImmutableMap.Builder builder, MediaPeriodId slot, Timeline timeline) {
        if(slot != null) {
            if(timeline.getIndexOfPeriod(slot.periodUid) == -1) {
                Timeline known = (Timeline)((com.google.common.collect.ImmutableMap)this.client).get(slot);
                if(known != null) {
                    builder.put(slot, known);
                }
            }
            else {
                builder.put(slot, timeline);
            }
        }
    }

    /**
     * Needs the Context constructor's context and client, plus a request set by newRequest.
     */
    public void execute() {
        if(!NetworkUtils.isNetworkConnected(((Context)this.context))) {
            if(((AccountConfig)MediaUtils.getHolder().fourth) != null) {
                Bundle bundle = new Bundle();
                bundle.putString("url_s", (String)((HttpRequest)this.request).url);
                bundle.putString("result_code_s", "No network connection");
                ((AccountConfig)MediaUtils.getHolder().fourth).deliverResult(67244149, bundle);
            }
            // Each converter receives null. Its exceptions are swallowed so the remaining
            // converters still run, and the list is then cleared so none is called twice.
            for(Object converter: (ArrayList)((HttpRequest)this.request).converters) {
                try {
                    ((ResponseConverter)converter).onResponse(null);
                }
                catch(Exception ignored) {
                }
            }
            ((ArrayList)((HttpRequest)this.request).converters).clear();
            AdCallback3 callback = (AdCallback3)((HttpRequest)this.request).callback;
            if(callback != null) {
                // onError is followed by onFinish, the same pair of notifications a caller would
                // see after a request ends.
                callback.onError(-4114, "No network connection");
                ((AdCallback3)((HttpRequest)this.request).callback).onFinish();
            }
        }
        else {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
            builder.url((String)((HttpRequest)this.request).url);
            // Code 17 selects POST with the stored body and 34 selects GET; any other value leaves
            // the builder's default, which in OkHttp is GET.
            switch(((HttpRequest)this.request).method) {
                case 17: {
                    builder.method("POST", ((okhttp3.RequestBody)((HttpRequest)this.request).body));
                    break;
                }
                case 34: {
                    builder.method("GET", null);
                }
            }
            AdCallback3 callback = (AdCallback3)((HttpRequest)this.request).callback;
            if(callback != null) {
                // onStart fires before the call is enqueued; TaskDispatcher kind 15, given this
                // component, handles the response.
                callback.onStart();
            }
            OkHttpClient client = (OkHttpClient)this.client;
            okhttp3.Request built = builder.build();
            okhttp3.Call call = client.newCall(built);
            call.enqueue(new TaskDispatcher(this, 15));
            // Checking again under the class lock stops two threads from each creating a map; puts
            // also take that lock.
            if(NetworkComponent.pendingRequests == null) {
                synchronized(NetworkComponent.class) {
                    if(NetworkComponent.pendingRequests == null) {
                        NetworkComponent.pendingRequests = new HashMap();
                    }
                }
            }
            Uri uri = Uri.parse((String)((HttpRequest)this.request).url);
            // URLs without a path are not recorded. The key is the path alone, so requests to
            // different hosts or with different queries but the same path share one entry.
            if(uri.getPath() != null) {
                synchronized(NetworkComponent.class) {
                    NetworkComponent.pendingRequests.put(uri.getPath(), new WeakReference(call));
                }
            }
        }
    }

    /**
     * Each call replaces this.request, so execute sends the most recently created request.
     */
    public HttpRequest newRequest() {
        HttpRequest request = new HttpRequest();
        request.owner = this;
        this.request = request;
        return request;
    }

    public void updateClip(ClipInfo clipInfo, int index, int position) {
        // Here context, client, request, extra and counter serve as Context, timeline, live
        // window, story container and album adapter; only the item at position is then redrawn.
        StoryTimelineBuilder.updatePicInPic(((Context)this.context), ((NvsTimeline)this.client), clipInfo, ((NvsLiveWindow)this.request), ((StoryContainer)this.extra));
        ((EditAlbumAdapter)this.counter).notifyItemChanged(position);
    }

    public void updateTimelines(Timeline timeline) {
        // Four entries are expected, but the builder grows if more are added.
        com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(4);
        if(((com.google.common.collect.ImmutableList)this.context).isEmpty()) {
            this.addTimeline(builder, ((MediaPeriodId)this.extra), timeline);
            // ImmutableMap.Builder rejects a key put twice when it builds, so a slot equal to one
            // already added is skipped. For example, if counter equals extra, it goes in only
            // once.
            if(!CommonUtils2.equalsSafe(((MediaPeriodId)this.counter), ((MediaPeriodId)this.extra))) {
                this.addTimeline(builder, ((MediaPeriodId)this.counter), timeline);
            }
            if(!CommonUtils2.equalsSafe(((MediaPeriodId)this.request), ((MediaPeriodId)this.extra)) && !CommonUtils2.equalsSafe(((MediaPeriodId)this.request), ((MediaPeriodId)this.counter))) {
                this.addTimeline(builder, ((MediaPeriodId)this.request), timeline);
            }
        }
        else {
            for(int i = 0; i < ((com.google.common.collect.ImmutableList)this.context).size(); ++i) {
                this.addTimeline(builder, ((MediaPeriodId)((com.google.common.collect.ImmutableList)this.context).get(i)), timeline);
            }
            if(!((com.google.common.collect.ImmutableList)this.context).contains(((MediaPeriodId)this.request))) {
                this.addTimeline(builder, ((MediaPeriodId)this.request), timeline);
            }
        }
        // The new map replaces client only after building, so every addTimeline above read the
        // previous map.
        this.client = builder.build();
    }

    /**
     * Leaves every field null; each field a method casts must be set before calling it.
     */
    public NetworkComponent() {
    }
}
