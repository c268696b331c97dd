package renvolix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class CircleCrop extends iq {
  public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1"
      .getBytes(y02.a_4);

  @Override
  public final void b(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }

  // Scales the source to cover a square of the smaller requested edge and clips it to a circle.
  @Override
  public final Bitmap c(fq pool, Bitmap toTransform, int outWidth, int outHeight) {
    int destMinEdge = Math.min(outWidth, outHeight);
    float radius = destMinEdge / 2.0F;
    int srcWidth = toTransform.getWidth();
    int srcHeight = toTransform.getHeight();
    float maxScale = Math.max(destMinEdge / (float) srcWidth, destMinEdge / (float) srcHeight);
    float scaledWidth = maxScale * srcWidth;
    float scaledHeight = maxScale * srcHeight;
    float left = (destMinEdge - scaledWidth) / 2.0F;
    float top = (destMinEdge - scaledHeight) / 2.0F;
    RectF destRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);
    Bitmap safeSource = mi4.c(toTransform, pool);
    Bitmap result = pool.h(destMinEdge, destMinEdge, mi4.d(toTransform));
    result.setHasAlpha(true);
    Lock lock = mi4.d;
    lock.lock();
    try {
      Canvas canvas = new Canvas(result);
      canvas.drawCircle(radius, radius, radius, mi4.b);
      canvas.drawBitmap(safeSource, null, destRect, mi4.c);
      canvas.setBitmap(null);
    } finally {
      lock.unlock();
    }
    if (!safeSource.equals(toTransform)) {
      pool.b(safeSource);
    }
    return result;
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof CircleCrop;
  }

  @Override
  public final int hashCode() {
    return 1101716364;
  }
}
