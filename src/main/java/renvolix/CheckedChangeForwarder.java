/*
 * Radio-group listener that ignores which button was checked and asks the stored StoryDialog to
 * recompute its submit state on each change.
 */
package renvolix;

import android.widget.RadioGroup;

public final class CheckedChangeForwarder implements RadioGroup.OnCheckedChangeListener {
    public final StoryDialog target;

    public CheckedChangeForwarder(StoryDialog target) {
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        target.updateSubmitState();
    }
}
