package com.garrilia.story.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilia.story.android.R;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.Tag;
import renvolix.BuildFlags;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.utils.PayUtils;
import com.garrilia.story.zennovik.util.StoryUtils;

import defPackage.PayBadgeView;

import kotlin.Pair;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class TemplateListAdapter extends BaseQuickAdapter<Story, BaseViewHolder> {
   public static final String TAG = StringDecoder.decode("");
   public static final Companion Companion = new Companion();
   private static final boolean DEBUG = BuildFlags.DEBUG;
   private int maxHeight;
   private int maxWidth;
   // Each row's pending blur load, cleared when the row is bound again.
   private final WeakHashMap<View, TemplateListAdapter$BlurBitmapTarget> blurTargets = new WeakHashMap<>();

   public TemplateListAdapter() {
      super(R.layout.dv, null);
   }

   public final Story getStory(Integer position) {
      if (position != null && position >= 0) {
         return position >= this.getData().size() ? null : (Story) this.getData().get(position);
      } else {
         return null;
      }
   }

   public final BaseViewHolder getViewHolder(Integer position) {
      if (position == null) {
         return null;
      } else {
         BaseViewHolder holder = null;
         RecyclerView recyclerView = this.getRecyclerViewOrNull();
         if (recyclerView != null) {
            RecyclerView.ViewHolder found = recyclerView.findViewHolderForLayoutPosition(position);
            if (found != null) {
               holder = found instanceof BaseViewHolder ? (BaseViewHolder) found : null;
            }
         }

         return holder;
      }
   }

   public final void refreshItem(int position, Story story) {
      BaseViewHolder holder = this.getViewHolder(position);
      if (holder != null) {
         this.convert(holder, story);
      }

   }

   @Override
   protected void convert(BaseViewHolder holder, Story item) {
      if (DEBUG) {
         Log.d(TAG, StringDecoder.decode("") + holder.getLayoutPosition() + "");
      }

      this.bindAuthorLine(item, holder);
      holder.setText(R.id.v_, item.getName());
      this.bindTags(holder, item.getTags());
      if (item.getAut() == null) {
         holder.setVisible(R.id.a6z, false);
      } else {
         holder.setVisible(R.id.a6z, true);
         holder.setText(R.id.a6z, StringDecoder.decode("") + item.getAut().getNm());
      }

      holder.setImageBitmap(R.id.u_, (Bitmap) null);
      holder.c(R.id.u_, 0);
      if (this.maxWidth != 0 && this.maxHeight != 0) {
         this.loadCover(this.buildImageUrl(this.resizeCover(TemplateContentAdapter.Companion.scaleForRatio(item.getRatio()), item, holder), item.getStaticUrl(), item.getName()), (ImageView) holder.getView(R.id.u_), holder.getView(R.id.uv));
      } else {
         this.resizeOnLayout(holder, item);
      }

      holder.getView(R.id.u_).setTransitionName(StringDecoder.decode("") + item.getName());
      PayUtils.bindPayState((PayBadgeView) holder.getView(R.id.sk), item.isPayed(), item.getPayType());
      String staticUrl = item.getStaticUrl();
      View itemView = holder.itemView;
      this.loadBlurBackground(staticUrl, itemView);
   }

   private final void loadBlurBackground(String url, View view) {
      view.setBackground(null);
      TemplateListAdapter$BlurBitmapTarget target = new TemplateListAdapter$BlurBitmapTarget(view);
      Glide.with(view.getContext()).clear(this.blurTargets.put(view, target));
      Glide.with(view.getContext()).asBitmap().load(url).into(target);
   }

   private final void bindAuthorLine(Story story, BaseViewHolder holder) {
      String authorLine = StoryUtils.Companion.authorLine(story);
      if (authorLine == null || authorLine.length() == 0) {
         holder.setVisible(R.id.aa1, false);
      } else {
         holder.setVisible(R.id.aa1, true);
         View itemView = holder.itemView;
         holder.setText(R.id.aa1, itemView.getContext().getString(R.string.w9, authorLine));
      }

   }

   private final void bindTags(BaseViewHolder holder, ArrayList<Tag> tags) {
      View tagContainer = holder.getView(R.id.t5);
      TextView firstTag = (TextView) holder.getView(R.id.a4m);
      TextView secondTag = (TextView) holder.getView(R.id.a4o);
      if (tags != null && !tags.isEmpty()) {
         tagContainer.setVisibility(View.VISIBLE);
         firstTag.setText(null);
         secondTag.setText(null);
         firstTag.setVisibility(View.GONE);
         secondTag.setVisibility(View.GONE);
         int index = 0;

         // At most the first two tags are shown; tags without text still take a slot.
         for (Tag tag : tags) {
            if (index > 1) {
               return;
            }

            CharSequence text = tag.getText();
            if (text != null && text.length() != 0) {
               if (index == 0) {
                  firstTag.setText(StringDecoder.decode("") + tag.getText());
                  firstTag.setVisibility(View.VISIBLE);
               } else if (index == 1) {
                  secondTag.setText(StringDecoder.decode("") + tag.getText());
                  secondTag.setVisibility(View.VISIBLE);
               }
            }

            ++index;
         }
      } else {
         tagContainer.setVisibility(View.GONE);
      }

   }

   public final View getItemView(int position) {
      RecyclerView recyclerView = this.getRecyclerViewOrNull();
      if (recyclerView != null) {
         BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
         if (holder != null) {
            return holder.itemView;
         }
      }

      return null;
   }

   public final BaseViewHolder getItemHolder(int position) {
      RecyclerView recyclerView = this.getRecyclerViewOrNull();
      if (recyclerView != null) {
         BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
         if (holder != null) {
            return holder;
         }
      }

      return null;
   }

   private final void resizeOnLayout(BaseViewHolder holder, Story story) {
      holder.getView(R.id.mw).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         @Override
         public void onGlobalLayout() {
            View container = holder.getView(R.id.mw);
            container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            float scale = TemplateContentAdapter.Companion.scaleForRatio(story.getRatio());
            maxHeight = container.getHeight();
            maxWidth = container.getWidth();
            Pair<Integer, Integer> size = TemplateListAdapter.this.resizeCover(scale, story, holder);
            String url = TemplateListAdapter.this.buildImageUrl(size, story.getStaticUrl(), story.getName());
            TemplateListAdapter.this.loadCover(url, (ImageView) holder.getView(R.id.u_), holder.getView(R.id.uv));
         }
      });
   }

   private final Pair<Integer, Integer> resizeCover(float scale, Story story, BaseViewHolder holder) {
      if (DEBUG) {
         Log.d(TAG, StringDecoder.decode("") + scale + "");
      }

      int width = (int) (this.maxWidth * scale);
      float ratio;
      if (story.getRatio() == 0.0F) {
         ratio = 0.5625F;
      } else {
         ratio = story.getRatio();
      }

      int height = (int) (width / ratio);
      int heightLimit = this.maxHeight;
      if (height > heightLimit) {
         width = (int) (heightLimit * ratio);
         height = heightLimit;
      }

      ImageView coverView = (ImageView) holder.getView(R.id.u_);
      coverView.getLayoutParams().width = width;
      coverView.getLayoutParams().height = height;
      coverView.requestLayout();
      View frameView = holder.getView(R.id.abg);
      frameView.getLayoutParams().width = width;
      frameView.getLayoutParams().height = height;
      frameView.requestLayout();
      if (DEBUG) {
         Log.d(TAG, StringDecoder.decode("") + width + StringDecoder.decode("") + height + StringDecoder.decode("") + story.getRatio());
      }

      return new Pair<>(width, height);
   }

   private final String buildImageUrl(Pair<Integer, Integer> size, String url, String name) {
      String result = null;
      if (url != null && StringsKt.contains(url, StringDecoder.decode(""), false)) {
         result = url + StringDecoder.decode("") + size.getFirst().intValue() + StringDecoder.decode("") + size.getSecond().intValue() + StringDecoder.decode("");
      } else if (url != null) {
         result = url + StringDecoder.decode("") + size.getFirst().intValue() + StringDecoder.decode("") + size.getSecond().intValue() + StringDecoder.decode("");
      }

      if (DEBUG) {
         Log.d(TAG, name + StringDecoder.decode("") + result);
      }

      return result;
   }

   private final void loadCover(String url, ImageView coverView, View placeholderView) {
      placeholderView.setVisibility(View.VISIBLE);
      coverView.setScaleType(ImageView.ScaleType.FIT_XY);
      Glide.with(coverView.getContext()).clear(coverView);
      ((RequestBuilder<Drawable>) Glide.with(coverView.getContext()).load(url).a(R.drawable.kv))
            .listener(new TemplateListAdapter$ImageLoadListener(coverView, placeholderView)).into(coverView);
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
