package com.facebook;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.WeakReference;

import renvolix.LoadListener;

/**
 * The update pictures' file decoder (the app's own class, which the decompiler left under this name):
 * BackgroundTask2 builds it with weak references to its listener (a) and to a view to show the picture
 * in (b), the wanted width (c) and height (d, -1 for the picture's own) and the handler of the thread
 * that hears the result (e); CacheManager calls a(file) once the picture is downloaded.
 */
public final class g {
    public WeakReference a;
    public WeakReference b;
    public int c;
    public int d;
    public Handler e;

    /** Decodes the file, scaled down by powers of two to at least c by d, and hands the picture on through e. */
    public void a(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (this.c > 0 && this.d > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= this.c && options.outHeight / (sample * 2) >= this.d) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
        }
        final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        final String path = file.getAbsolutePath();
        this.e.post(new Runnable() {
            @Override
            public void run() {
                Object view = b == null ? null : b.get();
                if (bitmap != null && view instanceof ImageView) {
                    ((ImageView) view).setImageBitmap(bitmap);
                }
                LoadListener listener = a == null ? null : (LoadListener) a.get();
                if (listener != null) {
                    if (bitmap != null) {
                        listener.onLoaded(bitmap);
                    } else {
                        listener.onFailed("cannot decode " + path);
                    }
                }
            }
        });
    }
}
