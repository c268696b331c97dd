/*
 * Adapter for an effect grid: each cell shows a cover image and a name, with the cell at
 * selectedPosition highlighted. Callers fill items and set selectedPosition directly, then notify
 * the adapter themselves. Binding loads the cover from its path, or from its resource id when the
 * path is null, through the shared placeholder options and a crop-then-round transformation, and
 * gives the cover a PositionClickListener holding this adapter and the bound position.
 */
package com.veltatix.myvideo.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.engine.bean.BaseInfo;
import com.garrilia.story.android.R;

import renvolix.CenterCropTransformation;
import renvolix.CommonUtils;
import renvolix.DensityUtils;
import renvolix.EffectInfo;
import renvolix.EqualityBase;
import renvolix.UrlImageLoader;
import android.graphics.Bitmap;
import com.bumptech.glide.load.MultiTransformation;
import renvolix.LambdaDispatcher;
import renvolix.LogUtils;
import renvolix.PositionClickListener;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;

public final class EffectAdapter extends RecyclerView.Adapter {

      /**
       * Each element is cast to EffectInfo on bind; a null element binds nothing.
       */
      public final ArrayList items = new ArrayList();
      /**
       * -1 means none; it is compared against the bound position, so a change shows only after the
       * affected rows rebind.
       */
      public int selectedPosition = -1;

      public String tag;

      /**
       * Placeholder options shared by every cover load.
       */
      public final EqualityBase requestOptions =
            (EqualityBase) (
                  (EqualityBase) ((EqualityBase) CommonUtils.buildFromId(R.drawable.shape_album_cover_placeholder))
                        .placeholder(R.drawable.shape_album_cover_placeholder)).placeholder(R.drawable.shape_album_cover_placeholder);

      /**
       * Center-crop first, then 6dp corners converted to pixels, so the corners round the cropped
       * image.
       */
      public final MultiTransformation<Bitmap> transformOptions;

      public LambdaDispatcher itemClickListener;

      public EffectAdapter() {
            this.transformOptions = new MultiTransformation<>(new CenterCropTransformation(),
                  new RoundedCorners(DensityUtils.dpToPx(6f)));
      }

      @Override
      public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new EffectHolder(LogUtils.inflate(parent, R.layout.effect_item, parent, false));
      }

      @Override
      public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BaseInfo item = (EffectInfo) items.get(position);
            EffectHolder holder2 = (EffectHolder) holder;
            TextView nameView = holder2.nameView;
            View loadingView = holder2.loadingView;
            ImageView coverView = holder2.coverView;

            if (item == null) {
                  return;
            }

            // Reset on every bind because holders are reused: loading hidden, cover shown.
            loadingView.setVisibility(View.INVISIBLE);
            coverView.setVisibility(View.VISIBLE);
            Object coverPath = item.getCoverPath();
            // The path wins; only a null path falls back to the boxed cover id.
            UrlImageLoader.load(
                  coverPath == null ? Integer.valueOf(item.getCoverId()) : coverPath,
                  holder2.coverView,
                  requestOptions,
                  transformOptions,
                  null,
                  0.0,
                  48
            );
            // Captures the position at bind time; rows not rebound after items move keep their old
            // position.
            coverView.setOnClickListener(new PositionClickListener(this, position, 3));
            nameView.setText(item.getName());
            // Name and background both mark the selected cell.
            nameView.setSelected(selectedPosition == position);
            holder2.selectedBackground.setSelected(selectedPosition == position);
      }

      @Override
      public final int getItemCount() {
            return items.size();
      }

      /**
       * Caches one cell's views looked up from effect_item.
       */
      public static final class EffectHolder extends RecyclerView.ViewHolder {

            public final ImageView coverView;
            public final TextView nameView;
            public final View selectedBackground;
            public final View loadingView;
            public static final int viewType;

            static {
                  viewType = 0;
            }

            public EffectHolder(View view) {
                  super(view);
                  this.coverView = (ImageView) view.findViewById(R.id.iv_cover);
                  this.nameView = (TextView) view.findViewById(R.id.tv_name);
                  this.selectedBackground = view.findViewById(R.id.fl_filter_bg);
                  this.loadingView = view.findViewById(R.id.circle_loading);
                  ImageView vipView = (ImageView) view.findViewById(R.id.iv_vip);
            }
      }
}
