// CheckedChangeListener's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's CheckedChangeListener.java, with the lines that enclose them; the fields and constructors that
// they read are CheckedChangeListener's, which keeps its other roles. Left out of the build.
package renvolix;

import android.widget.CompoundButton;
import com.google.android.material.chip.ChipGroup;

public final class CheckedChangeListenerLeftOut implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        switch (this.mode) {
            case 0:
                final ChipGroup chipGroup = (ChipGroup)this.group;
                // While m is set, check changes are ignored entirely.
                if (chipGroup.m) {
                    break;
                }
                // When no chip is left checked and i is set, the chip just unchecked is checked
                // again through c, and its id is stored in l.
                if (chipGroup.getCheckedChipIds().isEmpty() && chipGroup.i) {
                    chipGroup.c(compoundButton.getId(), true);
                    chipGroup.l = compoundButton.getId();
                    break;
                }
                final int id = compoundButton.getId();
                final int l = chipGroup.l;
                if (b) {
                    // -1 is the value treated as no id in l. When h is set, the chip stored in l
                    // is passed to c with false before a records the new id.
                    if (l != -1 && l != id && chipGroup.h) {
                        chipGroup.c(l, false);
                    }
                    ChipGroup.a(chipGroup, id);
                    break;
                }
                // Unchecking the chip stored in l passes -1 to a; unchecking any other chip
                // changes nothing.
                if (l == id) {
                    ChipGroup.a(chipGroup, -1);
                    break;
                }
                break;
        }
    }
}
