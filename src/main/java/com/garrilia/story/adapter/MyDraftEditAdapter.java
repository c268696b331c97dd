package com.garrilia.story.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.veltatix.myvideo.bean.draft.DraftInfo;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.base.util.LoginChecker;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 *
 * <p>Story edit Adapter</p>
 */
public final class MyDraftEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    private ArrayList<DraftInfo> items;
    
    private Context context;

    private float cornerRadius;

    private Function2<? super Integer, ? super DraftInfo, Unit> onItemClick;
    private Function2<? super Integer, ? super DraftInfo, Unit> onItemChildClick;

    private MyDraftEditAdapter$RoundOutlineProvider outlineProvider;

    public MyDraftEditAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public final float getCornerRadius() {
        return cornerRadius;
    }

    public final Context getContext() {
        return context;
    }
    
    public final DraftInfo getItem(int pos) {
        if(pos < 0 || pos >= items.size()) {
            return null;
        }
        return items.get(pos);
    }
    
    public final Function2<Integer, DraftInfo, Unit> getOnItemClick() {
        return (Function2<Integer, DraftInfo, Unit>) this.onItemClick;
    }
    
    public final void dispatchItemClick(int pos) {
        DraftInfo item = getItem(pos);
        if(item == null) {
            return;
        }
        Function2<Integer, DraftInfo, Unit> listener = getOnItemClick();
        if(listener != null) {
            listener.invoke(pos, item);
        }
    }

    public final Function2<Integer, DraftInfo, Unit> getOnItemChildClick() {
        return (Function2<Integer, DraftInfo, Unit>) this.onItemChildClick;
    }

    public final void dispatchItemChildClick(int pos) {
        DraftInfo item = getItem(pos);
        if(item == null) {
            return;
        }
        Function2<Integer, DraftInfo, Unit> listener = getOnItemChildClick();
        if(listener != null) {
            listener.invoke(pos, item);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        Intrinsics.checkNotNullParameter(viewHolder, StringDecoder.decode(""));
        DraftInfo item = (DraftInfo) items.get(pos);
        MyDraftHolder holder = (MyDraftHolder) viewHolder;
        holder.bindItem(item);
        holder.bindPosition(pos);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(payloads, StringDecoder.decode(""));
        if(payloads.isEmpty()) {
            onBindViewHolder(holder, pos);
            return;
        }

        Object value = payloads.get(0);
        if(value instanceof Integer) {
            if(AppConfig.DEBUG) {
                Log.d(MyDraftEditAdapterKt.getTAG(), Intrinsics.stringPlus(StringDecoder.decode(""), value));
            }
            if(Intrinsics.areEqual(value, MyDraftEditAdapterKt.getUNCHANGED())) {
                // nothing,do not re-bind
            } else if(Intrinsics.areEqual(value, MyDraftEditAdapterKt.getCONTENT_CHANGED())) {
                // full re-bind
                onBindViewHolder(holder, pos);
            } else if(Intrinsics.areEqual(value, MyDraftEditAdapterKt.getLAYOUT_CHANGED())) {
                DraftInfo item = (DraftInfo) items.get(pos);
                // only refresh the click listeners for the new position
                ((MyDraftHolder) holder).bindPosition(pos);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        View v = LayoutInflater.from(context).inflate(R.layout.layout_my_story_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, StringDecoder.decode(""));
        MyDraftHolder holder = new MyDraftHolder(this, v);
        holder.itemView.setOutlineProvider(outlineProvider);
        holder.itemView.setClipToOutline(true);
        return holder;
    }
    
    public final class MyDraftHolder extends RecyclerView.ViewHolder {
        
        private ImageView coverImage;
        private ImageView moreButton;
        private TextView nameView;
        private TextView durationView;
        
        private MyDraftEditAdapter adapter;
        
        public  MyDraftHolder(MyDraftEditAdapter adapter, View v) {
            super(v);
            Intrinsics.checkNotNullParameter(adapter, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(v, StringDecoder.decode(""));
            this.adapter = adapter;
            View temp = v.findViewById(R.id.iv_thumb);
            Intrinsics.checkNotNullExpressionValue(temp, StringDecoder.decode(""));
            coverImage = (ImageView) temp;
            temp = v.findViewById(R.id.iv_more);
            Intrinsics.checkNotNullExpressionValue(temp, StringDecoder.decode(""));
            moreButton = (ImageView) temp;
            temp = v.findViewById(R.id.tv_story_name);
            Intrinsics.checkNotNullExpressionValue(temp, StringDecoder.decode(""));
            nameView = (TextView) temp;
            temp = v.findViewById(R.id.tv_story_duration);
            Intrinsics.checkNotNullExpressionValue(temp, StringDecoder.decode(""));
            durationView = (TextView) temp;
        }
        public final MyDraftEditAdapter getAdapter() {
            return this.adapter;
        }

        private static final void onItemClicked(MyDraftHolder holder, int pos, View v) {
            Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
            if(!LoginChecker.check()) {
                return;
            }
            holder.getAdapter().dispatchItemClick(pos);
        }

        private static final void onMoreClicked(MyDraftHolder holder, int pos, View v) {
            Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
            holder.getAdapter().dispatchItemChildClick(pos);
        }

        public final void bindPosition(int pos) {
            MyDraftHolder holder = this;
            itemView.setOnClickListener((v) -> onItemClicked(holder, pos, v));
            moreButton.setOnClickListener((v) -> onMoreClicked(holder, pos, v));
        }

        public final void bindItem(DraftInfo item) {
            Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
            nameView.setText(item.getName());
            durationView.setText(item.getDuration());
            Object params = coverImage.getLayoutParams();

            if(!(params instanceof ConstraintLayout.LayoutParams)) {
                params = null;
            }

            ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) params;
            if(constraintParams != null) {
                constraintParams.dimensionRatio = item.getRatio() + StringDecoder.decode("");
                coverImage.requestLayout();
            }

            coverImage.setImageDrawable(null);
            Glide.with(MyDraftEditAdapter.this.getContext())
                    .load(item.getCoverPath())
                    .a(com.garrilia.story.ads_bus.R.drawable.shape_template_feed_content)
                    .b(com.garrilia.story.ads_bus.R.drawable.shape_template_feed_content)
                    .into(coverImage);
        }
    }

    public static final class MyDraftDiffCallback extends DiffUtil.Callback {
        private final ArrayList<DraftInfo> newItems = new ArrayList<>();
        private final ArrayList<DraftInfo> oldItems = new ArrayList<>();

        @Override
        public boolean areContentsTheSame(int oldPos, int newPos) {
            return false;
        }

        @Override
        public boolean areItemsTheSame(int oldPos, int newPos) {
            DraftInfo oldItem = (DraftInfo) oldItems.get(oldPos);
            DraftInfo newItem = (DraftInfo) newItems.get(newPos);
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        public Object getChangePayload(int oldPos, int newPos) {
            DraftInfo oldItem = (DraftInfo) oldItems.get(oldPos);
            DraftInfo newItem = (DraftInfo) newItems.get(newPos);

            boolean same = Intrinsics.areEqual(oldItem.getContentKey(), newItem.getContentKey()) && Intrinsics.areEqual(oldItem.getCoverPath(), newItem.getCoverPath());

            if(AppConfig.DEBUG) {
                Log.d(MyDraftEditAdapterKt.getTAG(), StringDecoder.decode("") + oldItem.hashCode() + StringDecoder.decode("") + newItem.hashCode());
                Log.d(MyDraftEditAdapterKt.getTAG(), Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(oldPos)));
                Log.d(MyDraftEditAdapterKt.getTAG(), Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(newPos)));
                Log.d(MyDraftEditAdapterKt.getTAG(), Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(same)));
            }

            if(same) {
                return MyDraftEditAdapterKt.getLAYOUT_CHANGED();// 只需重新绑定位置
            } else {
                return MyDraftEditAdapterKt.getCONTENT_CHANGED();// 需要完整重新绑定
            }
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }
    }
}
