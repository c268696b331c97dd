package com.garrilia.story.zennovik.adapter;

import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.common.AppConfig;

import renvolix.CommonUtils6;
import renvolix.CommonUtils8;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class MakeSameMediaAdapter extends BaseQuickAdapter<MeicamVideoClip, BaseViewHolder> {

    public static final MakeSameMediaAdapter.Companion Companion = new Companion(null);
    public static final String TAG = StringDecoder.decode("");
    private final ArrayList<Pair<String, String>> snapshot = new ArrayList<>();
    private final AlphaAnimation blinkAnimation;
    private int selectedPosition = 0;
    private boolean editing = false;
    private int mode = 0;
    private int swapPosition = -1;
    // Lowest position touched by a swap since the swap mode was entered.
    private int swapAnchor = -1;
    private Function0<Unit> onSwapComplete;
    private Function2<? super Boolean, ? super Boolean, Unit> onCheckChanged;

    public MakeSameMediaAdapter() {
        super(R.layout.layout_item_edit_album, null);
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.4F);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(1000L);
        this.blinkAnimation = animation;
    }

    public static void updateMode$default(MakeSameMediaAdapter adapter, int mode, int swapPosition, boolean notify, int mask, Object marker) {
        adapter.updateMode(mode, swapPosition, (mask & 4) != 0 ? false : notify);
    }

    public final Pair<Integer, MeicamVideoClip> findClipAt(long time) {
        if (AppConfig.DEBUG) {
            Log.i(TAG, StringDecoder.decode(""));
        }
        int index = 0;
        for (MeicamVideoClip clip : this.getData()) {
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (AppConfig.DEBUG) {
                Log.i(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(index)));
            }
            if (time >= clip.getInPoint() && time < clip.getOutPoint()) {
                return new Pair<>(index, clip);
            }
            index = next;
        }
        return null;
    }

    public final void updateMode(int tsIndex, int oldTrackIndex, boolean newTrackIndex) {
        this.mode = tsIndex;
        this.swapPosition = oldTrackIndex;
        if (tsIndex == 1) {
            this.swapAnchor = -1;
            this.snapshot.clear();
            for (MeicamVideoClip clip : this.getData()) {
                this.snapshot.add(new Pair<>(clip.getFilePath(), clip.getVideoType()));
            }
            this.notifyItemRangeChanged(0, this.getData().size(), AdapterPayload.swapState());
            return;
        }

        final boolean unchanged = this.isSnapshotUnchanged();
        final Function2<? super Boolean, ? super Boolean, Unit> callback = this.onCheckChanged;
        if (callback != null) {
            callback.invoke(newTrackIndex, unchanged);
        }

        if (unchanged || newTrackIndex) {
            if (AppConfig.DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            this.notifyItemRangeChanged(0, this.getData().size(), AdapterPayload.clipState());
        } else {
            this.applySnapshot();
        }
    }

    @Override
    protected void setOnItemClick(View view, int position) {
        super.setOnItemClick(view, position);
        if (this.mode == 1) {
            this.handleSwapClick(position);
        }

    }

    @Override
    protected void convert(BaseViewHolder holder, MeicamVideoClip item) {
        if (this.mode == 0) {
            this.bindClipState(holder, item);
        } else {
            this.updateSwapState(holder);
        }

        if (!CommonUtils6.fileExists(item.getFilePath())) {
            ((ImageView) holder.getView(R.id.album_cover)).setImageResource(R.drawable.layer_res_loss);
        } else {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.getContext()).load(item.getFilePath()).placeholder(R.drawable.shape_album_cover_placeholder)).error(R.drawable.shape_album_cover_placeholder)).transform(new Transformation[]{(Transformation) (new CenterCrop()), (Transformation) (new RoundedCorners(CommonUtils8.dpToPx(8.0F)))})).into((ImageView) holder.getView(R.id.album_cover));
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, MeicamVideoClip item, List<? extends Object> payloads) {
        if (payloads.isEmpty()) {
            this.convert(holder, item);
        } else {
            Object payload = payloads.get(0);
            if (payload instanceof Integer) {
                if (Intrinsics.areEqual(payload, Integer.valueOf(AdapterPayload.swapState()))) {
                    this.updateSwapState(holder);
                } else if (Intrinsics.areEqual(payload, Integer.valueOf(AdapterPayload.clipState()))) {
                    this.bindClipState(holder, item);
                }
            }
        }

    }

    public final void setOnSwapStart(Function0<Unit> callback) {
        this.onSwapComplete = callback;
    }

    public final void setOnEditFinish(Function2<? super Boolean, ? super Boolean, Unit> callback) {
        this.onCheckChanged = callback;
    }

    public final void setGuideShowing(boolean isEdit) {
        this.editing = isEdit;
        this.notifyItemChanged(this.selectedPosition, AdapterPayload.clipState());
    }

    public final void setSelected(int position) {
        if (AppConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + position + StringDecoder.decode("") + this.getItemCount() + "");
        }

        if (position > -1 && position < this.getItemCount() && this.selectedPosition != position) {
            int old = this.selectedPosition;
            this.selectedPosition = position;
            this.notifyItemChanged(old);
            this.notifyItemChanged(position);
        }

    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final int getCurrentIndex() {
        return this.swapAnchor;
    }

    public final int getMode() {
        return this.mode;
    }

    public final List<Pair<String, String>> getOriginalPaths() {
        return this.snapshot;
    }

    public final void onScrollIdle() {
        if (this.mode == 1 && this.swapPosition != -1) {
            this.notifyItemRangeChanged(0, this.getData().size(), AdapterPayload.swapState());
        }

    }

    private final void updateSwapState(BaseViewHolder holder) {
        holder.setGone(R.id.tv_media_duration, true);
        holder.setGone(R.id.fl_edit, true);
        holder.setVisible(R.id.cons_swap, true);
        holder.setVisible(R.id.tv_media_swap, true);
        final View consSwap = holder.findView(R.id.cons_swap);
        if (consSwap != null) {
            consSwap.setSelected(this.swapPosition == holder.getAdapterPosition());
        }

        if (this.swapPosition != holder.getAdapterPosition() && this.swapPosition != -1) {
            final View swapIcon = holder.findView(R.id.tv_media_swap);
            if (swapIcon != null) {
                if (AppConfig.DEBUG) {
                    Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(holder.getAdapterPosition())));
                }

                swapIcon.clearAnimation();
                swapIcon.startAnimation((Animation) this.blinkAnimation);
            }
        } else {
            final View swapIcon = holder.findView(R.id.tv_media_swap);
            if (swapIcon != null) {
                swapIcon.setVisibility(View.INVISIBLE);
                swapIcon.clearAnimation();
            }
        }

    }

    private final void bindClipState(BaseViewHolder holder, MeicamVideoClip clip) {
        holder.setGone(R.id.cons_swap, true);
        holder.setVisible(R.id.tv_media_duration, this.selectedPosition != holder.getAdapterPosition());
        holder.setText(R.id.tv_media_duration, this.getContext().getResources().getString(R.string.album_media_duration, new Object[]{Float.valueOf((float) (clip.getOutPoint() - clip.getInPoint()) / 1000000.0F)}));
        LinearLayout parent = (LinearLayout) holder.getView(R.id.fl_edit);
        parent.setVisibility(this.selectedPosition == holder.getAdapterPosition() ? View.VISIBLE : View.INVISIBLE);
        if (this.selectedPosition == holder.getAdapterPosition()) {
            TextView editState = (TextView) holder.getView(R.id.tv_edit_state);
            ImageView videoIcon = (ImageView) holder.getView(R.id.iv_video_icon);
            if (this.editing) {
                editState.setVisibility(View.GONE);
                videoIcon.setVisibility(View.GONE);
                parent.setSelected(true);
            } else {
                parent.setSelected(false);
                videoIcon.setVisibility(View.VISIBLE);
                if (!clip.isLocked()) {
                    editState.setVisibility(View.VISIBLE);
                    videoIcon.setImageResource(R.drawable.ic_media_edit);
                } else {
                    editState.setVisibility(View.GONE);
                    videoIcon.setImageResource(R.drawable.ic_video_lock);
                }
            }
        }

        final View swapIcon = holder.findView(R.id.tv_media_swap);
        if (swapIcon != null) {
            if (AppConfig.DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            swapIcon.clearAnimation();
        }
    }

    private final void handleSwapClick(int position) {
        if (this.swapPosition == -1) {
            this.swapPosition = position;
            this.notifyItemRangeChanged(0, this.getData().size(), AdapterPayload.swapState());
        } else if (position > -1 && position < this.getItemCount() && this.swapPosition > -1 && this.swapPosition < this.getItemCount()) {
            if (position != this.swapPosition) {
                final MeicamVideoClip target = this.getData().get(position);
                final MeicamVideoClip source = this.getData().get(this.swapPosition);
                final String tmpType = target.getVideoType();
                final String tmpPath = target.getFilePath();
                target.setVideoType(source.getVideoType());
                target.setFilePath(source.getFilePath());
                source.setVideoType(tmpType);
                source.setFilePath(tmpPath);
                int first = this.swapPosition;
                if (first > position) {
                    first = position;
                }

                int anchor = this.swapAnchor;
                this.swapAnchor = anchor != -1 && anchor <= first ? anchor : first;
                int previous = this.swapPosition;
                this.swapPosition = -1;
                this.notifyItemRangeChanged(0, this.getData().size(), AdapterPayload.swapState());
                this.notifyItemChanged(position);
                this.notifyItemChanged(previous);
                final Function0<Unit> complete = this.onSwapComplete;
                if (complete != null) {
                    complete.invoke();
                }

                return;
            }

            this.swapPosition = -1;
            this.notifyItemRangeChanged(0, this.getData().size(), AdapterPayload.swapState());
        }
    }

    private final boolean isSnapshotUnchanged() {
        if (this.getData().size() != this.snapshot.size()) {
            return false;
        }
        int i = 0;
        for (Pair<String, String> entry : this.snapshot) {
            int next = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            if (!Intrinsics.areEqual(this.getData().get(i).getFilePath(), entry.getFirst())) {
                return false;
            }

            i = next;
        }
        return true;
    }

    private final void applySnapshot() {
        if (this.getData().size() == this.snapshot.size()) {
            int i = 0;
            for (Pair<String, String> entry : this.snapshot) {
                int next = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                MeicamVideoClip clip = this.getData().get(i);
                if (!Intrinsics.areEqual(clip.getFilePath(), entry.getFirst())) {
                    clip.setFilePath(entry.getFirst());
                    clip.setVideoType(entry.getSecond());
                    this.notifyItemChanged(i);
                } else {
                    this.notifyItemChanged(i, AdapterPayload.clipState());
                }

                i = next;
            }

            this.snapshot.clear();
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
