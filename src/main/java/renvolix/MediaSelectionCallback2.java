/*
 * A one-argument function that takes a RecyclerView, asks GuideController to update its target
 * rectangle from the fragment's activity, and returns Unit. Both type codes do the same thing. Any
 * argument that is not a RecyclerView throws ClassCastException at the cast.
 */
package renvolix;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.album.select.MediaSelectionFragment;
import kotlin.Unit;

public final class MediaSelectionCallback2 implements ParamFunction {

    public final int type;

    public final GuideController guideController;

    public final MediaSelectionFragment fragment;

    public MediaSelectionCallback2(GuideController guideController, MediaSelectionFragment mediaSelectionFragment, int i) {
        this.type = i;
        this.guideController = guideController;
        this.fragment = mediaSelectionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        Fragment fragment = this.fragment;
        GuideController guideController = this.guideController;
        RecyclerView recyclerView = (RecyclerView) obj;
        switch (i) {
            case 0:
                // getActivity() is null while the fragment is not attached, and that null goes to
                // updateTargetRect as it is.
                guideController.updateTargetRect(fragment.getActivity());
                return unit;
            default:
                guideController.updateTargetRect(fragment.getActivity());
                return unit;
        }
    }
}
