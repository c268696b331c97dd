/*
 * Feeds a RecyclerView with one card per Story followed by a single trailing footer cell.
 * createItem inflates either a story card, sized by displayMode, or the footer, and bindItem fills
 * whichever holder it gets. A story card gets a cover, a name and a tag chosen from its pay type
 * and icon status; animated or static covers depend on an experiment flag read once. Limited-free
 * stories also get a LifecycleCountDownTimer, stored in countDownTimers by adapter position. That
 * map is shared with the lifecycle observer added in the constructor, which clears it on destroy.
 */
package com.garrilia.story.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.base.adapter.BaseAdapter;
import com.garrilia.story.bean.Story;
import com.garrilia.story.fragment.NewMainFragment;
import com.garrilia.story.widget.FlashView;
import com.garrilia.story.widget.VkFlowImageView;

import renvolix.BinaryCallback;
import renvolix.CommonUtils8;
import renvolix.EqualityBase;
import renvolix.ExperimentConfig;
import renvolix.ImageLoadCallback;
import renvolix.LifecycleCountDownTimer;
import renvolix.StoryItemClickListener;
import renvolix.StringUtils2;

public final class NewMainSetStoryAdapter extends BaseAdapter<Story, RecyclerView.ViewHolder> {
    /**
     * Image request options built once in the constructor with autoClone and passed to the cover
     * load on every story bind.
     */
    public final EqualityBase imageOptions;
    public final Handler mainHandler;
    /**
     * Timers keyed by absolute adapter position. bindItem fills it for limited-free stories, and
     * the lifecycle observer clears it on ON_DESTROY.
     */
    public final SparseArray countDownTimers;
    /**
     * Scale applied to the footer background in bindItem; any value of 1.0 or more also marks the
     * footer selected. It starts at 1.0, is public and mutable, and takes effect on the next bind.
     */
    public float scaleFactor;
    /**
     * When set, each bound cover view receives this fragment as its pause observer; when null, the
     * cover keeps whatever observer it had.
     */
    public NewMainFragment fragment;
    /**
     * Picks card and footer sizes in createItem. 0 gives 114x114 dp cards, 1 gives cards 202 dp
     * wide by 114 dp tall, and any other value gives 114 dp wide by 202 dp tall.
     */
    public final int displayMode;
    /**
     * Set true in the constructor and never changed, so getItemCount always adds exactly one
     * footer cell after the stories.
     */
    public final boolean hasFooter;
    public BinaryCallback storyClickListener;
    /**
     * Chooses in bindItem between the story's cover picture and its static URL.
     */
    public final boolean staticCoverEnabled;
    /**
     * Holder for the footer cell; bgView is looked up in createItem and scaled and selected in
     * bindItem.
     */
    public final class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public View bgView;
        public LoadMoreViewHolder(View view) {
            super(view);
        }
    }
    
    /**
     * Holder for a story card; its view fields are filled once in createItem and reused on every
     * later bind of the holder.
     */
    public final class NewMainStoryViewHolder extends RecyclerView.ViewHolder {
        public VkFlowImageView coverView;
        public TextView nameView;
        public TextView markTextView;
        public ImageView markIconView;
        public FlashView flashView;
        public CardView cardView;
        public NewMainStoryViewHolder(View view) {
            super(view);
        }
    }
    
    public NewMainSetStoryAdapter(Context context, int displayMode) {
        super(context);
        this.displayMode = displayMode;
        SystemClock.elapsedRealtime();
        // The experiment value is read once per adapter instance, defaulting to 1, so the flag is
        // on unless the config holds another number.
        staticCoverEnabled = ExperimentConfig.getInt("4aDvSxL", 1) == 1;
        this.imageOptions = (EqualityBase) new EqualityBase().autoClone();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.countDownTimers = new SparseArray();
        // Without a LifecycleOwner context no observer is added, and bindItem also skips creating
        // limited-free timers.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new NewMainSetStoryAdapter$1(this));
        }
        this.scaleFactor = 1.0F;
        this.hasFooter = true;
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Type 0 is the footer at position items.size(); any other position is a story at the same
        // index in items.
        int viewType = this.getItemViewType(position);
        if (viewType == 0) {
            holder.getClass();
            View bgView = ((NewMainSetStoryAdapter.LoadMoreViewHolder) holder).bgView;
            boolean selected = false;
            // Example: a scaleFactor of 0.8 shrinks the footer to 80% and leaves it unselected,
            // while 1.0 keeps full size and selects it.
            if (this.scaleFactor >= 1.0F) {
                selected = true;
            }
            bgView.setSelected(selected);
            bgView.setScaleX(this.scaleFactor);
            bgView.setScaleY(this.scaleFactor);
        } else {
            holder.getClass();
            NewMainSetStoryAdapter.NewMainStoryViewHolder holder1 = (NewMainSetStoryAdapter.NewMainStoryViewHolder) holder;
            VkFlowImageView coverView = holder1.coverView;
            TextView markTextView = holder1.markTextView;
            ImageView markIconView = holder1.markIconView;
            Object item = this.getItem(position);
            item.getClass();
            Story story = (Story) item;
            // The cover is hidden and the flash view shown before each load, so a recycled holder
            // does not keep showing the previous story's cover while the new one loads; the holder
            // is passed to the load callback below.
            coverView.setVisibility(View.INVISIBLE);
            holder1.flashView.setVisibility(View.VISIBLE);
            // With the flag on, gif/webp covers are shown instead of the static picture
            String coverUrl;
            // Example: with the flag on, a cover picture ending in .gif or .webp is used as is,
            // while one ending in .jpg, or a null picture, falls back to getStaticUrl().
            if (staticCoverEnabled) {
                coverUrl = story.getCoverPicture();
                if (coverUrl != null && StringUtils2.endsWithFlag(coverUrl, ".gif", true)) {
                    coverUrl = story.getCoverPicture();
                } else {
                    String formated = story.getCoverPicture();
                    if (formated != null && StringUtils2.endsWithFlag(formated, ".webp", true)) {
                        coverUrl = story.getCoverPicture();
                    } else {
                        coverUrl = story.getStaticUrl();
                    }
                }
            } else {
                coverUrl = story.getStaticUrl();
            }

            NewMainFragment currentFragment = this.fragment;
            if (currentFragment != null) {
                coverView.setPauseObserver(currentFragment);
            }

            VkFlowImageView targetView = holder1.coverView;
            ImageLoadCallback loadCallback = new ImageLoadCallback(holder, 1);
            VkFlowImageView.loadImage(targetView, coverUrl, this.imageOptions, loadCallback, null, null, 24);
            holder1.nameView.setText(story.getName());
            // The icon tag is used for paid stories of any pay type except 5, and for pay type 5
            // stories that are not limit-free. Example: isPayed 1 with payType 2 shows the ins
            // icon, while payType 3 with isPayed 0 reaches the last branch and shows ACT.
            if (story.isPayed() == 1 && story.getPayType() != 5 || story.getPayType() == 5 && !story.isLimitFree()) {
                markIconView.setVisibility(View.VISIBLE);
                markTextView.setVisibility(View.GONE);
                switch (story.getPayType()) {
                case -2021:
                    markIconView.setImageResource(R.drawable.ic_try_crown);
                    markIconView.setBackgroundResource(R.drawable.bg_tag_try);
                    break;
                case 1:
                    markIconView.setImageResource(R.drawable.ic_try_crown);
                    markIconView.setBackgroundResource(R.drawable.bg_tag_try);
                    break;
                case 2:
                    markIconView.setImageResource(R.drawable.ic_tag_ins);
                    markIconView.setBackgroundResource(R.drawable.bg_tag_ins);
                    break;
                case 4:
                    markIconView.setImageResource(R.drawable.ic_tag_video);
                    markIconView.setBackgroundResource(R.drawable.bg_tag_try);
                }
            } else if (story.getPayType() == 5 && story.isLimitFree()) {
                markIconView.setVisibility(View.GONE);
                markTextView.setVisibility(View.VISIBLE);
                markTextView.setText("LTF");
                markTextView.setTextColor(Color.BLACK);
                markTextView.setBackgroundResource(R.drawable.bg_tag_limit);
                Context ctx = this.context;
                if (ctx instanceof LifecycleOwner) {
                    // One countdown per adapter position, started only once
                    int adapterPosition = holder1.getAbsoluteAdapterPosition();
                    SparseArray timers = this.countDownTimers;
                    // A timer already stored at this position is neither restarted nor replaced,
                    // even when a different story is now bound there; it reports to the holder
                    // bound there last.
                    if (timers.get(adapterPosition) == null) {
                        int timerPosition = holder1.getAbsoluteAdapterPosition();
                        NewMainStoryCallback callback;
                        ctx.getClass();
                        LifecycleOwner lifecycleOwner = (LifecycleOwner) ctx;
                        // The remaining time is the story's limit-free end minus the current
                        // wall-clock time, in the same units as System.currentTimeMillis. It can
                        // be zero or negative once that moment has passed, and it is handed to the
                        // timer unchanged.
                        long remainTime = story.getLimitFreeTime() - System.currentTimeMillis();
                        // The callback receives the adapter and this holder, so the new timer
                        // reports to the holder that created it.
                        callback = new NewMainStoryCallback(this, holder1);
                        LifecycleCountDownTimer timer = new LifecycleCountDownTimer(lifecycleOwner, remainTime, callback);
                        // The timer is put in the map before being fetched back and started, so
                        // every timer started here is also reachable for clearing.
                        timers.put(timerPosition, timer);
                        ((LifecycleCountDownTimer) timers.get(holder1.getAbsoluteAdapterPosition())).start();
                    } else {
                        ((LifecycleCountDownTimer) timers.get(adapterPosition)).callback = new NewMainStoryCallback(this, holder1);
                    }
                }
            } else {
                // All other stories show a text tag: ACT for pay type 3, otherwise HOT or NEW from
                // icon status 1 or 2, and no tag for any other status.
                markIconView.setVisibility(View.GONE);
                markTextView.setVisibility(View.VISIBLE);
                if (story.getPayType() == 3) {
                    markTextView.setText("ACT");
                    markTextView.setTextColor(Color.BLACK);
                    markTextView.setBackgroundResource(R.drawable.bg_tag_share);
                } else {
                    switch (story.getIconStatus()) {
                    case 1:
                        markTextView.setText("HOT");
                        markTextView.setTextColor(Color.WHITE);
                        markTextView.setBackgroundResource(R.drawable.bg_tag_hot);
                        break;
                    case 2:
                        markTextView.setText("NEW");
                        markTextView.setTextColor(Color.BLACK);
                        markTextView.setBackgroundResource(R.drawable.bg_tag_new);
                        break;
                    default:
                        markTextView.setVisibility(View.GONE);
                    }
                }
            }

            // A new listener capturing this bind's story and position replaces the one from the
            // holder's previous bind.
            holder.itemView.setOnClickListener(new StoryItemClickListener(this, story, position, 1));
            CardView cardView = holder1.cardView;
            // The first card gets an 18 dp leading margin and every later card 6 dp. Both cases
            // are written because recycled holders keep their old margins.
            if (position == 0) {
                ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
                layoutParams.getClass();
                ((ViewGroup.MarginLayoutParams) layoutParams).setMarginStart(CommonUtils8.dpToPx(18.0F));
            } else {
                ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
                layoutParams.getClass();
                ((ViewGroup.MarginLayoutParams) layoutParams).setMarginStart(CommonUtils8.dpToPx(6.0F));
            }
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        // View type 1 builds a story card; any other type builds the footer.
        int mode = this.displayMode;
        LayoutInflater layoutInflater = this.inflater;
        View view;
        if (viewType == 1) {
            view = layoutInflater.inflate(R.layout.item_new_main_story, parent, false);
            // Sizes are written into the inflated layout params, replacing the values from the
            // layout file.
            if (mode != 0) {
                if (mode != 1) {
                    view.getLayoutParams().height = CommonUtils8.dpToPx(202.0F);
                    view.getLayoutParams().width = CommonUtils8.dpToPx(114.0F);
                } else {
                    view.getLayoutParams().height = CommonUtils8.dpToPx(114.0F);
                    view.getLayoutParams().width = CommonUtils8.dpToPx(202.0F);
                }
            } else {
                view.getLayoutParams().height = CommonUtils8.dpToPx(114.0F);
                view.getLayoutParams().width = CommonUtils8.dpToPx(114.0F);
            }

            NewMainStoryViewHolder stub = new NewMainStoryViewHolder(view);
            stub.coverView = (VkFlowImageView) view.findViewById(R.id.new_main_cover);
            stub.nameView = (TextView) view.findViewById(R.id.new_main_name);
            stub.markTextView = (TextView) view.findViewById(R.id.new_main_mark_tv);
            stub.markIconView = (ImageView) view.findViewById(R.id.new_main_mark_iv);
            stub.flashView = (FlashView) view.findViewById(R.id.bg_flash);
            stub.cardView = (CardView) view.findViewById(R.id.card_view);
            return stub;
        } else {
            view = layoutInflater.inflate(R.layout.view_main_horizontal_footer, parent, false);
            // Footer height follows the card height for the same mode (202 dp only for modes other
            // than 0 and 1); its width stays as inflated.
            if (mode != 0 && mode != 1) {
                view.getLayoutParams().height = CommonUtils8.dpToPx(202.0F);
            } else {
                view.getLayoutParams().height = CommonUtils8.dpToPx(114.0F);
            }

            LoadMoreViewHolder holder = new LoadMoreViewHolder(view);
            ImageView ivNext = (ImageView) view.findViewById(R.id.iv_next);
            holder.bgView = view.findViewById(R.id.iv_bg);
            return holder;
        }
    }
    
    @Override
    public final int getItemCount() {
        // Example: 5 stories give 6 cells, the last one being the footer; with no stories there is
        // still one footer cell.
        return this.hasFooter ? this.items.size() + 1 : this.items.size();
    }
    
    @Override
    public final int getItemViewType(int position) {
        // Only the position one past the last story is typed as footer, which matches getItemCount
        // placing the footer last.
        return position == this.items.size() ? 0 : 1;
    }
}
