package shared;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.ImageLoader;

import org.galvalor.stark.core.natives.StaticNativeAd;

/** Shows a native ad's assets in the views that a {@link NativeViewBinder} names, and takes them out again. */
public class NativeAdRenderer {
    private final StaticNativeAd nativeAd;
    private ImageView iconImage;
    private ImageView mainImage;

    public NativeAdRenderer(Context context, StaticNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public String getTitle() {
        return nativeAd.getTitle();
    }

    public String getText() {
        return nativeAd.getText();
    }

    /** The view that shows the ad's icon, once bound. */
    public ImageView getIconImage() {
        return iconImage;
    }

    public void bind(NativeViewBinder binder) {
        View root = binder.rootView;
        setText(root.findViewById(binder.titleId), nativeAd.getTitle());
        setText(root.findViewById(binder.textId), nativeAd.getText());
        iconImage = root.findViewById(binder.iconImageId);
        mainImage = root.findViewById(binder.mainImageId);
        ImageLoader.load(iconImage, nativeAd.iconImageUrl);
        ImageLoader.load(mainImage, nativeAd.mainImageUrl);
    }

    public void clear(View rootView) {
        if (iconImage != null) {
            iconImage.setImageDrawable(null);
        }
        if (mainImage != null) {
            mainImage.setImageDrawable(null);
        }
        iconImage = null;
        mainImage = null;
    }

    private static void setText(View view, String text) {
        if (view instanceof TextView && text != null) {
            ((TextView) view).setText(text);
        }
    }
}
