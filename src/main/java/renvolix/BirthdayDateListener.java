/*
 * Takes a date picked in a DatePickerDialog and stores it on the profile being edited as a US
 * month/day/year string. It then saves the profile and, when the holder's fourth slot is set,
 * reports the update there as an event bundle.
 */
package renvolix;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.n.account.ui.view.ProfileCenterActivity;

public final class BirthdayDateListener implements DatePickerDialog.OnDateSetListener {
    public final ProfileCenterActivity activity;
    public final Calendar calendar;

    public BirthdayDateListener(ProfileCenterActivity profileCenterActivity, Calendar calendar) {
        this.activity = profileCenterActivity;
        this.calendar = calendar;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker's month is zero-based, as Calendar expects; for example 2000, 0, 5 formats to
        // 01/05/2000.
        this.calendar.set(year, month, dayOfMonth);
        String format = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(this.calendar.getTime());
        this.activity.editingProfile.birthdate = format;
        this.activity.saveProfile(324, true);
        if (MediaUtils.getHolder().fourth != null) {
            Bundle bundle = CommonUtils6.bundleOfPairs("name_s", "AC_op_profile", "category_s", "Update_birthday");
            // The formatted date itself is sent as the trigger value.
            bundle.putString("trigger_s", format);
            ((AccountConfig) MediaUtils.getHolder().fourth).deliverResult(67244405, bundle);
        }
    }
}
