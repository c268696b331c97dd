/*
 * Runs one of the story editor's actions on its activity, chosen by the action code, and returns
 * Unit so it can serve as a no-argument Kotlin callback. The codes cover export and compile,
 * greying out the export button, the watermark-removal flow, resetting export state, closing,
 * opening the subscription screen, marking the retain dialog as shown, saving a draft and opening
 * the live-wallpaper preview. Most branches read or write the activity's fields and its view
 * binding, so they belong on the main thread.
 */
package renvolix;

import kotlin.Lazy;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.activity.PreviewLiveWallpaperActivity;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.dialog.RewardVideoForExportDialog;
import com.garrilia.story.statistics.CommonStatistickKt;
import com.garrilia.story.zennovik.MakeStoryActivity;
import com.garrilia.story.widget.LoadingDialog;

import java.util.HashMap;
import kotlin.Unit;

public final class MakeStoryAction implements ZeroArgFunction {
    public final int action;
    public final MakeStoryActivity activity;

    public MakeStoryAction(MakeStoryActivity makeStoryActivity, int i) {
        this.action = i;
        this.activity = makeStoryActivity;
    }

    @Override
    public final Object invoke() {
        MakeStoryActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.onExportClick();
                CommonStatistickKt.logNewGuide("template_edit_guide", "retain_export");
                return Unit.INSTANCE;
            case 1:
                // Code 1 prepares before compiling; the default branch compiles without that step.
                activity.prepareCompile();
                MakeStoryActivity.startCompile(activity);
                return Unit.INSTANCE;
            case 2: {
                // Code 2 locks the UI: it shows the overlay if one exists, hides the watermark,
                // and disables the export button and recolours it.
                View view = activity.overlayView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                activity.getBinding().videoWindow.binding.flWatermark.setVisibility(View.GONE);
                activity.getBinding().titleBar.exportText.setEnabled(false);
                activity.getBinding().titleBar.exportText.setBackground(activity.getDrawable(com.garrilia.story.android.R.drawable.bg_round12_solid_47454b));
                activity.getBinding().titleBar.exportText.setTextColor(activity.getResources().getColor(com.garrilia.story.android.R.color.color_9F9DA1));
                return Unit.INSTANCE;
            }
            case 3: {
                // Code 3 does nothing when ClickThrottle refuses the click, so rapid repeat taps
                // are dropped.
                if (ClickThrottle.canTrigger()) {
                    if (activity.loadingAD) {
                        CommonStatistickKt.logNewGuide("template_edit_guide", "watermark");
                    }
                    // While loadingAD is set and the experiment value is 1 (also its default), the
                    // watermark is cleared with a toast. In that case the VIP and reward checks
                    // below are skipped entirely.
                    if (activity.loadingAD) {
                        SystemClock.elapsedRealtime();
                        if (ExperimentConfig.getInt("YGjKr7t", 1) == 1) {
                            activity.getBinding().videoWindow.clearWatermark();
                            ToastUtils.showToastForDuration(activity, com.garrilia.story.android.R.string.first_export_no_water_mark, 0);
                            return Unit.INSTANCE;
                        }
                    }
                    // VIP users and holders of the yearly watermark subscription get the watermark
                    // removed directly. Others get a reward video while the watermark reward ad is
                    // enabled, and the subscription screen otherwise.
                    if (!SubHelper.instance.isVip() && !SubHelper.hasProSku("subs_yearly_watermark")) {
                        if (AppSupport.isRewardAvailable()) {
                            RewardedAdPresenter rewardPresenter = activity.editorModule;
                            // If a reward ad is already loading, the tap has no effect apart from
                            // a debug log.
                            if (rewardPresenter != null && rewardPresenter.isLoading) {
                                if (MakeStoryActivity.DEBUG) {
                                    Log.d("make_story", "mRewardPresenter?.isLoadAd----");
                                }
                            } else {
                                // Otherwise a reward dialog is built from the bundle that
                                // TextHelper.bundleInt makes from 1 and "scenes". Its listeners
                                // act on this activity and cancellation is prevented. The dialog
                                // is kept in activity.rewardVideoDialog before it is shown.
                                Bundle bundle = TextHelper.bundleInt(1, "scenes");
                                RewardVideoForExportDialog rewardVideoForExportDialog = new RewardVideoForExportDialog();
                                rewardVideoForExportDialog.setArguments(bundle);
                                rewardVideoForExportDialog.rewardListener = new WatermarkRewardListener2(activity);
                                rewardVideoForExportDialog.closeListener = new WatermarkCloseListener(activity);
                                rewardVideoForExportDialog.preventCancel();
                                activity.rewardVideoDialog = rewardVideoForExportDialog;
                                rewardVideoForExportDialog.show(activity.getSupportFragmentManager(), RewardVideoForExportDialog.class.getName());
                            }
                        } else {
                            activity.mapResolutionToCode("watermark", activity.templateId);
                        }
                    } else {
                        activity.getBinding().videoWindow.clearWatermark();
                    }
                }
                return Unit.INSTANCE;
            }
            case 4:
                // Code 4 clears the export flags before resetting the definition and refreshing
                // the export button. It then attaches a new click listener with code 0 to the
                // export text.
                activity.exportFlags = 0;
                activity.resetDefinition();
                activity.refreshExportButton();
                activity.getBinding().titleBar.exportText.setOnClickListener(new MakeStoryClickListener(activity, 0));
                return Unit.INSTANCE;
            case 5:
                activity.closeEditor();
                CommonStatistickKt.logNewGuide("template_edit_guide", "retain_close");
                return Unit.INSTANCE;
            case 6:
                // Code 6 sets pendingCode to 3 before opening the subscription screen for a
                // result, passing 8 as the last argument.
                activity.pendingCode = 3;
                ServiceDispatcher.startSubscriptionForResultWithDefault(activity, "filter_template", activity.source, 8);
                return Unit.INSTANCE;
            case 7:
                activity.retainDialogShown = true;
                CommonStatistickKt.logNewGuide("template_edit_guide", "retain_show");
                return Unit.INSTANCE;
            case 8: {
                // Code 8 creates the loading dialog only once and reuses it on later calls; it is
                // made cancelable only when it is created.
                if (activity.loadingDialog == null) {
                    activity.loadingDialog = new LoadingDialog();
                    activity.loadingDialog.updateCancelable(true);
                }
                LoadingDialog loadingDialog = activity.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.showWithDebounce(activity.getSupportFragmentManager());
                }
                NvsStreamingContext instance = NvsStreamingContext.getInstance();
                // Streaming is stopped before a frame is grabbed at the current position at 1/1
                // scale. The bitmap is then handed to the draft save.
                instance.stop();
                Bitmap grabImageFromTimeline = instance.grabImageFromTimeline(activity.timeline, activity.currentPosition, new NvsRational(1, 1));
                MakeStoryPresenter exportPresenter = activity.compilePresenter;
                if (exportPresenter != null) {
                    // The story container comes from a lazily created shared instance.
                    StoryContainer container = ((StoryContainer) ((Lazy) StoryContainer.lock).getValue());
                    NvsTimeline timeline = activity.timeline;
                    // The save runs only when there is a presenter, a container, a template and a
                    // timeline. The paid flag and pay type come from the story if it is present,
                    // otherwise from the saved story. With neither, it returns without saving.
                    if (container != null) {
                        StoryTemplate template = container.template;
                        if (template != null) {
                            Story story = container.story;
                            MyStoryData myStory = container.draftData;
                            int payed;
                            if (story != null) {
                                payed = story.isPayed();
                            } else {
                                if (myStory == null) {
                                    return Unit.INSTANCE;
                                }
                                payed = myStory.getStoryIsPayed();
                            }
                            int payType;
                            if (story != null) {
                                payType = story.getPayType();
                            } else {
                                if (myStory == null) {
                                    return Unit.INSTANCE;
                                }
                                payType = myStory.getStoryPayType();
                            }
                            if (timeline != null) {
                                // Saves the edit to drafts: the checks above and the task's captures are saveTemplateToDraft's.
                                exportPresenter.saveTemplateToDraft(container, timeline, grabImageFromTimeline);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // Code 9 dismisses the progress dialog first, whatever the outcome.
                DialogUtils.dismissDialog(activity.progressDialog);
                String str2 = activity.wallpaperPath;
                // A null or empty wallpaper path counts as failure, and then only the failure
                // toast is shown.
                if (str2 != null && str2.length() != 0) {
                    // The path is stored under sp_key_set_live_wallpaper_path before the preview
                    // activity is opened with it as the path extra.
                    MmkvStore.putValue(activity.wallpaperPath, "sp_key_set_live_wallpaper_path");
                    String path = activity.wallpaperPath;
                    Intent intent = new Intent(activity, PreviewLiveWallpaperActivity.class);
                    intent.putExtra("path", path);
                    activity.startActivity(intent);
                    Story story = ((StoryContainer) ((Lazy) StoryContainer.lock).getValue()).story;
                    if (story != null) {
                        long id = story.getId();
                        HashMap<Long, Integer> hadUnlockHdList = activity.getBinding().bottomArea.getHadUnlockHdList();
                        if (hadUnlockHdList != null) {
                            HashMap<Long, Integer> currentList = activity.getBinding().bottomArea.getHadUnlockHdList();
                            Integer unlocked;
                            int definition;
                            // An existing entry for the story is kept, and only an absent one
                            // takes the current export flags. For example, story 42 with no entry
                            // and exportFlags 2 stores 42 to 2, while an existing entry of 1 stays
                            // 1.
                            if (currentList != null && (unlocked = currentList.get(id)) != null) {
                                definition = unlocked;
                            } else {
                                definition = activity.exportFlags;
                            }
                            hadUnlockHdList.put(id, definition);
                        }
                    }
                    // XOR toggles the exported bits in the temporary definition: a value of 6 with
                    // exportFlags 2 gives 4. The flags are then cleared, so the next export starts
                    // from 0.
                    activity.getBinding().bottomArea.setTempDefinition(activity.getBinding().bottomArea.getTempDefinition() ^ activity.exportFlags);
                    activity.exportFlags = 0;
                } else {
                    ToastUtils.showToastForDuration(activity, com.garrilia.story.android.R.string.reward_load_failure_toast, 0);
                }
                return Unit.INSTANCE;
            }
            default:
                // Codes not handled above compile directly, without the prepareCompile call made
                // by code 1.
                MakeStoryActivity.startCompile(activity);
                return Unit.INSTANCE;
        }
    }
}
