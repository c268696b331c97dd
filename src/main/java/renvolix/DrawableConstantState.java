/*
 * Builds Glide animated drawables from one shared state: kind 0 gives a GifDrawable and any other
 * kind gives a WebpDrawable. Each drawable is constructed with this state object.
 */
package renvolix;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableConstantState extends Drawable.ConstantState {
    /**
     * Held for the drawables built from this state; its type is not fixed here.
     */
    public final Object source;
    public final int kind;

    public DrawableConstantState(final Object source, final int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Drawable newDrawable() {
        switch (kind) {
            case 0:
                return new GifDrawable(this);
            default:
                return new WebpDrawable(this);
        }
    }

    @Override
    public int getChangingConfigurations() {
        // A mask of 0 declares no configuration changes that would make this state stale.
        return 0;
    }

    @Override
    public Drawable newDrawable(Resources resources) {
        // Ignores resources and builds the same drawable as the no-argument overload.
        switch (kind) {
            case 0:
                return new GifDrawable(this);
            default:
                return new WebpDrawable(this);
        }
    }
}
