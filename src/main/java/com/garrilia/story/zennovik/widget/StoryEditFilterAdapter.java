package com.garrilia.story.zennovik.widget;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garrilia.story.android.R;
import renvolix.ClickThrottle;
import renvolix.DensityUtils;
import com.garrilia.story.bean.Resource;
import renvolix.UrlImageLoader;
import com.garrilia.story.widget.CircleProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StoryEditFilterAdapter extends RecyclerView.Adapter<StoryEditFilterAdapter.StoryEditFilterHolder> {

    private Function2<? super Resource, ? super Integer, Unit> onItemSelected;
    private final ArrayList<Resource> resources = new ArrayList<>();
    private int selectedPosition = -1;

    private final void handleSelection(int position) {
        if (!ClickThrottle.canTrigger()) return;

        if (position == selectedPosition) return;

        setSelectedPosition(position);
        Function2<? super Resource, ? super Integer, Unit> listener = onItemSelected;
        if (listener != null) {
            Resource item = resources.get(position);
            listener.invoke(item, position);
        }
    }

    private final void setSelectedPosition(int position) {
        int lastPosition = this.selectedPosition;
        this.selectedPosition = position;

        notifyItemChanged(lastPosition);
        notifyItemChanged(this.selectedPosition);
    }

    public final void setResources(List<Resource> list) {
        resources.clear();
        resources.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return resources.size();
    }

    @Override
    public void onBindViewHolder(StoryEditFilterHolder holder, int position) {
        Resource item = resources.get(position);
        holder.bind(item, position);
    }

    @Override
    public StoryEditFilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_edit_filter_item, parent, false);
        return new StoryEditFilterHolder(item);
    }

    public final void setOnItemSelected(Function2<? super Resource, ? super Integer, Unit> listener) {
        onItemSelected = listener;
    }

    public final Resource getResourceAt(int position) {
        return position < 0 || position >= resources.size()
                ? null : resources.get(position);
    }

    public final int selectByName(String name) {
        List<Resource> list = resources;
        // falls back to the first item when no name matches
        int selected = 0;
        int mPosition = 0;
        for (Object obj: list) {
            int nPosition = mPosition + 1;
            if (Objects.equals(name, ((Resource) obj).getName())) {
                selected = mPosition;
                break;
            }

            mPosition = nPosition;
        }

        setSelectedPosition(selected);
        return selected;
    }

    public final class StoryEditFilterHolder extends RecyclerView.ViewHolder {
        private final FrameLayout backgroundView;
        private final CircleProgressBar loadingView;
        private final View lineView;
        private final ImageView iconView;
        private final TextView nameView;
        private final int iconPadding;
        private final RequestOptions requestOptions;
        private final MultiTransformation<Bitmap> transformation;

        public StoryEditFilterHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_filter_name);
            iconView = itemView.findViewById(R.id.iv_filter_icon);
            backgroundView = itemView.findViewById(R.id.fl_filter_bg);
            lineView = itemView.findViewById(R.id.view_line);
            loadingView = itemView.findViewById(R.id.circle_loading);
            iconPadding = DensityUtils.dpToPx(6f);

            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.shape_album_cover_placeholder)
                    .error(R.drawable.shape_album_cover_placeholder);
            this.requestOptions = requestOptions;

            int cornerRadius = DensityUtils.dpToPx(8f);
            transformation = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(cornerRadius));
        }

        public final void bind(Resource data, int position) {
            nameView.setText(data.getMinorName());
            nameView.setSelected(selectedPosition == position);
            backgroundView.setSelected(selectedPosition == position);
            lineView.setVisibility(View.GONE);
            iconView.setPadding(0, 0, 0, 0);
            if (position == 0) {
                lineView.setVisibility(View.VISIBLE);
                iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
            }

            if (data.isDownloading()) {
                loadingView.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.INVISIBLE);
            } else {
                loadingView.setVisibility(View.INVISIBLE);
                iconView.setVisibility(View.VISIBLE);
            }

            Object obj = position == 0 ? R.drawable.ic_edit_none : data.getPreviewUrl();
            // mask 48 leaves the two arguments before it at the loader's defaults
            UrlImageLoader.load(obj, iconView, requestOptions, transformation,
                    null, 0.0, 48, null);

            itemView.setOnClickListener(v -> selectItem(StoryEditFilterAdapter.this, position));
        }

        private final void selectItem(StoryEditFilterAdapter adapter, int position) {
            adapter.handleSelection(position);
        }
    }
}
