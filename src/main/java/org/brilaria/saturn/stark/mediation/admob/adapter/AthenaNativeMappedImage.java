package org.brilaria.saturn.stark.mediation.admob.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

/** An own-ads native image (its drawable if loaded, its url and scale) as AdMob's mapped native image. */
public final class AthenaNativeMappedImage extends NativeAd.Image {
    private final Drawable drawable;
    private final Uri uri;
    private final double scale;

    public AthenaNativeMappedImage(Drawable drawable, Uri uri, double scale) {
        this.drawable = drawable;
        this.uri = uri;
        this.scale = scale;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public double getScale() {
        return scale;
    }
}
