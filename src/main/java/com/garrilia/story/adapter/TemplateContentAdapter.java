package com.garrilia.story.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garrilia.story.android.R;
import com.garrilia.story.bean.Story;
import com.garrilia.story.base.transform.RoundedTransform;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;

public final class TemplateContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public static final String TAG = StringDecoder.decode("");
   public static final Companion Companion = new Companion();
   private int maxWidth;
   private Context context;
   private ArrayList<Story> stories;

   public TemplateContentAdapter(Context context, int maxWidth, ArrayList<Story> stories) {
      this.context = context;
      this.maxWidth = maxWidth;
      this.stories = stories;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.b1, parent, false);
      return new TemplateContentAdapter.ContentViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.stories.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof TemplateContentAdapter.ContentViewHolder) {
         TemplateContentAdapter.ContentViewHolder contentHolder = (TemplateContentAdapter.ContentViewHolder) holder;
         Story story = this.stories.get(position);
         ViewCompat.setTransitionName(contentHolder.getCoverView(), StringDecoder.decode("") + story.getName());
         contentHolder.getPlaceholderView().setVisibility(View.VISIBLE);
         contentHolder.getNameView().setText(story.getName());
         contentHolder.getCoverView().setImageResource(R.drawable.kv);
         int width = (int) (this.maxWidth * Companion.scaleForRatio(story.getRatio()));
         int height = (int) (width / story.getRatio());
         ViewGroup.LayoutParams layoutParams = contentHolder.getCoverView().getLayoutParams();
         layoutParams.width = width;
         layoutParams.height = height;
         contentHolder.getCoverView().setLayoutParams(layoutParams);
         RequestBuilder<Drawable> request = (RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) Glide.with(this.context)
               .load(story.getStaticUrl()).a(R.drawable.kv)).g())
               .transform((Transformation) new RoundedTransform(this.context, 5.0F, RoundedTransform.CornerType.ALL));
         request.into(new TemplateContentAdapter.DrawableTarget(holder, width, height));
      }

   }

   public final class ContentViewHolder extends RecyclerView.ViewHolder {
      private final ImageView coverView;
      private final TextView placeholderView;
      private final TextView nameView;

      public ContentViewHolder(View itemView) {
         super(itemView);
         View view = itemView.findViewById(R.id.u_);
         this.coverView = (ImageView) view;
         view = itemView.findViewById(R.id.uv);
         this.placeholderView = (TextView) view;
         view = itemView.findViewById(R.id.v_);
         this.nameView = (TextView) view;
      }

      public final ImageView getCoverView() {
         return this.coverView;
      }

      public final TextView getPlaceholderView() {
         return this.placeholderView;
      }

      public final TextView getNameView() {
         return this.nameView;
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public final float scaleForRatio(float ratio) {
         if (ratio == 0.56F) {
            return 0.62F;
         } else {
            return ratio == 0.75F ? 0.82F : 0.9F;
         }
      }
   }

   public static final class DrawableTarget extends CustomTarget<Drawable> {
      final RecyclerView.ViewHolder holder;

      DrawableTarget(RecyclerView.ViewHolder holder, int width, int height) {
         super(width, height);
         this.holder = holder;
      }

      @Override
      public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
         ((TemplateContentAdapter.ContentViewHolder) this.holder).getPlaceholderView().setVisibility(View.GONE);
         ((TemplateContentAdapter.ContentViewHolder) this.holder).getCoverView().setImageDrawable(resource);
      }

      @Override
      public void onLoadCleared(Drawable placeholder) {
         ((TemplateContentAdapter.ContentViewHolder) this.holder).getPlaceholderView().setVisibility(View.VISIBLE);
         ((TemplateContentAdapter.ContentViewHolder) this.holder).getCoverView().setImageDrawable(placeholder);
      }
   }
}
