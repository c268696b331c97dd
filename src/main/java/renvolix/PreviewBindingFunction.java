package renvolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ActivityPreviewLiveWallpaperBinding;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Function reference to ActivityPreviewLiveWallpaperBinding's bind: invoke takes the content view
 * and returns the binding, or reports the first missing child.
 */
public final class PreviewBindingFunction implements ParamFunction<View, ActivityPreviewLiveWallpaperBinding> {

    public static final PreviewBindingFunction INSTANCE = new PreviewBindingFunction();

    @Override
    public final ActivityPreviewLiveWallpaperBinding invoke(View view) {
        int missingId = R.id.mVideoView;
        PlayerView playerView = ViewBindings.findChildViewById(view, missingId);
        if (playerView != null) {
            missingId = R.id.tv_set;
            TextView applyButton = ViewBindings.findChildViewById(view, missingId);
            if (applyButton != null) {
                missingId = R.id.iv_back;
                ImageView backButton = ViewBindings.findChildViewById(view, missingId);
                if (backButton != null) {
                    return new ActivityPreviewLiveWallpaperBinding((ConstraintLayout) view, playerView, applyButton, backButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
