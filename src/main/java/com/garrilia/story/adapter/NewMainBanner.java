/*
 * Holds the views of one story card in the banner carousel. They are looked up by id once, when
 * the holder is built, so the adapter's bind step reads the fields directly on every rebind.
 */
package com.garrilia.story.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.garrilia.story.android.R;
import com.garrilia.story.widget.FlashView;
import com.garrilia.story.widget.VkFlowImageView;

public final class NewMainBanner extends RecyclerView.ViewHolder {

    public final CardView cardView;

    public final VkFlowImageView coverImage;
    /**
     * Cover image and video view overlap on the card, and the adapter shows one of them depending
     * on focus.
     */
    public final PlayerView videoView;

    public final TextView nameText;

    /**
     * After binding, at most one of the two tag views is visible, and both can be hidden.
     */
    public final TextView markText;
    public final ImageView markImage;

    public final FlashView flashView;

    public NewMainBanner(@NonNull View itemView) {
        super(itemView);
        coverImage = itemView.findViewById(R.id.new_main_cover);
        videoView = itemView.findViewById(R.id.new_main_video);
        nameText = itemView.findViewById(R.id.new_main_name);
        markText = itemView.findViewById(R.id.new_main_mark_tv);
        markImage = itemView.findViewById(R.id.new_main_mark_iv);
        flashView = itemView.findViewById(R.id.bg_flash);
        cardView = itemView.findViewById(R.id.card_view);
    }
}
