package renvolix;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.garrilia.story.adapter.MyStoryAdapter;
import com.garrilia.story.adapter.TemplateDraftAdapter;
import com.garrilia.story.adapter.holder.TemplateViewHolder;
import com.garrilia.story.dialog.AnchorGlobalActivityDialog;
import com.veltatix.myvideo.adapter.AnimationAdapter;

/**
 * Clips a view to a rounded rectangle of its own size, with the corner radius of the screen part
 * that owns it; kind tells which part that is.
 */
public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final Object owner;
    public final int kind;

    public RoundOutlineProvider(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    private float getCornerRadius() {
        switch (kind) {
            case 0:
                return ((AnchorGlobalActivityDialog) owner).getCornerRadius();
            case 1:
                return ((AnimationAdapter) owner).cornerRadius;
            case 3:
                return ((MyStoryAdapter) owner).cornerRadius;
            case 4:
                return ((TemplateDraftAdapter) owner).cornerRadius;
            case 6:
                return ((TemplateViewHolder) owner).cornerRadius;
            default:
                return 0f;
        }
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), getCornerRadius());
    }
}
