package renvolix;

import com.garrilia.story.zennovik.widget.StoryVideoWindow;
import com.garrilia.story.widget.TextDrawRect;

public final class StoryWindowCallbacks implements TextDrawRect.TransformListener {

    public final StoryVideoWindow window;

    public StoryWindowCallbacks(StoryVideoWindow storyVideoWindow) {
        this.window = storyVideoWindow;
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
