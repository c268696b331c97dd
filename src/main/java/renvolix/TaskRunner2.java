package renvolix;

import java.util.ArrayList;

import org.n.account.ui.view.SelectRegionActivity;

import com.garrilia.story.android.R;

/**
 * A Runnable whose kind picks the work it does on its target. Built without a kind it only carries
 * a target (a billing request, or the activity that a RegionListUpdater fills). Kind 3 hands a
 * TaskDispatcher's decoded response to its request's callback on the main thread, as the
 * dispatcher does itself when it is already there. Kind 5 lays out its CircularLayout's children
 * again (layoutCircle). Kind 10 reads SelectRegionActivity's region list ("name:code:locale"
 * entries of the phone country codes, as ProfileLoader reads them) and hands it to a
 * RegionListUpdater on the main thread. 16 completes the TaskHolder's StoryTask2 with null
 * (trySetResult). 18 clears a JsBridge's web data (WebDataCleaner). 22 closes a WebShareJsBridge's page. 23 starts the report channel that
 * AlexInitializer posts it to (the upload messages are handled only while it runs).
 * 24 ConfigHolder.refreshTokenIfNeeded; 25 PushTokenManager.refreshBinding;
 * 26 FallbackDns.pickRandomMode. The other kinds' work lies in classes that are not in the build
 * yet: 17 drains TaskRunner3 (nextTask under its lock, then runTask; a task that throws hands the
 * loop to another thread of the runner's executor).
 */
public final class TaskRunner2 implements Runnable {
    public final int kind;
    public Object target;

    public TaskRunner2() {
        this.kind = -1;
    }

    public TaskRunner2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                HttpRequest request = (HttpRequest) ((NetworkComponent) ((TaskDispatcher) target).payload).request;
                if (request.callback == null) {
                    return;
                }
                AdCallback3 callback = (AdCallback3) request.callback;
                String response = (String) ((TaskDispatcher) target).target;
                try {
                    callback.onSuccess(request.resolver == null ? response : ((Resolver) request.resolver).resolve(response));
                } catch (ErrorCodeException e) {
                    callback.onError(e.code, e.getMessage());
                }
                callback.onFinish();
                return;
            }
            case 5:
                ((CircularLayout) target).layoutCircle();
                return;
            case 10: {
                SelectRegionActivity activity = (SelectRegionActivity) target;
                ArrayList<RegionInfo> regions = new ArrayList<>();
                for (String entry : activity.getResources().getStringArray(R.array.com_accountkit_phone_country_codes)) {
                    String[] parts = entry.split(":");
                    RegionInfo region = new RegionInfo();
                    region.name = parts[0];
                    region.code = parts[1];
                    region.locale = parts[2];
                    regions.add(region);
                }
                activity.runOnUiThread(new RegionListUpdater(this, regions));
                return;
            }
            case 16:
                ((StoryTask2) ((TaskHolder) target).payload).trySetResult(null);
                return;
            case 18:
                WebDataCleaner.clearWebData(((JsBridge) target).context.getApplicationContext());
                return;
            case 22:
                ((WebShareJsBridge) target).shareActivity.finish();
                return;
            case 23:
                ((EventPayloadBuilder) target).running = true;
                return;
            case 24:
                ConfigHolder.refreshTokenIfNeeded((ConfigHolder) target);
                return;
            case 25:
                PushTokenManager.refreshBinding((PushTokenManager) target);
                return;
            case 26:
                FallbackDns.pickRandomMode((FallbackDns) target);
                return;
            default:
                // The other kinds' work is not in the build yet (see above).
                throw new UnsupportedOperationException("TaskRunner2 kind " + kind);
        }
    }
}
