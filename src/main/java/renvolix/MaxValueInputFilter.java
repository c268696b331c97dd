/*
 * Limits an input field to whole numbers no greater than maxValue by checking the text each edit
 * would produce.
 */
package renvolix;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制EditText 输入最大数量
 */
public final class MaxValueInputFilter implements InputFilter {
    public final int maxValue;

    public MaxValueInputFilter(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            StringBuilder inputString = new StringBuilder(dest);
            // Builds the text as it would read after the edit; e.g. with max 100 and a field
            // holding "10", typing "5" gives 105, so the edit is refused.
            inputString.replace(dstart, dend, source.subSequence(start, end).toString());

            int num = Integer.parseInt(inputString.toString());
            // An empty return drops the inserted characters, while null keeps the edit as typed.
            if (num > this.maxValue) {
                return "";
            }else{
                return null;
            }
        } catch (NumberFormatException nfe) {
        }
        // Text that is not a valid int, such as a lone minus sign or a number beyond int range, is
        // refused the same way.
        return "";
    }
}
