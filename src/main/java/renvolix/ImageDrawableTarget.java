/*
 * An image target that sets the ImageView's visibility to 0 each time a drawable is applied.
 * setResource accepts only a Drawable and routes it through the same path.
 */
package renvolix;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageDrawableTarget extends BaseImageTarget {

    public ImageDrawableTarget(ImageView view, int placeholderId
    ) {
        super(view, placeholderId);
    }

    @Override
    public final void setDrawable(Drawable drawable) {
        super.setDrawable(drawable);
        ImageView imageView = ((ImageView) this.view);
        imageView.setVisibility(0);
    }

    @Override
    public final void setResource(Object o) {
        // Any resource that is not a Drawable fails the cast here.
        this.setDrawable((Drawable) o);
    }
}
