package com.garrilia.story.widget;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import renvolix.DebugLog;
import com.garrilia.story.bean.StoryCategory;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<StoryCategory> categories = new ArrayList<StoryCategory>();
    private int selectedPosition;
    private TabAdapter.OnTabClickListener listener;

    public final void setCategories(List<StoryCategory> items) {
        categories.clear();
        categories.addAll(items);
        notifyDataSetChanged();
    }

    public final StoryCategory getCategory(int index) {
        if (categories.isEmpty()) {
            return null;
        } else if (index >= 0 && index < categories.size()) {
            return categories.get(index);
        } else {
            return null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // The first position is an empty placeholder view
            Context ctx = parent.getContext();
            View v = new View(ctx);
            return new PlaceHolder(v);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.j_, parent, false);
            return new TabHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (getItemViewType(i) != 0) {
            TabAdapter.TabHolder tabHolder = (TabAdapter.TabHolder) holder;
            Object item = categories.get(i);
            tabHolder.bind((StoryCategory) item, i);
        }
    }

    public final void setListener(TabAdapter.OnTabClickListener listener) {
        this.listener = listener;
    }

    public final void setSelectedPosition(int i) {
        if (DebugLog.INSTANCE.isDebug()) {
            Log.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + i + StringDecoder.decode("") + getItemCount() + "");
        }

        if (i > -1 && i < getItemCount()) {
            if (selectedPosition != i) {
                int last = selectedPosition;
                int cur = i;
                selectedPosition = i;
                this.notifyItemChanged(last);
                this.notifyItemChanged(cur);
            }
        }
    }

    private final void notifyClick(View view, int index) {
        if (listener != null)
            listener.onTabClick(view, index);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    public interface OnTabClickListener {
        void onTabClick(View view, int position);
    }

    public final class TabHolder extends RecyclerView.ViewHolder {
        private final View divider;
        private final TextView titleView;

        public TabHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.t4);
            titleView = itemView.findViewById(R.id.a_x);
        }

        public final void bind(StoryCategory category, int index) {
            if (index > 1) {
                TextView title = titleView;
                title.setText(StringDecoder.decode("") + category.getClassifyName());
            } else {
                TextView title = titleView;
                title.setText(category.getClassifyName());
            }

            divider.setSelected(selectedPosition == index);
            divider.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    TabAdapter.this.notifyClick(v, index);
                }
            });
        }

    }

    public static final class PlaceHolder extends RecyclerView.ViewHolder {
        public PlaceHolder(View itemView) {
            super(itemView);
        }
    }
}
