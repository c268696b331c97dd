/*
 * Orders the MaterialButtons of one toggle group in three tiers: unchecked before checked, then
 * unpressed before pressed, then by child position in the group. Each tier is consulted only when
 * the tier before it ties.
 */
package renvolix;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

public final class ButtonOrderComparator implements Comparator {
    public final MaterialButtonToggleGroup group;

    public ButtonOrderComparator(final MaterialButtonToggleGroup group) {
        this.group = group;
    }

    @Override
    public int compare(Object first, Object second) {
        final MaterialButton button = (MaterialButton) first;
        final MaterialButton button2 = (MaterialButton) second;
        // Boolean.compareTo ranks false below true, so an unchecked button compares lower than a
        // checked one.
        int result = Boolean.valueOf(button.isChecked()).compareTo(button2.isChecked());
        if (result != 0) {
            return result;
        }

        result = Boolean.valueOf(button.isPressed()).compareTo(button2.isPressed());
        if (result != 0) {
            return result;
        }

        final MaterialButtonToggleGroup group = this.group;

        // Layout positions give the final tie-break: a button at index 1 against one at index 3
        // yields a negative result.
        final int index = group.indexOfChild(button);
        final int index2 = group.indexOfChild(button2);
        return Integer.valueOf(index).compareTo(index2);
    }
}
