/*
 * Callback for a profile-center activity's requests, with mode choosing the behaviour: mode 0
 * handles a profile save and every other mode an unbind, as the R.string.save and R.string.unbind
 * texts show. onStart and onFinish show and dismiss the activity's loading view in both modes.
 * onSuccess commits the edited profile by calling saveToDatabase and then replacing savedProfile
 * with a clone of editingProfile, and refreshes labels. onError in mode 0 discards the edits by
 * recloning savedProfile. Every toast-style message goes through the ChannelConfig in
 * MediaUtils.getHolder().third and is skipped when that holder is null.
 */
package renvolix;

import org.n.account.core.model.BindInfo;

import android.text.TextUtils;
import android.widget.TextView;

import com.garrilia.story.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.n.account.ui.view.ProfileCenterActivity;

public final class ProfileUpdateCallback implements AdCallback3 {

    public final int mode;
    public final ProfileCenterActivity activity;
    /**
     * Chooses which label onSuccess refreshes in mode 0, and is handed to updateBindingText in the
     * other mode.
     */
    public final int requestCode;

    public ProfileUpdateCallback(ProfileCenterActivity activity, int requestCode, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void onStart() {
        // Both branches do the same thing, as they also do in onFinish.
        switch (this.mode) {
            case 0:
                this.activity.showLoading("", false);
                return;
            default:
                this.activity.showLoading("", false);
                return;
        }
    }

    @Override
    public final void onError(int code, String reason) {
        switch (this.mode) {
            case 0:
                ProfileCenterActivity activity = this.activity;
                // Roll the edited profile back to the last saved state
                activity.editingProfile = (UserProfile) activity.savedProfile.clone();
                if (MediaUtils.getHolder().third != null) {
                    // Code -4114 picks the network-error text and code 2 the exceed-error text;
                    // any other code gets the unknown-error text. All three pass -4116 to
                    // handleErrorCode unchanged. When third is null the rollback above still
                    // happens but no message is shown.
                    if (code == -4114) {
                        ((ChannelConfig) MediaUtils.getHolder().third).handleErrorCode(activity.getApplicationContext(), -4116, activity.getString(R.string.common_network_error, activity.getString(R.string.save)));
                    } else if (code == 2) {
                        ((ChannelConfig) MediaUtils.getHolder().third).handleErrorCode(activity.getApplicationContext(), -4116, activity.getString(R.string.common_exceed_error));
                    } else {
                        ((ChannelConfig) MediaUtils.getHolder().third).handleErrorCode(activity.getApplicationContext(), -4116, activity.getString(R.string.common_unknown_error, activity.getString(R.string.save)));
                    }
                }
                return;
            default:
                ProfileCenterActivity activity2 = this.activity;
                // Code 40019 shows a tips dialog and returns before the holder check, so it
                // appears even when third is null. Profile state is not rolled back in this mode.
                if (code == 40019) {
                    activity2.showTipsDialog(0, activity2.getString(R.string.account_unbind_error), activity2.getString(R.string.default_sure), null);
                    return;
                }
                if (MediaUtils.getHolder().third != null) {
                    if (code == -4114) {
                        ((ChannelConfig) MediaUtils.getHolder().third).handleErrorCode(activity2.getApplicationContext(), -4116, activity2.getString(R.string.common_network_error, activity2.getString(R.string.unbind)));
                        return;
                    } else {
                        ((ChannelConfig) MediaUtils.getHolder().third).handleErrorCode(activity2.getApplicationContext(), -4116, activity2.getString(R.string.common_unknown_error, activity2.getString(R.string.unbind)));
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0:
                this.activity.dismissLoading();
                return;
            default:
                this.activity.dismissLoading();
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        String address;
        int genderRes = 0;
        int mode = this.mode;
        int requestCode = this.requestCode;
        ProfileCenterActivity activity = this.activity;
        switch (mode) {
            case 0:
                String result = (String) obj;
                // Set before the guard below, so it becomes true even when the activity is
                // finishing or a profile is null.
                activity.initialized = true;
                // If either profile is missing or the activity is finishing, nothing below runs
                // and no success message is shown.
                if (activity.savedProfile != null && activity.editingProfile != null && !activity.isFinishing()) {
                    // The account nickname is copied and updateProfile called only when the
                    // nickname actually changed; TextUtils.equals treats two nulls as equal, so
                    // null to null counts as unchanged.
                    if (activity.userInfo != null && !TextUtils.equals(activity.savedProfile.nickname, activity.editingProfile.nickname)) {
                        Account2 account = activity.userInfo;
                        account.nickname = activity.editingProfile.nickname;
                        account.updateProfile(activity);
                    }
                    // The UPDATE_INFO action is sent and updateProgress gets the edited profile
                    // before the save, so both see the new values.
                    AccountActionReceiver.sendAction(activity, "org.njord.account.action.UPDATE_INFO");
                    activity.updateProgress(activity.editingProfile);
                    // Order matters: saveToDatabase needs the old savedProfile alongside the edited
                    // one, so it must run before savedProfile is replaced by the clone.
                    activity.savedProfile.saveToDatabase(activity, activity.editingProfile, false);
                    activity.savedProfile = (UserProfile) activity.editingProfile.clone();
                    // Refresh only the field that was edited
                    switch (requestCode) {
                        // Two switches test the same requestCode: 309 to 313 here and 320 to 324
                        // below do not overlap, so at most one label changes, and an unlisted code
                        // refreshes none.
                        case 309:
                            activity.nameTv.setText(activity.editingProfile.nickname);
                            break;
                        case 310:
                            TextView textView = activity.regionTv;
                            // Region text comes from selectedRegion, not from editingProfile; a
                            // null region gives an empty label.
                            RegionInfo regionInfo = activity.selectedRegion;
                            textView.setText(regionInfo != null ? regionInfo.name : "");
                            break;
                        case 311:
                            activity.whatsUpTv.setText(activity.editingProfile.selfIntro);
                            break;
                        case 312:
                            activity.idTv.setText(activity.editingProfile.userName);
                            break;
                        case 313:
                            ArrayList hobbies = activity.editingProfile.hobbies;
                            // With null hobbies the label keeps its old text.
                            if (hobbies != null) {
                                activity.hobbiesTv.setText(CoroutineLauncher.joinItems(hobbies));
                                break;
                            }
                            break;
                    }
                    switch (requestCode) {
                        case 320:
                            activity.educationTv.setText(activity.editingProfile.education.toString());
                            break;
                        case 321:
                            TextView textView2 = activity.addressTv;
                            address = activity.editingProfile.address.address;
                            // A null address string is shown as an empty label.
                            textView2.setText(address != null ? address : "");
                            break;
                        case 322:
                            activity.occupationTv.setText(activity.editingProfile.workExp);
                            break;
                        case 323:
                            TextView textView3 = activity.genderTv;
                            int gender = activity.editingProfile.sex;
                            // Sex 1 maps to the male text and 2 to the female text; any other
                            // value, including 0, shows the secrecy text.
                            if (gender == 1) {
                                genderRes = R.string.gender_male;
                            } else if (gender == 2) {
                                genderRes = R.string.gender_female;
                            } else {
                                genderRes = R.string.gender_secrecy;
                            }
                            textView3.setText(genderRes);
                            break;
                        case 324:
                            // Locale.US fixes how the numeric date pattern is parsed and printed,
                            // whatever the device locale.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                            try {
                                Date parse = simpleDateFormat.parse(activity.editingProfile.birthdate);
                                // The same formatter is reused with a new pattern: 03/07/1990
                                // parses as March 7 and prints as 1990-03-07. A birthdate that
                                // fails to parse leaves the label unchanged and still reaches the
                                // success message.
                                simpleDateFormat.applyPattern("yyyy-MM-dd");
                                activity.birthdayTv.setText(simpleDateFormat.format(parse));
                                break;
                            } catch (Exception unused) {
                                break;
                            }
                    }
                    if (MediaUtils.getHolder().third != null) {
                        ((ChannelConfig) MediaUtils.getHolder().third).handleErrorCode(activity.getApplicationContext(), -4116, activity.getString(R.string.common_success, activity.getString(R.string.save)));
                        return;
                    }
                    return;
                }
                return;
            default:
                BindInfo bindResult = (BindInfo) obj;
                // Unbind success updates the label through updateBindingText, then saves and
                // clones in the same order as mode 0. Only isFinishing is checked here, so
                // savedProfile and editingProfile must already be non-null.
                if (!activity.isFinishing()) {
                    activity.updateBindingText(requestCode, null, false);
                    activity.savedProfile.saveToDatabase(activity, activity.editingProfile, false);
                    activity.savedProfile = (UserProfile) activity.editingProfile.clone();
                    if (MediaUtils.getHolder().third != null) {
                        ((ChannelConfig) MediaUtils.getHolder().third).handleErrorCode(activity.getApplicationContext(), -4116, activity.getString(R.string.common_success, activity.getString(R.string.unbind)));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
