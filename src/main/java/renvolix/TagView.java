package renvolix;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The holder of one tag in a TagFlowLayout: it wraps the view that the adapter built and keeps
 * whether the tag is checked, which its drawable state shows to views that duplicate it.
 */
public class TagView extends FrameLayout {

    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    public boolean checked;

    public TagView(Context context) {
        super(context);
    }

    public View getTagView() {
        return getChildAt(0);
    }

    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }
}
