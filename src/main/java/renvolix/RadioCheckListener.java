/*
 * Handles radio selection for two screens, chosen by kind. Kind 0 stores the checked button's
 * label as the university of an EducationDialog's education, creating that object on first use.
 * Any other kind treats target as a ProfileCenterActivity: it records the chosen gender, closes
 * the gender dialog, reports the change when an account config holder exists, and saves the
 * profile.
 */
package renvolix;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garrilia.story.android.R;

import org.n.account.ui.view.EducationDialog;
import org.n.account.ui.view.ProfileCenterActivity;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public RadioCheckListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (this.kind) {
            case 0:
                // Reads the group's current selection rather than checkedId. A button must be
                // checked, since its text is read without a null check.
                int selectId = ((RadioGroup) group).getCheckedRadioButtonId();
                RadioButton selectRb = (RadioButton) ((EducationDialog) this.target).findViewById(selectId);
                if (((EducationDialog) this.target).education == null) {
                    ((EducationDialog) this.target).education = new University();
                }

                ((EducationDialog) this.target).education.university = selectRb.getText().toString();
                break;
            default:
                ProfileCenterActivity activity = (ProfileCenterActivity) this.target;
                int gender;
                // Male maps to 1, female to 2 and any other id to 0, and the same number is
                // reported as the trigger value.
                if (checkedId == R.id.gender_male_rb) {
                    gender = 1;
                } else if (checkedId == R.id.gender_female_rb) {
                    gender = 2;
                } else {
                    gender = 0;
                }

                ((ProfileCenterActivity) activity).editingProfile.sex = gender;
                activity.genderDialog.dismiss();
                // The event is sent only when the holder's fourth slot is set; the profile is
                // saved either way.
                if (MediaUtils.getHolder().fourth != null) {
                    String nameKey = "name_s";
                    String nameValue = "AC_op_profile";
                    String categoryKey = "category_s";
                    String categoryValue = "Update_gender";
                    Bundle bundle = CommonUtils6.bundleOfPairs(nameKey, nameValue, categoryKey, categoryValue);
                    String triggerKey = "trigger_s";
                    int trigger = gender;
                    String triggerValue = String.valueOf(trigger);
                    bundle.putString(triggerKey, triggerValue);
                    int eventId = 67244405;
                    ((AccountConfig) MediaUtils.getHolder().fourth).deliverResult(eventId, bundle);
                }

                activity.saveProfile(323, true);
                break;
        }

    }
}
