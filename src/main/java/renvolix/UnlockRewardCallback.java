/*
 * Listens to reward ad events while a story template is being unlocked. Showing the ad dismisses
 * the loading dialog. A failed ad dismisses it and offers an UnLockTemplateRewardDialog whose
 * dismiss callback is a TaskRunnable6. A finished unlock moves on to album selection for type 0 or
 * to the TT editor for type 1.
 */
package renvolix;

import kotlin.Lazy;
import com.garrilia.story.zennovik.util.AncestralBean;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garrilia.story.base.fragment.BaseMVPFragment;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.dialog.ADLoadingDialog;
import com.garrilia.story.dialog.UnLockTemplateRewardDialog;
import com.garrilia.story.fragment.TTFragment;
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment;

/**
 * Serves two screens. Type 0 pairs a BaseStoryDetailFragment with a Context in extra. Type 1 pairs
 * a TTFragment with an AncestralBean. Every cast below relies on this pairing.
 */
public final class UnlockRewardCallback implements AdEventListener2 {
    public final int type;
    public final ADLoadingDialog loadingDialog;
    public final BaseMVPFragment fragment;
    public final Story story;
    public final Object extra;
    public final StoryTemplate template;

    /**
     * Type 1 constructor; the AncestralBean is stored in extra and cast back in the default
     * branches.
     */
    public UnlockRewardCallback(ADLoadingDialog loadingDialog, TTFragment fragment, Story story, AncestralBean payload, StoryTemplate template) {
        this.type = 1;
        this.loadingDialog = loadingDialog;
        this.fragment = fragment;
        this.story = story;
        this.extra = payload;
        this.template = template;
    }

    @Override
    public final void onAdFailed() {
        // The loading dialog is dismissed first in both branches. The reward dialog is built only
        // when the fragment returns a FragmentManager; with a null manager, nothing more is shown.
        switch (this.type) {
            case 0: {
                ADLoadingDialog loadingDialog = this.loadingDialog;
                DialogUtils.dismissSafely(loadingDialog);
                Fragment detailFragment = (BaseStoryDetailFragment) this.fragment;
                FragmentManager fragmentManager = detailFragment.getFragmentManager();
                if (fragmentManager != null) {
                    Context context = (Context) this.extra;
                    UnLockTemplateRewardDialog unLockTemplateRewardDialog = new UnLockTemplateRewardDialog();
                    // Type 0 uses the TaskRunnable6 constructor taking the loading dialog,
                    // context, template, story, detail fragment and a trailing 0.
                    unLockTemplateRewardDialog.onDismissCallback = new TaskRunnable6(loadingDialog, context, this.template, this.story, detailFragment, 0);
                    unLockTemplateRewardDialog.show(fragmentManager, UnLockTemplateRewardDialog.class.getName());
                }
                return;
            }
            default: {
                ADLoadingDialog loadingDialog = this.loadingDialog;
                DialogUtils.dismissSafely(loadingDialog);
                TTFragment ttFragment = (TTFragment) this.fragment;
                FragmentManager fragmentManager = ttFragment.getFragmentManager();
                if (fragmentManager != null) {
                    AncestralBean payload = (AncestralBean) this.extra;
                    UnLockTemplateRewardDialog unLockTemplateRewardDialog = new UnLockTemplateRewardDialog();
                    // Type 1 uses the other TaskRunnable6 constructor, taking the dialog,
                    // fragment, story, payload and template in that order.
                    unLockTemplateRewardDialog.onDismissCallback = new TaskRunnable6(loadingDialog, ttFragment, this.story, payload, this.template);
                    unLockTemplateRewardDialog.show(fragmentManager, UnLockTemplateRewardDialog.class.getName());
                }
                return;
            }
        }
    }

    /** The reward ad came to its end (its close): the unlocked template opens. */
    @Override
    public final void onUnlockFinished(boolean z) {
        int type = this.type;
        StoryTemplate template = this.template;
        Object extra = this.extra;
        Story story = this.story;
        BaseMVPFragment fragment = this.fragment;
        switch (type) {
            case 0: {
                CutoutCacheUtil instance = CutoutCacheUtil.INSTANCE;
                Context context = (Context) extra;
                boolean enabled = AppFlags.debug;
                // Album selection receives the context, the lazily created StoryContainer, the
                // template, the story and the detail fragment's useParams.
                CutoutCacheUtil.gotoAlbumSelect(context, (StoryContainer) ((Lazy) StoryContainer.lock).getValue(), template, story, ((BaseStoryDetailFragment) fragment).useParams);
                return;
            }
            default: {
                TTFragment ttFragment = (TTFragment) fragment;
                AncestralBean payload = (AncestralBean) extra;
                TTFragment.Companion companion = TTFragment.Companion;
                // The z flag does not affect either branch: the editor opens with story, payload
                // and template whatever its value.
                ttFragment.launchEditor(story, payload, template);
                return;
            }
        }
    }

    @Override
    public final void onAdImpression() {
        // Both types behave the same here: only the loading dialog is dismissed.
        switch (this.type) {
            case 0:
                DialogUtils.dismissSafely(this.loadingDialog);
                return;
            default:
                DialogUtils.dismissSafely(this.loadingDialog);
                return;
        }
    }

    /**
     * Type 0 constructor. Its argument order differs from type 1: context comes before template,
     * and story is last.
     */
    public UnlockRewardCallback(ADLoadingDialog loadingDialog, BaseStoryDetailFragment fragment, Context context, StoryTemplate template, Story story) {
        this.type = 0;
        this.loadingDialog = loadingDialog;
        this.fragment = fragment;
        this.extra = context;
        this.template = template;
        this.story = story;
    }
}
