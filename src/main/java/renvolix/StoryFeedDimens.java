/*
 * Shared dimensions for the story feed. cornerRadius is read once in pixels from
 * story_feed_corner_radius through AppHolder's context when the class loads, so
 * AppHolder.INSTANCE.context must already be set before first use.
 */
package renvolix;

import android.content.res.Resources;

import com.garrilia.story.android.R;

public abstract class StoryFeedDimens {
    public static final float cornerRadius;

    static {
        Resources resources = AppHolder.INSTANCE.context.getResources();
        cornerRadius = resources.getDimensionPixelSize(R.dimen.story_feed_corner_radius);
    }

    public static final ClipOutlineProvider dispatcher = new ClipOutlineProvider(2);
}
