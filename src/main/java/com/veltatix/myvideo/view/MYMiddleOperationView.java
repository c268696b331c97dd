/*
 * Provides the control bar between the preview and the tracks: a time label plus play, undo
 * ("cancel"), redo ("recover") and full-screen buttons. Clicks are routed to the registered
 * listener, which every branch casts to DraftEditActivity, so only that activity can be
 * registered. Undo and redo move entries between the activity's OperationHistory stacks and their
 * current slot directly. They then load the restored entry's JSON into the TimelineData singleton,
 * rebuild the engine timeline from it and refresh the activity's track and timeline views.
 */
package com.veltatix.myvideo.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.activity.FullScreenPreviewActivity;
import com.veltatix.myvideo.activity.presenter.DraftEditPresenter;
import com.garrilia.story.android.R;
import com.garrilia.story.statistics.CommonStatistickKt;

import renvolix.ActivityStack;
import renvolix.CaptionEditor;
import renvolix.NamedValue;
import renvolix.PlaybackControlView;
import renvolix.OperationHistory;
import renvolix.TimelineBuilder;

import java.util.ArrayDeque;

public class MYMiddleOperationView extends RelativeLayout implements View.OnClickListener {

    /**
     * Every click branch casts this to DraftEditActivity, so any other implementation would throw
     * ClassCastException.
     */
    public PlaybackControlView middleOperationClickListener;
    public final TextView timeText;
    public final ImageView zoomButton;
    public final ImageView playButton;
    public final ImageView cancelButton;
    public final ImageView recoverButton;

    public MYMiddleOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_middle_operation, this);
        timeText = view.findViewById(R.id.tv_operate_time);
        playButton = view.findViewById(R.id.iv_operation_play);
        recoverButton = view.findViewById(R.id.iv_operation_recover);
        cancelButton = view.findViewById(R.id.iv_operation_cancel);
        zoomButton = view.findViewById(R.id.iv_operation_zoom);
        playButton.setOnClickListener(this);
        recoverButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        zoomButton.setOnClickListener(this);
        // Undo and redo both start unselected.
        recoverButton.setSelected(false);
        cancelButton.setSelected(false);
    }

    /**
     * INVISIBLE rather than GONE keeps the buttons' space, so the time label and the other buttons
     * do not shift.
     */
    public final void setEditButtonsVisible(boolean visible) {
        recoverButton.setVisibility(visible ? VISIBLE : INVISIBLE);
        cancelButton.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * The play button is left as it is; only the undo, redo and full-screen buttons and the time
     * label are toggled.
     */
    public final void setAllButtonsVisible(boolean visible){
        recoverButton.setVisibility(visible ? VISIBLE : INVISIBLE);
        cancelButton.setVisibility(visible ? VISIBLE : INVISIBLE);
        zoomButton.setVisibility(visible?VISIBLE:INVISIBLE);
        timeText.setVisibility(visible?VISIBLE:INVISIBLE);
    }

    public void setOnMiddleOperationClickListener(PlaybackControlView middleOperationClickListener) {
        this.middleOperationClickListener = middleOperationClickListener;
    }

    @Override
    public final void onClick(View v) {
        // Clicks are ignored until setOnMiddleOperationClickListener has been called.
        if (middleOperationClickListener == null){
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_operation_play){
            // 播放或者暂停
            int engineState = NvsStreamingContext.getInstance().getStreamingEngineState();
            // setPlaying receives true when the engine is in playback state at the moment of the
            // click, and false in every other state.
            if (engineState == NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK){
                ((DraftEditActivity) middleOperationClickListener).setPlaying(true);
            }else {
                ((DraftEditActivity) middleOperationClickListener).setPlaying(false);
            }
        } else if (id == R.id.iv_operation_cancel){
            // 撤销
            DraftEditActivity draftEditActivity = (DraftEditActivity) middleOperationClickListener;
            OperationHistory history = draftEditActivity.mediaStateHelper;
            ArrayDeque undoStack = (ArrayDeque) history.undoStack;
            Object restored = null;
            // Undo needs a current entry. Example: with undo stack [A] and current B, B is pushed
            // onto the redo stack, A becomes current, and the now-empty undo stack sets undoEmpty.
            // A is then restored into the timeline.
            if (history.current != null) {
                if (!undoStack.isEmpty()) {
                    // move the current state onto the redo stack
                    ((ArrayDeque) history.redoStack).push(history.current);
                    // The emptiness flags flip only on a real transition, so each listener
                    // callback fires once per change, not on every click.
                    if (history.redoEmpty) {
                        history.redoEmpty = false;
                        OperationHistory.StateListener callback = history.stateListener;
                        if (callback != null) {
                            callback.onRecoverStateChanged(history.redoEmpty);
                        }
                    }
                    history.current = undoStack.pop();
                    restored = history.current;
                }
                // This check runs even when nothing was popped, so a stale flag is corrected.
                if (undoStack.isEmpty() && !history.undoEmpty) {
                    history.undoEmpty = true;
                    OperationHistory.StateListener callback = history.stateListener;
                    if (callback != null) {
                        callback.onCancelStateChanged(history.undoEmpty);
                    }
                }
            }
            // When nothing was restored, restored stays null and the timeline is left untouched.
            NamedValue operationInfo = (NamedValue) restored;
            if (operationInfo != null){
                CaptionEditor editorEngine = draftEditActivity.editManager;
                NvsTimeline timeline = draftEditActivity.timeline;
                // The order matters: TimelineData must hold the restored JSON before rebuild reads
                // it, and the rebuild must finish before getDuration is read below.
                TimelineData.getInstance().fromJson(operationInfo.text);
                TimelineBuilder.rebuild(timeline, TimelineData.getInstance());
                editorEngine.timeline = timeline;
                editorEngine.notifyChanged(0);
                // The selected clip is looked up again by track index and in point in the restored
                // data, not kept as the old object reference.
                draftEditActivity.selectedVideoClip = ((DraftEditPresenter) draftEditActivity.presenter).getVideoClipAt(draftEditActivity.selectedTrackIndex
                        , draftEditActivity.selectedClipInPoint);
                TimelineData.getInstance().setSelectedMeicamClipInfo(draftEditActivity.selectedVideoClip);
                draftEditActivity.trackView.refreshTracks(false);
                draftEditActivity.editorTimeline.updateRange(0, draftEditActivity.timeline.getDuration());
                draftEditActivity.notifyEditRefresh();
                CommonStatistickKt.logClick("cl_editor_redo");
            }
        } else if (id == R.id.iv_operation_recover){
            // 恢复
            DraftEditActivity draftEditActivity = (DraftEditActivity) middleOperationClickListener;
            OperationHistory history = draftEditActivity.mediaStateHelper;
            ArrayDeque redoStack = (ArrayDeque) history.redoStack;
            Object restored = null;
            // Redo acts only when the redo stack has an entry and a current entry exists; the
            // current one is pushed back onto the undo stack before the pop.
            if (!redoStack.isEmpty()) {
                Object current = history.current;
                if (current != null) {
                    // move the current state back onto the undo stack
                    ((ArrayDeque) history.undoStack).push(current);
                    if (history.undoEmpty) {
                        history.undoEmpty = false;
                        OperationHistory.StateListener callback = history.stateListener;
                        if (callback != null) {
                            callback.onCancelStateChanged(history.undoEmpty);
                        }
                    }
                    history.current = redoStack.pop();
                    // After the pop, an emptied redo stack sets redoEmpty and notifies the
                    // listener once.
                    if (redoStack.isEmpty() && !history.redoEmpty) {
                        history.redoEmpty = true;
                        OperationHistory.StateListener callback = history.stateListener;
                        if (callback != null) {
                            callback.onRecoverStateChanged(history.redoEmpty);
                        }
                    }
                    restored = history.current;
                }
            }
            NamedValue operationInfo = (NamedValue) restored;
            if (operationInfo != null){
                CaptionEditor editorEngine = draftEditActivity.editManager;
                NvsTimeline timeline = draftEditActivity.timeline;
                TimelineData.getInstance().fromJson(operationInfo.text);
                TimelineBuilder.rebuild(timeline, TimelineData.getInstance());
                editorEngine.timeline = timeline;
                editorEngine.notifyChanged(0);
                draftEditActivity.selectedVideoClip = ((DraftEditPresenter) draftEditActivity.presenter).getVideoClipAt(draftEditActivity.selectedTrackIndex
                        , draftEditActivity.selectedClipInPoint);
                TimelineData.getInstance().setSelectedMeicamClipInfo(draftEditActivity.selectedVideoClip);
                draftEditActivity.trackView.refreshTracks(false);
                draftEditActivity.editorTimeline.updateRange(0, draftEditActivity.timeline.getDuration());
                draftEditActivity.notifyEditRefresh();
                CommonStatistickKt.logClick("cl_editor_undo");
            }
        } else if (id == R.id.iv_operation_zoom){
            // 放大  -- 进入全局预览
            DraftEditActivity draftEditActivity = (DraftEditActivity) middleOperationClickListener;
            Bundle bundle = new Bundle();
            // The preview screen receives the editor's current playback position under
            // "start.time".
            bundle.putLong("start.time", draftEditActivity.editManager.getCurrentPosition());
            ActivityStack.getInstance().start(draftEditActivity,FullScreenPreviewActivity.class,bundle);
            CommonStatistickKt.logClick("cl_editor_full_screen");
        }
    }

    /**
     * Sets the text only when the label view exists.
     */
    public void setDurationText(String timeString) {
        if (timeText != null){
            timeText.setText(timeString);
        }
    }
}
