/*
 * Restores a saved horizontal scroll position. It looks up the offset stored for the given
 * position in the tag container's offsets map, falling back to 0 when the key is absent. It then
 * writes that offset into the shared IntBox, so the caller sees it too, and scrolls the scroll
 * view to that x with y at 0.
 */
package renvolix;

import com.garrilia.story.fragment.TemplateMainFragment;

import java.util.HashMap;

public final class TemplateScrollInvoker implements ZeroArgFunction {
    public final IntBox offset;
    public final TemplateMainFragment fragment;
    public final int position;

    public TemplateScrollInvoker(IntBox intBox, TemplateMainFragment templateMainFragment, int i) {
        this.offset = intBox;
        this.fragment = templateMainFragment;
        this.position = i;
    }

    @Override // renvolix.ZeroArgFunction
    public final Object invoke() {
        HashMap scrollOffsets = this.fragment.getBinding().scrollTagContainer.offsets;
        this.offset.value = scrollOffsets.containsKey(Integer.valueOf(this.position)) ? ((Integer) scrollOffsets.get(Integer.valueOf(this.position))).intValue() : 0;
        this.fragment.getBinding().scrollView.scrollTo(this.offset.value, 0);
        return kotlin.Unit.INSTANCE;
    }
}
