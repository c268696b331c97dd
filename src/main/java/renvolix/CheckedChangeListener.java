package renvolix;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.ChipGroup;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 treats group as a ChipGroup. Any other value treats it as the editview b.
     */
    public final int mode;
    public final ViewGroup group;

    public CheckedChangeListener(final ViewGroup viewGroup, final int mode) {
        this.mode = mode;
        this.group = viewGroup;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        switch (this.mode) {
            default: {
                final com.veltatix.myvideo.view.editview.b editHolder = (com.veltatix.myvideo.view.editview.b)this.group;
                final ProgressHandler e = editHolder.e;
                if (e != null) {
                    // The value passed is the inverse of d's checked state, not the b argument.
                    e.onProgress(editHolder.g, editHolder.d.isChecked() ^ true);
                    break;
                }
                break;
            }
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
