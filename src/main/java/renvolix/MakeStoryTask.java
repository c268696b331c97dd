/*
 * Function object whose kind picks one of four actions on a MakeStoryIntellectActivity. Kind 0
 * builds and returns a template adapter. Kind 1 dismisses the download dialog. Kind 2 leaves the
 * screen. Any other kind handles the watermark-removal tap. Every branch except 0 returns Unit.
 */
package renvolix;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.garrilia.story.MainActivity;
import com.garrilia.story.dialog.RewardVideoForExportDialog;
import com.garrilia.story.zennovik.MakeStoryIntellectActivity;
import com.garrilia.story.zennovik.adapter.IntellectTemplateAdapter;

public final class MakeStoryTask implements ZeroArgFunction<kotlin.Unit> {

    public final MakeStoryIntellectActivity activity;
    public final int kind;

    public MakeStoryTask(MakeStoryIntellectActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int mode = kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Any kind other than 0, 1 or 2 falls into the default branch, not just 3.
        switch (mode) {
            case 0: {
                MakeStoryIntellectActivity activity = this.activity;
                boolean debug = MakeStoryIntellectActivity.DEBUG;
                return new IntellectTemplateAdapter(activity);
            }
            case 1:
                DialogUtils.dismiss(this.activity.getDownloadDialog());
                return unit;
            case 2: {
                MakeStoryIntellectActivity activity = this.activity;
                boolean debug = MakeStoryIntellectActivity.DEBUG;
                // Template resources are released before either exit path, so both finishing and
                // the jump to MainActivity happen after the release.
                activity.releaseTemplateResources();
                if (activity.isFromEditor()) {
                    activity.finish();
                } else {
                    // When the screen was not opened from the editor, it opens MainActivity and
                    // passes the entry type as its ordinal under from_type, then finishes.
                    Intent intent2 = new Intent(activity, MainActivity.class);
                    intent2.putExtra("from_type", activity.fromType.ordinal());
                    intent2.addFlags(67108864 | 536870912);
                    activity.startActivity(intent2);
                    activity.finish();
                }
                return unit;
            }
            default: {
                MakeStoryIntellectActivity activity = this.activity;
                boolean debug = MakeStoryIntellectActivity.DEBUG;
                // If the throttle refuses the tap, nothing else runs and Unit is returned.
                if (ClickThrottle.canTrigger()) {
                    StoryEditor editor = activity.getCurrentTemplate();
                    // Both the editor and its story template must exist; otherwise the tap is
                    // ignored.
                    if (editor != null && editor.getStoryTemplate() != null) {
                        // VIP status or the yearly watermark subscription hides the watermark
                        // straight away, with no ad.
                        if (SubHelper.instance.isVip() || SubHelper.hasProSku("subs_yearly_watermark")) {
                            activity.getBinding().videoWindow.hideWatermarkView();
                        } else if (AppSupport.isRewardAvailable()) {
                            RewardedAdPresenter task = activity.getExportTask();
                            // A reward dialog opens only when there is no export task or it is not
                            // loading, so taps during a load do not stack dialogs. In debug builds
                            // that case is only logged.
                            if (task == null || !task.isLoading) {
                                Bundle args = TextHelper.bundleInt(1, "scenes");
                                RewardVideoForExportDialog dialogFragment = new RewardVideoForExportDialog();
                                dialogFragment.setArguments(args);
                                // Both listeners and preventCancel are set, and the dialog is
                                // stored on the activity, before show is called.
                                dialogFragment.rewardListener = new ExportRewardCallback(activity);
                                dialogFragment.closeListener = new RewardExportListener(activity);
                                dialogFragment.preventCancel();
                                activity.setRewardVideoDialog(dialogFragment);
                                dialogFragment.show(activity.getSupportFragmentManager(), RewardVideoForExportDialog.class.getName());
                            } else if (MakeStoryIntellectActivity.DEBUG) {
                                Log.d("make_story_intellect", "mRewardPresenter?.isLoadAd----");
                            }
                        } else {
                            // With no subscription and no reward available, the outcome is left to
                            // resolveRewardType with the watermark key, the template id and
                            // ExportMode.USE.
                            activity.resolveRewardType("watermark", activity.getTemplateId(), ExportMode.USE);
                        }
                    }
                }
                return unit;
            }
        }
    }
}
