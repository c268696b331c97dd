package renvolix;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a feed view (a template cover and its player, a promotion image) to a rounded rectangle of
 * its own size, with the feed's corner radius. kind tells which list made it.
 */
public final class ClipOutlineProvider extends ViewOutlineProvider {
    public final int kind;

    public ClipOutlineProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), StoryFeedDimens.cornerRadius);
    }
}
