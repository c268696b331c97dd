/*
 * Callable that builds filter output for a name at a given width and height: mode 0 calls
 * FilterFactory.createFilter, and any other mode calls createFilters. The resource path comes from
 * StoryHelper.getResourcePath with 3 only when FilterFactory.renderConfig is set; otherwise null
 * is passed.
 */
package renvolix;

import android.content.Context;

import java.util.concurrent.Callable;

public final class TypefaceLoadTask implements Callable {
    public final int mode;
    public final String name;
    public final int width;
    public final int height;

    public TypefaceLoadTask(String name, Context context, int width, int height, int mode) {
        this.mode = mode;
        this.name = name;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                TypedProvider renderConfig = FilterFactory.renderConfig;
                String name = this.name;
                // renderConfig is read at call time, not in the constructor, so a value set after
                // construction is still seen.
                String resourcePath = renderConfig != null ? StoryHelper.getResourcePath(3L, name) : null;
                return FilterFactory.INSTANCE.createFilter(this.width, this.height, name, resourcePath);
            }
            default: {
                TypedProvider renderConfig = FilterFactory.renderConfig;
                String name = this.name;
                String resourcePath2 = renderConfig != null ? StoryHelper.getResourcePath(3L, name) : null;
                return FilterFactory.INSTANCE.createFilters(this.width, this.height, name, resourcePath2);
            }
        }
    }
}
