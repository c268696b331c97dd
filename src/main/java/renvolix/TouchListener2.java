package renvolix;

import com.garrilia.story.zennovik.widget.StoryVideoIntellectWindow;
import com.garrilia.story.widget.TextDrawRect;

/**
 * Hands the text frame's gestures of the intellect video window to the window's listeners, as
 * StoryWindowCallbacks does for StoryVideoWindow.
 */
public final class TouchListener2 implements TextDrawRect.TransformListener {

    public final StoryVideoIntellectWindow window;

    public TouchListener2(StoryVideoIntellectWindow window) {
        this.window = window;
    }

    @Override
    public final void onZoom(TextLayoutItem textLayoutItem) {
        ParamFunction<TextLayoutItem, kotlin.Unit> paramFunction = this.window.getOnTimeIconClickListener();
        if (paramFunction != null) {
            paramFunction.invoke(textLayoutItem);
        }
    }

    @Override
    public final void onTransformChanged(TextLayoutItem textLayoutItem) {
        ParamFunction<TextLayoutItem, kotlin.Unit> paramFunction = this.window.getOnRefreshRenderListener();
        if (paramFunction != null) {
            paramFunction.invoke(textLayoutItem);
        }
    }

    @Override
    public final void onEdit(TextLayoutItem textLayoutItem) {
        ParamFunction<TextLayoutItem, kotlin.Unit> paramFunction = this.window.getOnEditIconClickListener();
        if (paramFunction != null) {
            paramFunction.invoke(textLayoutItem);
        }
    }

    @Override
    public final void onTouchReleased() {
        ZeroArgFunction<kotlin.Unit> zeroArgFunction = this.window.getOnTouchOutSideClickListener();
        if (zeroArgFunction != null) {
            zeroArgFunction.invoke();
        }
    }

    @Override
    public final void onDelete(TextLayoutItem textLayoutItem) {
        ParamFunction<TextLayoutItem, kotlin.Unit> paramFunction = this.window.getOnDeleteIconClickListener();
        if (paramFunction != null) {
            paramFunction.invoke(textLayoutItem);
        }
    }
}
