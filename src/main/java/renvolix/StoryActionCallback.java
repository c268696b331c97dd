/*
 * Ad event listener that serves four flows selected by kind, holding its inputs as untyped host,
 * data and extra and casting them per kind. Kind 0 uses an Activity, a loading dialog and an
 * ObjectHolder whose value is the placement name. Kind 1 uses a story detail fragment, a loading
 * dialog and a Story. Kind 2 uses MakeStoryActivity, MyStoryData and a String; any other kind does
 * the same with MakeStoryIntellectActivity. The caller must pass objects that match the kind, or
 * the casts throw ClassCastException.
 */
package renvolix;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garrilia.story.MainActivity;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.Story;
import com.garrilia.story.dialog.ADLoadingDialog;
import com.garrilia.story.dialog.UnLockTemplateRewardDialog;
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment;
import com.garrilia.story.zennovik.MakeStoryActivity;
import com.garrilia.story.zennovik.MakeStoryIntellectActivity;

import java.io.Serializable;

public final class StoryActionCallback implements AdEventListener2 {
    public final Object data;
    public final Object extra;
    public final int kind;
    public final Object host;

    /**
     * This constructor always produces kind 1.
     */
    public StoryActionCallback(ADLoadingDialog aDLoadingDialog, BaseStoryDetailFragment baseStoryDetailFragment, Story story) {
        this.kind = 1;
        this.data = aDLoadingDialog;
        this.host = baseStoryDetailFragment;
        this.extra = story;
    }

    @Override
    public final void onAdFailed() {
        int kind = this.kind;
        Object extra = this.extra;
        Object host = this.host;
        Object data = this.data;
        switch (kind) {
            case 0:
                // Kind 0 only closes the loading dialog when the ad fails.
                DialogUtils.dismissDialog((ADLoadingDialog) data);
                return;
            case 1:
                ADLoadingDialog aDLoadingDialog = (ADLoadingDialog) data;
                DialogUtils.dismissDialog(aDLoadingDialog);
                Fragment baseStoryDetailFragment = (BaseStoryDetailFragment) host;
                FragmentManager fragmentManager = baseStoryDetailFragment.getFragmentManager();
                // A fragment with no FragmentManager gets only the dialog dismissal; no reward
                // dialog is shown.
                if (fragmentManager != null) {
                    Story story = (Story) extra;
                    UnLockTemplateRewardDialog unLockTemplateRewardDialog = new UnLockTemplateRewardDialog();
                    // The reward dialog carries a dismiss action built from the same loading
                    // dialog, fragment and story.
                    unLockTemplateRewardDialog.onDismissCallback = new TaskAction(2, aDLoadingDialog, baseStoryDetailFragment, story, false);
                    unLockTemplateRewardDialog.show(fragmentManager, UnLockTemplateRewardDialog.class.getName());
                    return;
                }
                return;
            case 2:
                MyStoryData myStoryData = (MyStoryData) data;
                String str = (String) extra;
                MakeStoryActivity makeStoryActivity = (MakeStoryActivity) host;
                if (MakeStoryActivity.Companion.isDebug()) {
                    Log.d("make_story", "onAdFail");
                }
                // After a failed ad, non-pro users get the interstitial placement
                // "ZennovikAn_Inter_VC67" as a fallback. Pro users go straight to finishing the
                // compiled story.
                if (!makeStoryActivity.getBinding().proState.isPro()) {
                    // LOCK is a Kotlin Lazy, so the shared interstitial controller is created on
                    // first use. The completion callback is the kind 2 variant of
                    // MakeStoryCallback.
                    AdDisplayHelper.showAd((InterstitialAdController) ((kotlin.Lazy) InterstitialAdController.LOCK).getValue(),
                            makeStoryActivity, "ZennovikAn_Inter_VC67",
                            new MakeStoryCallback(makeStoryActivity, str, myStoryData, 0), makeStoryActivity, 4);
                    return;
                } else {
                    makeStoryActivity.finishWhenCompiled(str, myStoryData);
                    return;
                }
            default:
                MyStoryData myStoryData2 = (MyStoryData) data;
                String str2 = (String) extra;
                MakeStoryIntellectActivity makeStoryIntellectActivity = (MakeStoryIntellectActivity) host;
                boolean debug = MakeStoryIntellectActivity.DEBUG;
                // Same fallback as kind 2, but it uses the MakeStoryCallback variant 1 and
                // finishWhenCompile.
                if (!makeStoryIntellectActivity.getBinding().proState.isPro()) {
                    AdDisplayHelper.showAd((InterstitialAdController) ((kotlin.Lazy) InterstitialAdController.LOCK).getValue(),
                            makeStoryIntellectActivity, "ZennovikAn_Inter_VC67",
                            new MakeStoryCallback(makeStoryIntellectActivity, str2, myStoryData2, 1),
                            makeStoryIntellectActivity, 4);
                    return;
                } else {
                    makeStoryIntellectActivity.finishWhenCompile(str2, myStoryData2);
                    return;
                }
        }
    }

    @Override
    public final void onAdDismissed(boolean completed) {
        int kind = this.kind;
        Object data = this.data;
        Object extra = this.extra;
        Object host = this.host;
        switch (kind) {
            case 0:
                // Kind 0 reports the close for whatever placement name the ObjectHolder carries,
                // then closes the loading dialog.
                AdInterHelper.onAdClosed((Activity) host, (String) ((ObjectHolder) extra).value);
                DialogUtils.dismissDialog((ADLoadingDialog) data);
                return;
            case 1:
                BaseStoryDetailFragment baseStoryDetailFragment = (BaseStoryDetailFragment) host;
                Story story = (Story) extra;
                // completed is ignored in every branch. The album opens whether or not the ad
                // finished.
                baseStoryDetailFragment.openAlbumSelect(story);
                return;
            case 2:
                MakeStoryActivity makeStoryActivity = (MakeStoryActivity) host;
                // Kind 2 and the default kind report the close under the fixed interstitial
                // placement before finishing the compiled story.
                AdInterHelper.onAdClosed(makeStoryActivity, "ZennovikAn_Inter_VC67");
                String str = (String) extra;
                MyStoryData myStoryData = (MyStoryData) data;
                boolean debugEnabled = MakeStoryActivity.Companion.isDebug();
                makeStoryActivity.finishWhenCompiled(str, myStoryData);
                return;
            default:
                MakeStoryIntellectActivity makeStoryIntellectActivity = (MakeStoryIntellectActivity) host;
                AdInterHelper.onAdClosed(makeStoryIntellectActivity, "ZennovikAn_Inter_VC67");
                String str2 = (String) extra;
                MyStoryData myStoryData2 = (MyStoryData) data;
                boolean debugFlag = MakeStoryIntellectActivity.DEBUG;
                makeStoryIntellectActivity.finishWhenCompile(str2, myStoryData2);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        int kind = this.kind;
        Object data = this.data;
        switch (kind) {
            case 0:
                // Kinds 0 and 1 close the loading dialog once the ad shows. The other kinds only
                // read MainActivity.firstLaunch and take no action.
                DialogUtils.dismissDialog((ADLoadingDialog) data);
                return;
            case 1:
                DialogUtils.dismissDialog((ADLoadingDialog) data);
                return;
            case 2:
                boolean firstLaunch = MainActivity.firstLaunch;
                return;
            default:
                boolean isFirstLaunch = MainActivity.firstLaunch;
                return;
        }
    }

    /**
     * General constructor, where the caller picks the kind. A kind of 1 here would expect a
     * fragment as host and is not reachable with this Activity parameter.
     */
    public StoryActionCallback(Activity activity, Serializable serializable, Object obj, int i) {
        this.kind = i;
        this.host = activity;
        this.extra = serializable;
        this.data = obj;
    }
}
