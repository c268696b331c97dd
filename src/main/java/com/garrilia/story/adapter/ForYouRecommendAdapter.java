/*
 * Shows recommended story templates as 360 dp tall cards, each with a cover image, a badge and an
 * optional preview video. updateData replaces or appends to the story list. onCreateViewHolder
 * sizes each new card and gives its holder a ConfigKey from lazyPool. onBindViewHolder resizes the
 * card to the story's aspect ratio, picks the badge from pay type and icon status, loads the cover
 * and records the preview URI. Limited-free stories start a lifecycle-bound countdown, stored per
 * adapter position in countdownTimers, so a position that already has a timer does not get a
 * second one. Click, long-click and touch listeners, built on each bind, carry the story and this
 * adapter.
 */
package com.garrilia.story.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.Story;

import renvolix.AppHolder;
import renvolix.StringFormatUtils;
import renvolix.CommonUtils8;
import renvolix.ConfigKey;
import renvolix.CoverLoadListener;
import renvolix.UrlImageLoader;
import renvolix.LifecycleCountDownTimer;
import renvolix.ListUtils;
import renvolix.LogUtils;
import renvolix.ScopeHolder;
import renvolix.ServiceSupplier;
import renvolix.StoryWrapper;
import renvolix.ImageCropHelper;
import renvolix.SubHelper;
import renvolix.TemplateClickListener;
import renvolix.TemplateLongClickListener;
import renvolix.TemplateTouchListener;

import java.util.ArrayList;
import java.util.List;

public final class ForYouRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Handler handler;
    public final Context context;
    public final ArrayList<Story> stories;
    public final StoryWrapper listener;
    /**
     * Supplies the ConfigKey passed to each TemplateViewHolder created in onCreateViewHolder.
     */
    public final ScopeHolder lazyPool;
    /**
     * Timers are keyed by absolute adapter position, not by story, so rebinding a position that
     * already has a timer leaves the existing one running.
     */
    public final SparseArray<LifecycleCountDownTimer> countdownTimers;

    public ForYouRecommendAdapter(Context context, StoryWrapper listener) {
        super();
        this.context = context;
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper());
        this.stories = new ArrayList<Story>();
        this.lazyPool = new ScopeHolder(new ServiceSupplier(16));
        this.countdownTimers = new SparseArray<LifecycleCountDownTimer>();
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String newCoverUrl;
        // Holders of any other class are left untouched.
        TemplateViewHolder viewHolder = (holder instanceof TemplateViewHolder ? (TemplateViewHolder) holder : null);
        if (viewHolder != null) {
            final PlayerView playerView = viewHolder.playerView;
            final ImageView flagImage = viewHolder.flagImage;
            final TextView proMark = viewHolder.proMark;
            final TextView seeText = viewHolder.seeText;
            final ImageView coverImage = viewHolder.coverImage;
            final View flagLayout = viewHolder.flagLayout;
            Story story = (Story) ListUtils.getOrNull(position, stories);
            // A null story leaves the holder exactly as it was.
            if (story != null) {
                Context itemContext = viewHolder.itemView.getContext();
                // A ratio that is zero or negative falls back to 0.56. For example, if 360 dp is
                // 1080 px, a ratio of 0.75 gives a width of 810 px, and the cover and player view
                // both get 810 × 1080.
                float ratio = (story.getRatio() > 0 ? story.getRatio() : 0.56f);
                int height = CommonUtils8.dpToPx(360);
                int width = (int) (height * ratio);
                ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                coverImage.setLayoutParams(layoutParams);
                playerView.getLayoutParams().width = width;
                playerView.getLayoutParams().height = height;
                playerView.setLayoutParams(playerView.getLayoutParams());
                if (AppConfig.DEBUG) {
                    Log.d("ForYouRecommendAdapter", story.getName() + ", isPayed: " + (story.isPayed() == 1) + ", payType: " + story.getPayType());
                }
                viewHolder.seeText.setVisibility(View.GONE);
                seeText.setVisibility(View.VISIBLE);
                seeText.setText(ImageCropHelper.formatCount(story.getExecuteCount()));
                viewHolder.titleText.setVisibility(View.GONE);
                boolean rtl = AppHolder.holder.context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                // Paid stories whose pay type is not 5, and type 5 stories that are not
                // limited-free, show the flag layout. Limited-free type 5 stories show the LTF
                // mark with a countdown. All other stories show HOT or NEW according to icon
                // status, or no mark.
                if ((story.isPayed() == 1 && story.getPayType() != 5) || (story.getPayType() == 5 && !story.isLimitFree())) {
                    flagLayout.setVisibility(View.VISIBLE);
                    proMark.setVisibility(View.GONE);
                    // Pay types 1 and -2021 share the crown icon, type 2 has its own tag and type
                    // 4 shows the video icon on the trial background. Any other type keeps the
                    // flag image and background from the holder's previous bind.
                    switch (story.getPayType()) {
                        case 1:
                        case -2021: {
                            flagImage.setImageResource(R.drawable.ic_try_crown);
                            flagLayout.setBackgroundResource(rtl ? R.drawable.bg_tag_try : R.drawable.bg_tag_try_ltr);
                        }
                        break;
                        case 2: {
                            flagImage.setImageResource(R.drawable.ic_tag_ins);
                            flagLayout.setBackgroundResource(rtl ? R.drawable.bg_tag_ins : R.drawable.bg_tag_ins_ltr);
                        }
                        break;

                        case 4: {
                            flagImage.setImageResource(R.drawable.ic_tag_video);
                            flagLayout.setBackgroundResource(rtl ? R.drawable.bg_tag_try : R.drawable.bg_tag_try_ltr);
                        }
                    }
                } else if (story.getPayType() == 5 && story.isLimitFree()) {
                    flagLayout.setVisibility(View.GONE);
                    proMark.setVisibility(View.VISIBLE);
                    proMark.setText("LTF");
                    proMark.setTextColor(Color.BLACK);
                    proMark.setBackgroundResource(rtl ? R.drawable.bg_tag_limit : R.drawable.bg_tag_limit_ltr);
                    // The countdown timer needs a LifecycleOwner, so when the context is a plain
                    // context no countdown runs.
                    if (this.context instanceof LifecycleOwner) {
                        if (this.countdownTimers.get(viewHolder.getAbsoluteAdapterPosition()) == null) {
                            // The duration is the time left until getLimitFreeTime, in
                            // milliseconds; for example, a limit ending 90,000 ms from now gives a
                            // 90 s countdown.
                            this.countdownTimers.put(viewHolder.getAbsoluteAdapterPosition(), new LifecycleCountDownTimer((LifecycleOwner) this.context, (story.getLimitFreeTime() - System.currentTimeMillis()), new ForYouRecommendCallback(this, viewHolder)));
                            LifecycleCountDownTimer timer = this.countdownTimers.get(viewHolder.getAbsoluteAdapterPosition());
                            timer.start();
                        }
                    }

                } else {
                    flagLayout.setVisibility(View.GONE);
                    proMark.setVisibility(View.VISIBLE);
                    if (story.getPayType() == 3) {
                        flagImage.setImageResource(R.drawable.ic_tag_share);
                        flagLayout.setBackgroundResource(rtl ? R.drawable.bg_tag_share : R.drawable.bg_tag_share_ltr);
                    }
                    switch (story.getIconStatus()) {
                        case 1: {
                            proMark.setText("HOT");
                            proMark.setTextColor(Color.WHITE);
                            proMark.setBackgroundResource(rtl ? R.drawable.bg_tag_hot : R.drawable.bg_tag_hot_ltr);
                        }
                        break;
                        case 2: {
                            proMark.setText("NEW");
                            proMark.setTextColor(Color.BLACK);
                            proMark.setBackgroundResource(rtl ? R.drawable.bg_tag_new : R.drawable.bg_tag_new_ltr);
                        }
                        break;

                        default:
                            proMark.setVisibility(View.GONE);
                            break;
                    }
                }
                viewHolder.hintText.setVisibility(View.VISIBLE);
                // Listeners are replaced on every bind with the current story, so a recycled
                // holder does not act on its previous item.
                viewHolder.itemView.setOnClickListener(new TemplateClickListener(viewHolder, this, story, 0));
                viewHolder.itemView.setOnLongClickListener(new TemplateLongClickListener(viewHolder, this, story, 0));
                viewHolder.itemView.setOnTouchListener(new TemplateTouchListener(viewHolder, this, story, 0));
                coverImage.setVisibility(View.VISIBLE);
                String staticUrl = story.getStaticUrl();
                // The cover URL is derived from the static URL together with the card's pixel
                // width and height; when there is no static URL, null goes to the loader.
                if (staticUrl != null) {
                    newCoverUrl = StringFormatUtils.appendSize(staticUrl, width, height);
                } else {
                    newCoverUrl = null;
                }

                if (AppConfig.DEBUG) {
                    Log.d("ForYouRecommendAdapter", story.getName() + " newCoverUrl:" + newCoverUrl);
                }
                // CoverLoadListener is given the holder along with the load request.
                UrlImageLoader.load(newCoverUrl, coverImage, null, null, new CoverLoadListener(viewHolder), 0d, 44);
                // Clears any views left in the ad container from an earlier bind.
                viewHolder.adContainer.removeAllViews();
                // Both branches record the story. When there is a preview URL, both make the
                // player view visible at alpha 0, so it takes up layout space but cannot be seen.
                if (SubHelper.instance.isVip()) {
                    viewHolder.story = story;
                    String gif = story.getGifUrl();
                    if (gif != null) {
                        viewHolder.videoUri = Uri.parse(gif);
                        playerView.setVisibility(View.VISIBLE);
                        playerView.setAlpha(0);
                        return;
                    }
                } else {
                    viewHolder.story = story;
                    String gif = story.getGifUrl();
                    if (gif != null) {
                        viewHolder.videoUri = Uri.parse(gif);
                        viewHolder.playerView.setVisibility(View.VISIBLE);
                        viewHolder.playerView.setAlpha(0);
                    }
                    // Only the first card, and only for non-VIP users, gets a 12 dp start margin.
                    if (position == 0) {
                        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) viewHolder.cardView.getLayoutParams();
                        layoutParams2.setMarginStart(CommonUtils8.dpToPx(12));
                    }
                }
            }
        }
    }

    /**
     * With append, the new items go after the current end and only that range is announced;
     * otherwise the list is replaced and the whole data set is reported as changed. For example,
     * 10 stories plus 5 appended ones notify an insertion of 5 items at position 10.
     */
    public void updateData(List<Story> data, boolean append) {
        int start = this.stories.size();
        if (append) {
            this.stories.addAll(data);
            notifyItemRangeInserted(start, data.size());
        } else {
            this.stories.clear();
            this.stories.addAll(data);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LogUtils.inflate(parent, R.layout.adapter_item_template_feed, parent, false);

        // New cards start at 360 dp tall with the default 0.56 ratio; onBindViewHolder later
        // resizes the cover and player for each story.
        int height = CommonUtils8.dpToPx(360);
        int width = (int) (height * 0.56f);
        ViewGroup.LayoutParams params = inflate.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParams;
        // Only RecyclerView.LayoutParams on the inflated root are resized; params of any other
        // type are left as inflated.
        if (params instanceof RecyclerView.LayoutParams) {
            layoutParams = (RecyclerView.LayoutParams) params;
        } else {
            layoutParams = null;
        }
        if (layoutParams != null) {
            layoutParams.width = width;
            layoutParams.height = height;
            inflate.setLayoutParams(layoutParams);
        }
        // Each holder receives its ConfigKey from lazyPool.
        return new TemplateViewHolder(inflate, (ConfigKey) this.lazyPool.getValue());
    }
}
