/*
 * Hosts the screen where a story memory video is previewed, adjusted and exported. initView
 * connects the title bar, video window, expert view and bottom bar to listener objects that hold
 * this fragment. Results arrive in updateStoryInfo: result code 0 opens VideoShareActivity with
 * the story's id, title, thumbnail and ratio, and any other code ends the expert view. onPause
 * stops the preview stream unless the presenter reports isCompiling, and onResume restarts the
 * expert view and video callback. Pending mainHandler work is cleared when the activity finishes
 * or the fragment is destroyed.
 */
package com.garrilia.story.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.FragmentMakeStoryMemoryBinding;
import com.garrilia.story.base.fragment.BaseMVPFragment;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.RatioType;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.share.VideoShareActivity;
import com.garrilia.story.zennovik.widget.StoryExpertView;
import com.garrilia.story.zennovik.widget.StoryMakeMemoryBottomView;
import com.garrilia.story.zennovik.widget.StoryVideoIntellectWindow;

import renvolix.StoryEditor;
import renvolix.ResultProvider;
import renvolix.PropertyReference;
import com.garrilia.story.zennovik.util.AncestralBean;
import renvolix.MakeStoryPresenter;
import renvolix.StringUtils;
import renvolix.FragmentField;
import renvolix.ToastUtils;
import renvolix.MessageEvent;
import renvolix.AccountConfig;
import renvolix.StoryTaskRunnable;
import renvolix.LambdaDispatcher;
import renvolix.ImageCropHelper;
import renvolix.MemoryExportClickListener;
import renvolix.LazyTask;
import renvolix.MakeStoryMemoryBinder;
import renvolix.DispatchRunnable13;
import renvolix.MemoryFragmentCallback;
import renvolix.ViewBindingDelegate;
import renvolix.StoryTimelineBuilder;
import renvolix.MemoryBottomActionListener;
import com.garrilia.story.base.common.AppConfig;
import org.greenrobot.eventbus.EventBus;
import renvolix.MyStoryView;

public final class MakeStoryMemoryFragment extends BaseMVPFragment implements MyStoryView {

    public final ViewBindingDelegate bindingDelegate;

    /**
     * The MakeStoryPresenter attached in initPresenters, which onPause asks isCompiling. It is
     * null before initPresenters runs.
     */
    public MakeStoryPresenter loadingState;

    public final StoryTimelineBuilder stateHolder;

    public NvsTimeline timeline;

    /**
     * Source of the template, story, draft data and ratio type read in updateStoryInfo. When it is
     * null, title, thumb and ratio type are all null there.
     */
    public StoryEditor storyState;

    public String fromSource;

    /**
     * Runs at the end of each initView when it is set; it is not cleared after running.
     */
    public StoryTaskRunnable onReadyCallback;

    /**
     * Timeline position that showEmptyState seeks the video window to.
     */
    public long pendingTimestamp;

    /**
     * Bound to the main looper. Its queue is emptied in onDestroy, and earlier in onPause when the
     * activity is finishing.
     */
    public final Handler mainHandler;

    public final DispatchRunnable13 templateRunnable;

    /**
     * Sent both as the payload's path and as the id extra in updateStoryInfo.
     */
    public String templateId;

    public ResultProvider musicHandler;

    public ResultProvider editHandler;

    public LazyTask pendingUpdater;

    public static final FragmentField[] delegates;

    static {
        FragmentField field = new PropertyReference(MakeStoryMemoryFragment.class, "binding", "getBinding()Lcom/garrilia/story/android/databinding/FragmentMakeStoryMemoryBinding;");
        delegates = new FragmentField[]{field};
    }

    public MakeStoryMemoryFragment() {
        MakeStoryMemoryBinder factory = MakeStoryMemoryBinder.FACTORY;
        this.bindingDelegate = new ViewBindingDelegate(this, factory);
        this.stateHolder = new StoryTimelineBuilder();

        Looper mainLooper = Looper.getMainLooper();
        this.mainHandler = new Handler(mainLooper);
        this.templateRunnable = new DispatchRunnable13(this, 20);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_make_story_memory;
    }

    @Override
    public final void initView() {
        FragmentMakeStoryMemoryBinding binding = getBinding();

        binding.titleBar.backIcon.setOnClickListener(new MemoryExportClickListener(this, 0));
        // Mirror the back icon for right-to-left layouts
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.titleBar.backIcon.setScaleX(-1);
        }

        binding = getBinding();
        binding.videoWindow.setIVideoWindowListener(new AccountConfig(this, 14));

        binding = getBinding();
        binding.titleBar.exportText.setOnClickListener(new MemoryExportClickListener(this, 1));

        binding = getBinding();
        StoryExpertView expertView = binding.expertView;
        expertView.setOnExpertListener(new MemoryFragmentCallback(this));

        binding = getBinding();
        StoryMakeMemoryBottomView bottomView = binding.bottomView;
        bottomView.setOnMemoryToTemplate(new MemoryBottomActionListener(this, 0));
        bottomView.setOnMemoryToEdit(new MemoryBottomActionListener(this, 1));
        bottomView.setOnMemoryToMusic(new ResultProvider(21));
        bottomView.setOnMemoryChangeState(new LambdaDispatcher(this, 17));
        StoryTaskRunnable	callback = this.onReadyCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void parseArguments(Bundle arguments) {
        // fromSource is null when the argument is absent. It is passed on as the payload's label
        // field.
        this.fromSource = arguments.getString("from");
    }

    @Override
    public final void initPresenters() {
        MakeStoryPresenter presenter = new MakeStoryPresenter();
        super.attachPresenter(presenter);
        this.loadingState = presenter;
    }

    public final FragmentMakeStoryMemoryBinding getBinding() {
        ViewBindingDelegate bind = this.bindingDelegate;
        return (FragmentMakeStoryMemoryBinding) bind.getValue(this, delegates[0]);
    }

    @Override
    public final void updateStoryInfo(
            int resultCode,
            String path,
            String message,
            long size,
            int type,
            MyStoryData myStoryData) {
        FragmentActivity activity = this.getActivity();
        // A missing, finishing or destroyed activity drops the result entirely, including the
        // draftData update on success.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            Intent intent;
            if(resultCode == 0){
                AncestralBean payload = new AncestralBean();
                payload.setName("auto");
                String storyId = this.templateId;
                payload.setPath(storyId);
                payload.setLabel(this.fromSource);
                StoryEditor storyEditor = this.storyState;
                // thumb comes from the story's static URL when storyState has a story, otherwise
                // from the draft data's thumb, and otherwise stays null. For example, a present
                // story gives getStaticUrl(), while a null story with draftData present gives
                // getThumb().
                String thumb = null;
                StoryTemplate template;
                String title;
                if(storyEditor != null){
                    template = storyEditor.getStoryTemplate();
                }else{
                    template = null;
                }

                if(template != null){
                    title = template.getName();
                }else{
                    title = null;
                }

                storyEditor = this.storyState;
                Story story = null;
                MyStoryData draftData = null;
                if(storyEditor != null){
                    story = storyEditor.story;
                }

                if(story == null){
                    if(storyEditor != null){
                        draftData = storyEditor.draftData;
                        if(draftData != null){
                            thumb = draftData.getThumb();
                        }
                    }
                }else if(storyEditor != null){
                    story = storyEditor.story;
                    if(story != null){
                        thumb = story.getStaticUrl();
                    }
                }

                boolean debug = ImageCropHelper.debug;
                storyEditor = this.storyState;
                RatioType ratioType = null;
                if(storyEditor != null){
                    ratioType = storyEditor.getRatioType();
                }

                // ratioType is null here when storyState is null, and it is passed to
                // getTemplateRatio as it is.
                float ratio = ImageCropHelper.getTemplateRatio(ratioType);
                intent = new Intent(activity, VideoShareActivity.class);
                intent.putExtra("path", path);
                intent.putExtra("id", storyId);
                intent.putExtra("title", title);
                intent.putExtra("data", thumb);
                intent.putExtra("ratio", ratio);
                intent.putExtra("from_type", 12);
                intent.putExtra("ancestral", payload);
                intent.putExtra("action", false);
                // Started from the activity rather than the fragment, with request code 100, so
                // the result is delivered to the activity's onActivityResult.
                activity.startActivityForResult(intent, 100);
                EventBus.getDefault().post(new MessageEvent("", 20));
                // draftData is replaced only after the intent is built. So when the story was
                // null, the thumb extra came from the earlier draftData, not from myStoryData.
                StoryEditor storyState = this.storyState;
                if (storyState != null) {
                    storyState.draftData = myStoryData;
                }
            }else {
                // Any non-zero result code ends the expert view with true; the toast below shows
                // only when message contains ENOSPC.
                StoryExpertView expertView = this.getBinding().expertView;
                boolean result = StoryExpertView.debug;
                expertView.endExpert(true);
                // ENOSPC: no space left on the device
                if(StringUtils.contains(message, "ENOSPC", false)){
                    ToastUtils.show(activity, R.string.sd_card_no_memory, 0);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onPause() {
        super.onPause();
        MakeStoryPresenter presenter = this.loadingState;

        // While the presenter reports isCompiling, the preview stream keeps running. With no
        // presenter, the stream is stopped like on any other pause.
        if (!(presenter != null && presenter.isCompiling())) {
            final StoryVideoIntellectWindow intellectWindow = this.getBinding().videoWindow;
            intellectWindow.paused = true;
            intellectWindow.streamingContext.stop();
        }

        // Set on every pause, whether or not the stream was stopped.
        this.getBinding().expertView.stopped = true;
        Activity activity = this.getActivity();
        // If the activity is finishing, queued work is dropped now rather than waiting for
        // onDestroy.
        if (activity != null && activity.isFinishing()) {
            this.mainHandler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Counterpart to onPause: the expert view resumes and the video window re-adds its
        // callback. The paused flag set in onPause is not touched here.
        this.getBinding().expertView.resumeAfterHome();
        this.getBinding().videoWindow.addCallback();
    }

    @Override
    public final void showEmptyState() {
        Activity activity = this.getActivity();
        // A null activity takes the else branch, so the expert view is ended and the timeline is
        // seeked even when there is no activity.
        if (activity != null && activity.isDestroyed()) {
            if (AppConfig.DEBUG) {
                Log.d("memory_fg", "updateTemplate isDestroyed");
            }
        } else {
            this.getBinding().expertView.endExpert(false);
            this.getBinding().videoWindow.seekTimeline(this.pendingTimestamp);
        }
    }


    @Override
    public final void setSaveEnabled(boolean enabled) {
    }

    /**
     * Empty as well: this view shows no loading state while a story is saved.
     */
    @Override
    public final void reset() {
    }

}
