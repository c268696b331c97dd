package renvolix;

import com.garrilia.story.zennovik.widget.StoryEditStickerView;

import kotlin.Unit;

/**
 * The sticker panel's two store actions. Kind 0 is the list's add item: the sticker store opens.
 * Kind 1 is the store's OK: the store closes and the list takes its place again.
 */
public final class StickerViewCallback implements ZeroArgFunction<Unit> {
    public final StoryEditStickerView view;
    public final int kind;

    public StickerViewCallback(StoryEditStickerView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            view.showStore();
        } else {
            view.updateStoreVisibility(false);
        }
        return Unit.INSTANCE;
    }
}
