/*
 * Holds the views of one banner item: a cover image, a PlayerView, a LifecycleLottieView, a
 * FlashView and a CardView. They are looked up once when the holder is created, so binding code
 * can reach them directly.
 */
package com.garrilia.story.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.garrilia.story.android.R;
import com.garrilia.story.widget.FlashView;
import com.garrilia.story.widget.LifecycleLottieView;

public final class NewBanner extends RecyclerView.ViewHolder {
    public final ImageView coverView;
    public final PlayerView videoView;
    public final LifecycleLottieView lottieView;
    public final FlashView flashView;
    public final CardView cardView;


    /**
     * A field is null if the inflated layout lacks its id, so code binding different banner
     * layouts must check before use.
     */
    public NewBanner(View view) {
        super(view);
        this.coverView = view.findViewById(R.id.new_main_cover);
        this.videoView = view.findViewById(R.id.new_main_video);
        this.lottieView = view.findViewById(R.id.lottie_view);
        this.flashView = view.findViewById(R.id.bg_flash);
        this.cardView = view.findViewById(R.id.card_view);

    }
}
