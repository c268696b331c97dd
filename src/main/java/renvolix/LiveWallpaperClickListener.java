/*
 * Handles clicks for PreviewLiveWallpaperActivity by action code. Code 0 applies the saved live
 * wallpaper; any other value closes the activity.
 */
package renvolix;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableInt;

import com.garrilia.story.activity.PreviewLiveWallpaperActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.service.LiveWallpaperService;

public final class LiveWallpaperClickListener implements View.OnClickListener {
    public final int action;
    public final PreviewLiveWallpaperActivity activity;

    public LiveWallpaperClickListener(PreviewLiveWallpaperActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PreviewLiveWallpaperActivity activity = this.activity;
        switch (action) {
            case 0:
                int i = PreviewLiveWallpaperActivity.resumeCount;
                String liveWallpaperPath = MmkvStore.getString("sp_key_set_live_wallpaper_path");
                // Without a saved path there is no wallpaper to apply, so a failure toast is shown
                // instead of the picker.
                if (liveWallpaperPath == null || liveWallpaperPath.length() == 0) {
                    ToastUtils.showToastForDuration(activity, R.string.reward_load_failure_toast, 0);
                } else {
                    ObservableInt observableInt = LiveWallpaperService.engineCount;
                    // Below 1, the system live-wallpaper picker opens with LiveWallpaperService
                    // preselected. Otherwise the count is raised and success is shown without
                    // opening the picker.
                    if (observableInt.get() < 1) {
                        Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                        intent.putExtra(
                                "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                                new ComponentName(activity, LiveWallpaperService.class)
                        );
                        // Skipping when nothing resolves the intent avoids
                        // ActivityNotFoundException on devices that have no live-wallpaper picker.
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(intent);
                        }
                    } else {
                        observableInt.set(observableInt.get() + 1);
                        activity.showSuccessToast();
                    }

                }
                break;
            default:
                int j = PreviewLiveWallpaperActivity.resumeCount;
                activity.finish();
                break;
        }

    }
}
