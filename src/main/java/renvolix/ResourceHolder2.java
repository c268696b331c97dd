/*
 * Holds one resource value under an int type tag that selects how size, class, value and recycling
 * are handled: 0 is an AnimatedImageDrawable, 1 a byte array, 2 a File, and any other tag a
 * Bitmap. The byte-array and File constructors fix the tag and pass the argument with a message to
 * v30.d. The two-argument constructor stores any value and tag as given, so the two must agree or
 * the casts throw ClassCastException.
 */
package renvolix;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class ResourceHolder2 implements qf3 {
    public final int type;
    public final Object value;

    public ResourceHolder2(byte[] bytes) {
        this.type = 1;
        v30.d(bytes, "Argument must not be null");
        this.value = bytes;
    }

    private final void recycleBytes() {
    }

    private final void recycleFile() {
    }

    private final void recycleBitmap() {
    }

    @Override
    public int getSize() {
        switch (this.type) {
            case 0:
                Drawable drawable = (AnimatedImageDrawable) this.value;
                // Drawable size is intrinsic height times width times sn4.d's value for ARGB_8888,
                // doubled: a 100x50 drawable gives 10000 times that value.
                return drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth() * sn4.d(Bitmap.Config.ARGB_8888) * 2;
            case 1:
                return ((byte[]) this.value).length;
            case 2:
                // A File counts as size 1, whatever its length on disk.
                return 1;
            default:
                return sn4.c((Bitmap) this.value);
        }
    }

    @Override
    public final java.lang.Class a() {
        switch (this.type) {
            case 0:
                return Drawable.class;
            case 1:
                return byte[].class;
            case 2:
                // Returns the stored File's runtime class, which may be a File subclass; the other
                // tags return fixed classes.
                return ((File) this.value).getClass();
            default:
                return Bitmap.class;
        }
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return (AnimatedImageDrawable) this.value;
            case 1:
                return (byte[]) this.value;
            case 2:
                return (File) this.value;
            default:
                return (Bitmap) this.value;
        }
    }

    @Override
    public void recycle() {
        // Only the drawable tag does work here: it stops the animation and clears its callbacks.
        // Other tags leave the value untouched.
        switch (this.type) {
            case 0:
                AnimatedImageDrawable drawable = (AnimatedImageDrawable) this.value;
                drawable.stop();
                drawable.clearAnimationCallbacks();
                return;
            default:
                break;
        }
    }

    public ResourceHolder2(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    public ResourceHolder2(File file) {
        this.type = 2;
        v30.d(file, "Argument must not be null");
        this.value = file;
    }
}
