/*
 * Binds Story items to fixed-height cover tiles showing an author handle, a tag-and-name line,
 * favourite and comment figures, a rank badge and a cover image. The constructor reads an
 * experiment flag that decides whether animated covers may load, and seeds one Random shared by
 * both counters. bindItem fills each holder from the story at its position, generating the two
 * figures the first time a position is bound and reusing them after that. createItem sizes each
 * inflated tile from itemHeight, and setting lifecycleOwner before binding lets each cover view
 * observe it for pausing.
 */
package com.garrilia.story.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.base.adapter.BaseAdapter;
import com.garrilia.story.bean.Author;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.Tag;
import com.garrilia.story.widget.VkFlowImageView;

import renvolix.AdapterClickListener2;
import renvolix.ExperimentConfig;
import renvolix.UrlImageLoader;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class TTStoryAdapter extends BaseAdapter<Story, TTStoryAdapter.TTViewHolder> {

    /**
     * The seed is fixed, so every adapter instance produces the same sequence of figures; which
     * position gets which figure depends on the order of binds.
     */
    public final Random randomizer;
    /**
     * This maps a position to its generated favourite text. It is keyed by adapter position rather
     * than by story, so a position keeps its text when the list contents change; commentCounts
     * works the same way.
     */
    public final SparseArray favoriteCounts;
    public final SparseArray commentCounts;
    /**
     * Tile height in pixels, applied in createItem; the tile width is derived from it.
     */
    public final int itemHeight;
    public final boolean gifEnabled;
    public LifecycleOwner lifecycleOwner;

    public static final class TTViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView collectView;
        public final TextView commentView;
        public final TextView describeView;
        public final VkFlowImageView coverView;
        public final ImageView headView;
        public final ImageView topView;

        public TTViewHolder(View itemView) {
            super(itemView);
            this.coverView = (VkFlowImageView) itemView.findViewById(R.id.iv_player);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
            this.describeView = (TextView) itemView.findViewById(R.id.tv_describe);
            this.collectView = (TextView) itemView.findViewById(R.id.tv_collect_tt);
            this.commentView = (TextView) itemView.findViewById(R.id.tv_comment_tt);
            this.headView = (ImageView) itemView.findViewById(R.id.iv_head);
            this.topView = (ImageView) itemView.findViewById(R.id.iv_top);
        }
    }

    public TTStoryAdapter(Context context, int itemHeight) {
        super(context);
        this.itemHeight = itemHeight;
        SystemClock.elapsedRealtime();
        // The flag is read once per adapter, so a later change does not affect instances already
        // built; only the value 1, which is also the default, enables animated covers.
        int flagValue = ExperimentConfig.getInt("4aDvSxL", 1);
        boolean isGifEnabled = flagValue == 1;
        this.gifEnabled = isGifEnabled;
        // Kotlin's Random(1): its xorwow state (1, 0, 0, 0, -2, addend 1024), warmed up by 64 draws
        Random generator = RandomKt.Random(1);
        this.randomizer = generator;
        this.favoriteCounts = new SparseArray();
        this.commentCounts = new SparseArray();
    }

    @Override 
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        TTViewHolder holder2 = (TTViewHolder) holder;
        Story data = (Story) this.getItem(position);
        TextView nameView = holder2.titleView;
        VkFlowImageView playerView = holder2.coverView;
        ImageView topView = holder2.topView;
        // The name line is '@' followed by the author's getNm value.
        if (nameView != null) {
            StringBuilder sb = new StringBuilder();
            sb.append('@');
            Author author;
            String nm = data != null && (author = data.getAut()) != null ? author.getNm() : null;
            nameView.setText(sb.append(nm).toString());
        }
        // The tag lookup tries five lists in order (tags, styles, dynamic, material, feeling) and
        // stops at the first tag with non-empty text; each later block runs only while the builder
        // is still empty. Example: tags is empty and stylesTags holds "" then "Retro", so the
        // result is "#Retro#".
        StringBuilder tagBuilder = new StringBuilder();
        if (tagBuilder.length() == 0 && data != null) {
            ArrayList tags = data.getTags();
            if (tags != null) {
                int i = 0;
                int size = tags.size();
                while (true) {
                    if (i >= size) {
                        break;
                    }
                    Tag tag = (Tag) tags.get(i);
                    String text = tag.getText();
                    if (text == null || text.length() == 0) {
                        i++;
                        continue;
                    }
                    tagBuilder.append('#' + tag.getText() + '#');
                    break;
                }
            }
        }
        if (tagBuilder.length() == 0 && data != null) {
            ArrayList stylesTags = data.getStylesTags();
            if (stylesTags != null) {
                int i2 = 0;
                int size2 = stylesTags.size();
                while (true) {
                    if (i2 >= size2) {
                        break;
                    }
                    Tag tag = (Tag) stylesTags.get(i2);
                    String text = tag.getText();
                    if (text == null || text.length() == 0) {
                        i2++;
                        continue;
                    }
                    tagBuilder.append('#' + tag.getText() + '#');
                    break;
                }
            }
        }
        if (tagBuilder.length() == 0 && data != null) {
            ArrayList dynamicTags = data.getDynamicTags();
            if (dynamicTags != null) {
                int i3 = 0;
                int size3 = dynamicTags.size();
                while (true) {
                    if (i3 >= size3) {
                        break;
                    }
                    Tag tag = (Tag) dynamicTags.get(i3);
                    String text = tag.getText();
                    if (text == null || text.length() == 0) {
                        i3++;
                        continue;
                    }
                    tagBuilder.append('#' + tag.getText() + '#');
                    break;
                }
            }
        }
        if (tagBuilder.length() == 0 && data != null) {
            ArrayList materialTags = data.getMaterialTags();
            if (materialTags != null) {
                int i4 = 0;
                int size4 = materialTags.size();
                while (true) {
                    if (i4 >= size4) {
                        break;
                    }
                    Tag tag = (Tag) materialTags.get(i4);
                    String text = tag.getText();
                    if (text == null || text.length() == 0) {
                        i4++;
                        continue;
                    }
                    tagBuilder.append('#' + tag.getText() + '#');
                    break;
                }
            }
        }
        if (tagBuilder.length() == 0 && data != null) {
            ArrayList feelingTags = data.getFeelingTags();
            if (feelingTags != null) {
                int i5 = 0;
                int size5 = feelingTags.size();
                while (true) {
                    if (i5 >= size5) {
                        break;
                    }
                    Tag tag = (Tag) feelingTags.get(i5);
                    String text = tag.getText();
                    if (text == null || text.length() == 0) {
                        i5++;
                        continue;
                    }
                    tagBuilder.append('#' + tag.getText() + '#');
                    break;
                }
            }
        }
        // A space and the story name are appended after the tag, giving for example "#Retro# Night
        // Walk"; when no tag is found, the line starts with the space.
        StringBuilder descBuilder = tagBuilder.append(' ' + (data != null ? data.getName() : null));
        TextView descView = holder2.describeView;
        if (descView != null) {
            descView.setText(descBuilder.toString());
        }
        TextView collectView = holder2.collectView;
        Random random = this.randomizer;
        // Display counts are generated once per position and cached
        if (collectView != null) {
            SparseArray favorites = this.favoriteCounts;
            CharSequence cached = (CharSequence) favorites.get(position);
            CharSequence text;
            if (cached != null && cached.length() != 0) {
                text = (CharSequence) favorites.get(position);
            } else {
                // Kotlin's nextInt(from, until) excludes until, so the figure is a number from 10
                // to 198, then a dot and one digit from 1 to 8, for example "57.3k". On a first
                // bind, favourites draw before comments from the same generator.
                String generated = random.nextInt(10, 199) + "." + random.nextInt(1, 9) + "k";
                favorites.put(position, generated);
                text = generated;
            }
            collectView.setText(text);
        }
        TextView commentView = holder2.commentView;
        if (commentView != null) {
            SparseArray comments = this.commentCounts;
            CharSequence cached = (CharSequence) comments.get(position);
            CharSequence text;
            if (cached != null && cached.length() != 0) {
                text = (CharSequence) comments.get(position);
            } else {
                String generated = random.nextInt(10, 199) + "." + random.nextInt(1, 9) + "k";
                comments.put(position, generated);
                text = generated;
            }
            commentView.setText(text);
        }
        ImageView headView = holder2.headView;
        if (headView != null) {
            Author author;
            String hp = data != null && (author = data.getAut()) != null ? author.getHp() : null;
            // The author's avatar URL from getHp is loaded into the head view.
            UrlImageLoader.load(hp, headView, null, null, null, 0.0, 60);
        }
        String coverUrl = null;
        // The cover picture is used only when the flag is on and its URL ends with .gif or .webp,
        // ignoring case. In every other case, including a flag-on story with a static cover
        // picture, getStaticUrl is loaded instead.
        if (this.gifEnabled && ((data != null && (coverUrl = data.getCoverPicture()) != null && StringsKt.endsWith(coverUrl, ".gif", true)) || (data != null && (coverUrl = data.getCoverPicture()) != null && StringsKt.endsWith(coverUrl, ".webp", true)))) {
            if (data != null) coverUrl = data.getCoverPicture();
        }
        else if (data != null) {
            coverUrl = data.getStaticUrl();
        }
        else coverUrl = null;
        if (playerView != null) {
            VkFlowImageView.loadImage(playerView, coverUrl, null, null, null, null, 30);
        }
        // Positions 0 to 2 get the first three rank badges; every other position hides the badge,
        // which also clears a badge left on a recycled holder.
        switch (position) {
            case 0:
                if (topView != null) topView.setVisibility(View.VISIBLE);
                if (topView != null) topView.setImageResource(R.drawable.ic_tt_top1);
                break;
            case 1:
                if (topView != null) topView.setVisibility(View.VISIBLE);
                if (topView != null) topView.setImageResource(R.drawable.ic_tt_top2);
                break;
            case 2:
                if (topView != null) topView.setVisibility(View.VISIBLE);
                if (topView != null) topView.setImageResource(R.drawable.ic_tt_top3);
                break;
            default:
                if (topView != null) topView.setVisibility(View.GONE);
                break;
        }
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        // The observer is attached only when lifecycleOwner was set before this bind; tiles bound
        // earlier do not get it.
        if (lifecycleOwner != null && playerView != null) {
            playerView.setPauseObserver(lifecycleOwner);
        }
        if (playerView != null) {
            // A fresh listener carries this holder and the bound position on each bind.
            playerView.setOnClickListener(new AdapterClickListener2(this, holder2, position, 9));
        }
    }

    @Override 
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int i) {
        View itemView = this.inflater.inflate(R.layout.item_category_tt, parent, false);
        int n2 = this.itemHeight;
        if (itemView != null) {
            ViewGroup.LayoutParams layoutParams;
            // The layout params come from inflating against the parent, and they are edited in
            // place before the holder is built, so each tile is laid out at this size.
            if ((layoutParams = itemView.getLayoutParams()) != null) {
                layoutParams.height = n2;
            }
        }
        if (itemView != null) {
            ViewGroup.LayoutParams layoutParams2;
            if ((layoutParams2 = itemView.getLayoutParams()) != null) {
                // The width is the height times 0.5613208, truncated: an itemHeight of 1000 gives
                // 561 pixels.
                layoutParams2.width = (int) (n2 * 0.5613208f);
            }
        }
        return new TTViewHolder(itemView);
    }
}
