/*
 * Text watcher that, after each edit, writes the parsed contents of a time field into the picker's
 * ClockTimeModel. Field 0 sets the minute directly, reduced modulo 60, and any other field value
 * goes through setHour. Empty text writes 0, and text that is not a number leaves the model
 * unchanged.
 */
package renvolix;

import android.text.Editable;
import android.text.TextUtils;

public final class TimeTextWatcher extends TextWatcherAdapter {

    public final int field;
    public final com.google.android.material.timepicker.h picker;

    /**
     * @param _field   The field of the model that this listener updates on text change.
     */
    public TimeTextWatcher(com.google.android.material.timepicker.h _picker, int _field) {
        field = _field;
        picker = _picker;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (field) {
            case 0: {
                ClockTimeModel minuteInputValidator2 = picker.c;
                try {
                    if (TextUtils.isEmpty(s)) {
                        minuteInputValidator2.minute = 0;
                    } else {
                        // For example, 75 stores 15, while -5 stays -5 because Java's % keeps the
                        // sign of the left operand.
                        minuteInputValidator2.minute = Integer.parseInt(s.toString()) % 60;
                    }
                } catch (NumberFormatException e) {
                    // Kept blank intentionally.
                }
                break;
            }
            default: {
                ClockTimeModel minuteInputValidator1 = picker.c;
                try {
                    if (TextUtils.isEmpty(s)) {
                        minuteInputValidator1.setHour(0);
                    } else {
                        // Unlike the minute branch, the value is passed on unreduced, so any range
                        // handling is left to setHour.
                        minuteInputValidator1.setHour(Integer.parseInt(s.toString()));
                    }
                } catch (NumberFormatException e) {
                    // Kept blank intentionally.
                }
                break;
            }
        }
    }
}
