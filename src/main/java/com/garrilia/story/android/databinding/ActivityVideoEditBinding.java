package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.zennovik.widget.StoryCropImageView;
import com.garrilia.story.zennovik.widget.StoryCropVideoView;

/**
 * The crop screen's views: the video and image crop views, the play toggle, the close and done
 * buttons and the container whose first layout sets the crop view up.
 */
public final class ActivityVideoEditBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final StoryCropVideoView cropVideoView;
    public final StoryCropImageView cropImageView;
    public final ImageView videoToggle;
    public final ImageView backView;
    public final ImageView confirmView;
    public final RelativeLayout contentLayout;

    public ActivityVideoEditBinding(LinearLayout rootView, StoryCropVideoView cropVideoView, StoryCropImageView cropImageView,
            ImageView videoToggle, ImageView backView, ImageView confirmView, RelativeLayout contentLayout) {
        this.rootView = rootView;
        this.cropVideoView = cropVideoView;
        this.cropImageView = cropImageView;
        this.videoToggle = videoToggle;
        this.backView = backView;
        this.confirmView = confirmView;
        this.contentLayout = contentLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityVideoEditBinding bind(View rootView) {
        int id = R.id.crop_video;
        StoryCropVideoView cropVideoView = ViewBindings.findChildViewById(rootView, id);
        if (cropVideoView != null) {
            id = R.id.crop_image;
            StoryCropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
            if (cropImageView != null) {
                id = R.id.iv_video_state;
                ImageView videoToggle = ViewBindings.findChildViewById(rootView, id);
                if (videoToggle != null) {
                    id = R.id.iv_crop_close;
                    ImageView backView = ViewBindings.findChildViewById(rootView, id);
                    if (backView != null) {
                        id = R.id.iv_crop_done;
                        ImageView confirmView = ViewBindings.findChildViewById(rootView, id);
                        if (confirmView != null) {
                            id = R.id.img_video_edit_root;
                            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                            if (contentLayout != null) {
                                return new ActivityVideoEditBinding((LinearLayout) rootView, cropVideoView, cropImageView,
                                        videoToggle, backView, confirmView, contentLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
