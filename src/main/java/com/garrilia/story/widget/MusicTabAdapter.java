package com.garrilia.story.widget;

import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import renvolix.DebugLog;
import com.garrilia.story.bean.MusicCategory;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class MusicTabAdapter extends RecyclerView.Adapter<MusicTabAdapter.MusicTabHolder> {

    private final ArrayList<MusicCategory> categories = new ArrayList<>();
    private int selectedPosition;
    private OnTabClickListener listener;

    public void setCategories(List<MusicCategory> items) {
        categories.clear();
        categories.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public MusicTabAdapter.MusicTabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fu, parent, false);
        return new MusicTabHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(MusicTabHolder holder, int i) {
        MusicCategory category = categories.get(i);
        holder.bind(category, i);
    }

    public final void setSelectedPosition(int i) {
        if (DebugLog.INSTANCE.isDebug()) {
            Log.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + i + StringDecoder.decode("") + getItemCount() + "");
        }
        if (i > -1 && i < getItemCount()) {
            if (selectedPosition == i)
                return;
            int lastPos = selectedPosition;
            selectedPosition = i;
            notifyItemChanged(lastPos);
            notifyItemChanged(i);
        }
    }

    public final void setListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public interface OnTabClickListener {
        void onTabClick(View view, int index);
    }

    public final class MusicTabHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;

        public MusicTabHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.a_x);
        }

        public final void bind(MusicCategory category, int index) {
            titleView.setText(category.getClassifyName());
            titleView.setSelected(selectedPosition == index);
            TextPaint tp = titleView.getPaint();
            tp.setFakeBoldText(selectedPosition == index);
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    OnTabClickListener listener = MusicTabAdapter.this.listener;
                    if (listener != null) {
                        listener.onTabClick(v, index);
                    }
                }
            });
            if (selectedPosition == index) {
                titleView.setBackgroundResource(R.drawable.b8);
            } else {
                View itemView = this.itemView;
                titleView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.k8));
            }
        }
    }
}
