// Stand-in for the story maker's native video engine (its SWIG JNI bindings; a renderer host, not rebuilt):
// keeps the objects that the app creates under handles, draws nothing.
package com.zennovik.engine;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Each new_ call stores its object's data under a new non-zero handle, each delete_ call drops it, and
 * the accessors read the stored data back.
 *
 * Values (times, rationals, sizes, rectangles, stream facts, images) are copied into each new handle.
 * Assets, contexts, compositors, players and render views are shared: a copy, a cast or a getter gives
 * a new handle on the same object, and a getter that hands back a borrowed object (not owned by its
 * wrapper) always gives the same handle. Media facts come from MediaMetadataRetriever (images from
 * BitmapFactory); nothing is decoded or rendered: grabbed images are blank, a compositor's run ends at
 * once, and a player moves its position in 40 ms steps on the main looper.
 */
public class vkaengineJNI {
  private static final Map<Long, Object> objects = new HashMap<>();
  private static final Map<Object, Long> borrowed = new IdentityHashMap<>();
  private static long nextHandle = 1;
  private static Handler mainHandler;

  private static synchronized long store(Object data) {
    if (data == null) {
      return 0;
    }
    long handle = nextHandle++;
    objects.put(handle, data);
    return handle;
  }

  private static synchronized Object get(long handle) {
    return objects.get(handle);
  }

  private static synchronized Handler mainHandler() {
    if (mainHandler == null) {
      mainHandler = new Handler(Looper.getMainLooper());
    }
    return mainHandler;
  }

  private static synchronized void drop(long handle) {
    objects.remove(handle);
  }

  /** The one handle of an object that its wrappers do not own. */
  private static synchronized long borrow(Object data) {
    if (data == null) {
      return 0;
    }
    Long handle = borrowed.get(data);
    if (handle == null) {
      handle = store(data);
      borrowed.put(data, handle);
    }
    return handle;
  }

  private static synchronized int countHandles(Object data) {
    int count = 0;
    for (Object value : objects.values()) {
      if (value == data) {
        count++;
      }
    }
    return count;
  }

  // ---- values ----

  private static final int OK = 0;
  private static final int FAILED = -1;

  /** A time of value / base seconds. */
  private static final class Time {
    final long value;
    final int base;

    Time(long value, int base) {
      this.value = value;
      this.base = base <= 0 ? AVTime.TIME_BASE_MICROSECOND : base;
    }

    boolean infinite() {
      return value == Long.MAX_VALUE;
    }

    long in(int toBase) {
      if (infinite()) {
        return Long.MAX_VALUE;
      }
      return BigInteger.valueOf(value).multiply(BigInteger.valueOf(toBase)).divide(BigInteger.valueOf(base)).longValue();
    }

    double seconds() {
      return infinite() ? Double.POSITIVE_INFINITY : (double) value / base;
    }

    int compare(Time other) {
      if (infinite() || other.infinite()) {
        return Boolean.compare(infinite(), other.infinite());
      }
      return BigInteger.valueOf(value).multiply(BigInteger.valueOf(other.base))
          .compareTo(BigInteger.valueOf(other.value).multiply(BigInteger.valueOf(base)));
    }

    Time add(Time other, int sign) {
      if (infinite() || other.infinite()) {
        return INFINITE;
      }
      if (base == other.base) {
        return new Time(value + sign * other.value, base);
      }
      long common = BigInteger.valueOf(base).multiply(BigInteger.valueOf(other.base))
          .divide(BigInteger.valueOf(base).gcd(BigInteger.valueOf(other.base))).longValue();
      return new Time(value * (common / base) + sign * other.value * (common / other.base), (int) common);
    }
  }

  private static final Time ZERO = new Time(0, AVTime.TIME_BASE_MICROSECOND);
  private static final Time INFINITE = new Time(Long.MAX_VALUE, 1);

  private static Time time(long handle) {
    Object data = get(handle);
    return data instanceof Time ? (Time) data : ZERO;
  }

  private static Time max(Time a, Time b) {
    return a.compare(b) >= 0 ? a : b;
  }

  private static Time min(Time a, Time b) {
    return a.compare(b) <= 0 ? a : b;
  }

  private static int[] pair(long handle) {
    Object data = get(handle);
    return data instanceof int[] ? (int[]) data : new int[4];
  }

  private static long newRational(int num, int den) {
    return store(new int[] {num, den});
  }

  private static long rationalOf(double value) {
    if (value <= 0) {
      return newRational(0, 1);
    }
    return newRational((int) Math.round(value * 1000), 1000);
  }

  public static long new_Color() {
    return store(new float[4]);
  }

  public static void delete_Color(long cPtr) {
    drop(cPtr);
  }

  public static long new_Message__SWIG_0(long what) {
    return store(what);
  }

  public static long new_Message__SWIG_1() {
    return store(0L);
  }

  public static long Message_what(long cPtr, Message self) {
    return (Long) get(cPtr);
  }

  public static void delete_Message(long cPtr) {
    drop(cPtr);
  }

  public static long new_Metadata() {
    return store(new HashMap<String, Object>());
  }

  public static void delete_Metadata(long cPtr) {
    drop(cPtr);
  }

  // Rational: {num, den}

  public static long new_Rational__SWIG_0() {
    return newRational(0, 1);
  }

  public static long new_Rational__SWIG_1(int n) {
    return newRational(n, 1);
  }

  public static long new_Rational__SWIG_2(int n, int d) {
    return newRational(n, d);
  }

  public static long new_Rational__SWIG_3(long other, Rational otherSelf) {
    int[] r = pair(other);
    return newRational(r[0], r[1]);
  }

  public static void delete_Rational(long cPtr) {
    drop(cPtr);
  }

  public static int Rational_compare(long cPtr, Rational self, long other, Rational otherSelf) {
    int[] a = pair(cPtr);
    int[] b = pair(other);
    long difference = (long) a[0] * b[1] - (long) b[0] * a[1];
    return Long.signum(difference) * Long.signum((long) a[1] * b[1]);
  }

  public static boolean Rational_empty(long cPtr, Rational self) {
    int[] r = pair(cPtr);
    return r[0] == 0 || r[1] == 0;
  }

  public static int Rational_num(long cPtr, Rational self) {
    return pair(cPtr)[0];
  }

  public static int Rational_den(long cPtr, Rational self) {
    return pair(cPtr)[1];
  }

  /** Reduces the rational in place and hands back its own handle. */
  public static long Rational_normalize(long cPtr, Rational self) {
    int[] r = pair(cPtr);
    int gcd = BigInteger.valueOf(r[0]).gcd(BigInteger.valueOf(r[1])).intValue();
    if (gcd != 0) {
      int sign = r[1] < 0 ? -1 : 1;
      r[0] = r[0] / gcd * sign;
      r[1] = r[1] / gcd * sign;
    }
    return cPtr;
  }

  public static int Rational_floor(long src, Rational srcSelf) {
    int[] r = pair(src);
    return r[1] == 0 ? 0 : Math.floorDiv(r[0], r[1]);
  }

  // AVTime

  public static long new_AVTime__SWIG_0() {
    return store(ZERO);
  }

  public static long new_AVTime__SWIG_1(long frames, int timeBase) {
    return store(new Time(frames, timeBase));
  }

  /** A rational number of seconds. */
  public static long new_AVTime__SWIG_2(long rational, Rational rationalSelf) {
    int[] r = pair(rational);
    return store(r[1] == 0 ? ZERO : new Time((long) r[0] * Integer.signum(r[1]), Math.abs(r[1])));
  }

  public static void delete_AVTime(long cPtr) {
    drop(cPtr);
  }

  public static synchronized void AVTime_reset(long cPtr, AVTime self) {
    objects.put(cPtr, ZERO);
  }

  public static boolean AVTime_isZero(long cPtr, AVTime self) {
    return time(cPtr).value == 0;
  }

  public static boolean AVTime_isInfinate(long cPtr, AVTime self) {
    return time(cPtr).infinite();
  }

  /** How many whole time_base steps this time holds. */
  public static long AVTime_frames(long cPtr, AVTime self, long timeBase, AVTime timeBaseSelf) {
    return AVTime_toFrames__SWIG_0(cPtr, self, timeBase, timeBaseSelf);
  }

  public static long AVTime_infinite() {
    return store(INFINITE);
  }

  public static long AVTime_milliseconds(long cPtr, AVTime self) {
    return time(cPtr).in(AVTime.TIME_BASE_MILLISECOND);
  }

  public static long AVTime_microseconds(long cPtr, AVTime self) {
    return time(cPtr).in(AVTime.TIME_BASE_MICROSECOND);
  }

  /** The seconds of this time counted in whole 1/timeBase steps. */
  public static double AVTime_seconds__SWIG_0(long cPtr, AVTime self, int timeBase) {
    Time t = time(cPtr);
    return t.infinite() || timeBase <= 0 ? t.seconds() : (double) t.in(timeBase) / timeBase;
  }

  public static double AVTime_seconds__SWIG_1(long cPtr, AVTime self) {
    return time(cPtr).seconds();
  }

  public static boolean AVTime_equals(long cPtr, AVTime self, long other, AVTime otherSelf) {
    return time(cPtr).compare(time(other)) == 0;
  }

  public static long AVTime_add(long cPtr, AVTime self, long other, AVTime otherSelf) {
    return store(time(cPtr).add(time(other), 1));
  }

  public static long AVTime_sub(long cPtr, AVTime self, long other, AVTime otherSelf) {
    return store(time(cPtr).add(time(other), -1));
  }

  public static long AVTime_scale(long cPtr, AVTime self, int factor) {
    Time t = time(cPtr);
    return store(t.infinite() ? INFINITE : new Time(t.value * factor, t.base));
  }

  public static int AVTime_compare(long cPtr, AVTime self, long other, AVTime otherSelf) {
    return time(cPtr).compare(time(other));
  }

  public static long AVTime_fromSeconds__SWIG_0(double seconds, int timeBase) {
    return store(new Time(Math.round(seconds * timeBase), timeBase));
  }

  public static long AVTime_fromSeconds__SWIG_1(double seconds) {
    return AVTime_fromSeconds__SWIG_0(seconds, AVTime.TIME_BASE_MICROSECOND);
  }

  /** frames steps of time_base each. */
  public static long AVTime_fromFrames__SWIG_0(long frames, long timeBase, AVTime timeBaseSelf) {
    Time step = time(timeBase);
    return store(step.infinite() ? INFINITE : new Time(frames * step.value, step.base));
  }

  /** frames steps of time_base (a rational number of seconds) each. */
  public static long AVTime_fromFrames__SWIG_1(long frames, long timeBase, Rational timeBaseSelf) {
    int[] r = pair(timeBase);
    return store(r[1] == 0 ? ZERO : new Time(frames * r[0], r[1]));
  }

  public static long AVTime_toFrames__SWIG_0(long t, AVTime tSelf, long timeBase, AVTime timeBaseSelf) {
    Time value = time(t);
    Time step = time(timeBase);
    if (value.infinite()) {
      return Long.MAX_VALUE;
    }
    if (step.value == 0 || step.infinite()) {
      return 0;
    }
    return BigInteger.valueOf(value.value).multiply(BigInteger.valueOf(step.base))
        .divide(BigInteger.valueOf(step.value).multiply(BigInteger.valueOf(value.base))).longValue();
  }

  public static long AVTime_toFrames__SWIG_1(long t, AVTime tSelf, long timeBase, Rational timeBaseSelf) {
    int[] r = pair(timeBase);
    Time value = time(t);
    if (value.infinite()) {
      return Long.MAX_VALUE;
    }
    if (r[0] == 0 || r[1] == 0) {
      return 0;
    }
    return BigInteger.valueOf(value.value).multiply(BigInteger.valueOf(r[1]))
        .divide(BigInteger.valueOf(r[0]).multiply(BigInteger.valueOf(value.base))).longValue();
  }

  public static long AVTime_toMillisecond(long rational, Rational rationalSelf) {
    int[] r = pair(rational);
    return r[1] == 0 ? 0 : (long) r[0] * AVTime.TIME_BASE_MILLISECOND / r[1];
  }

  // Dimension {width, height}, Point {x, y}, Rect {left, top, right, bottom}

  public static long new_Dimension__SWIG_0() {
    return store(new int[2]);
  }

  public static long new_Dimension__SWIG_1(int width, int height) {
    return store(new int[] {width, height});
  }

  public static long new_Dimension__SWIG_2(long other, Dimension otherSelf) {
    return store(pair(other).clone());
  }

  public static void delete_Dimension(long cPtr) {
    drop(cPtr);
  }

  public static void Dimension_clear(long cPtr, Dimension self) {
    int[] d = pair(cPtr);
    d[0] = 0;
    d[1] = 0;
  }

  public static long Dimension_getSize(long cPtr, Dimension self) {
    return store(pair(cPtr).clone());
  }

  public static int Dimension_height(long cPtr, Dimension self) {
    return pair(cPtr)[1];
  }

  public static void Dimension_setSize__SWIG_0(long cPtr, Dimension self, int width, int height) {
    int[] d = pair(cPtr);
    d[0] = width;
    d[1] = height;
  }

  public static void Dimension_setSize__SWIG_1(long cPtr, Dimension self, long size, Dimension sizeSelf) {
    int[] from = pair(size);
    Dimension_setSize__SWIG_0(cPtr, self, from[0], from[1]);
  }

  public static int Dimension_width(long cPtr, Dimension self) {
    return pair(cPtr)[0];
  }

  public static boolean Dimension_zero(long cPtr, Dimension self) {
    int[] d = pair(cPtr);
    return d[0] == 0 && d[1] == 0;
  }

  public static long new_Point__SWIG_0() {
    return store(new int[2]);
  }

  public static long new_Point__SWIG_1(int x, int y) {
    return store(new int[] {x, y});
  }

  public static void delete_Point(long cPtr) {
    drop(cPtr);
  }

  public static void Point_clear(long cPtr, Point self) {
    int[] p = pair(cPtr);
    p[0] = 0;
    p[1] = 0;
  }

  public static int Point_x_get(long cPtr, Point self) {
    return pair(cPtr)[0];
  }

  public static int Point_y_get(long cPtr, Point self) {
    return pair(cPtr)[1];
  }

  public static void Point_x_set(long cPtr, Point self, int value) {
    pair(cPtr)[0] = value;
  }

  public static void Point_y_set(long cPtr, Point self, int value) {
    pair(cPtr)[1] = value;
  }

  private static int[] rect(long handle) {
    Object data = get(handle);
    return data instanceof int[] && ((int[]) data).length == 4 ? (int[]) data : new int[4];
  }

  public static long new_Rect__SWIG_0(int left, int top, int right, int bottom) {
    return store(new int[] {left, top, right, bottom});
  }

  public static long new_Rect__SWIG_1(long w, long h) {
    return store(new int[] {0, 0, (int) w, (int) h});
  }

  public static long new_Rect__SWIG_2(long topLeft, Point topLeftSelf) {
    int[] p = pair(topLeft);
    return store(new int[] {p[0], p[1], p[0], p[1]});
  }

  public static long new_Rect__SWIG_3(long other, Rect otherSelf) {
    return store(rect(other).clone());
  }

  public static long new_Rect__SWIG_4(long topLeft, Point topLeftSelf, long bottomRight, Point bottomRightSelf) {
    int[] a = pair(topLeft);
    int[] b = pair(bottomRight);
    return store(new int[] {a[0], a[1], b[0], b[1]});
  }

  public static long new_Rect__SWIG_5() {
    return store(new int[4]);
  }

  public static void delete_Rect(long cPtr) {
    drop(cPtr);
  }

  public static boolean Rect_empty(long cPtr, Rect self) {
    int[] r = rect(cPtr);
    return r[2] <= r[0] || r[3] <= r[1];
  }

  public static int Rect_left(long cPtr, Rect self) {
    return rect(cPtr)[0];
  }

  public static int Rect_top(long cPtr, Rect self) {
    return rect(cPtr)[1];
  }

  public static int Rect_right(long cPtr, Rect self) {
    return rect(cPtr)[2];
  }

  public static int Rect_bottom(long cPtr, Rect self) {
    return rect(cPtr)[3];
  }

  public static long Rect_width(long cPtr, Rect self) {
    int[] r = rect(cPtr);
    return (long) r[2] - r[0];
  }

  public static long Rect_height(long cPtr, Rect self) {
    int[] r = rect(cPtr);
    return (long) r[3] - r[1];
  }

  public static long Rect_center(long cPtr, Rect self) {
    int[] r = rect(cPtr);
    return store(new int[] {(r[0] + r[2]) / 2, (r[1] + r[3]) / 2});
  }

  public static long Rect_tlCorner(long cPtr, Rect self) {
    int[] r = rect(cPtr);
    return store(new int[] {r[0], r[1]});
  }

  public static long Rect_trCorner(long cPtr, Rect self) {
    int[] r = rect(cPtr);
    return store(new int[] {r[2], r[1]});
  }

  public static long Rect_brCorner(long cPtr, Rect self) {
    int[] r = rect(cPtr);
    return store(new int[] {r[2], r[3]});
  }

  public static long Rect_blCorner(long cPtr, Rect self) {
    int[] r = rect(cPtr);
    return store(new int[] {r[0], r[3]});
  }

  public static void Rect_setLeft(long cPtr, Rect self, int left) {
    rect(cPtr)[0] = left;
  }

  public static void Rect_setTop(long cPtr, Rect self, int top) {
    rect(cPtr)[1] = top;
  }

  public static void Rect_setRight(long cPtr, Rect self, int right) {
    rect(cPtr)[2] = right;
  }

  public static void Rect_setBottom(long cPtr, Rect self, int bottom) {
    rect(cPtr)[3] = bottom;
  }

  public static long Rect_intersect(long cPtr, Rect self, long other, Rect otherSelf) {
    int[] a = rect(cPtr);
    int[] b = rect(other);
    int[] r = {Math.max(a[0], b[0]), Math.max(a[1], b[1]), Math.min(a[2], b[2]), Math.min(a[3], b[3])};
    return store(r[2] <= r[0] || r[3] <= r[1] ? new int[4] : r);
  }

  public static boolean Rect_intersects(long cPtr, Rect self, long other, Rect otherSelf) {
    int[] a = rect(cPtr);
    int[] b = rect(other);
    return Math.max(a[0], b[0]) < Math.min(a[2], b[2]) && Math.max(a[1], b[1]) < Math.min(a[3], b[3]);
  }

  public static void Rect_clear(long cPtr, Rect self) {
    java.util.Arrays.fill(rect(cPtr), 0);
  }

  public static boolean Rect_contains__SWIG_0(long cPtr, Rect self, long p, Point pSelf) {
    int[] point = pair(p);
    return Rect_contains__SWIG_1(cPtr, self, point[0], point[1]);
  }

  public static boolean Rect_contains__SWIG_1(long cPtr, Rect self, int x, int y) {
    int[] r = rect(cPtr);
    return x >= r[0] && x < r[2] && y >= r[1] && y < r[3];
  }

  public static boolean Rect_contains__SWIG_2(long cPtr, Rect self, long other, Rect otherSelf) {
    int[] a = rect(cPtr);
    int[] b = rect(other);
    return b[0] >= a[0] && b[1] >= a[1] && b[2] <= a[2] && b[3] <= a[3];
  }

  /** Orders the edges so that left <= right and top <= bottom. */
  public static void Rect_normalized__SWIG_0(long cPtr, Rect self) {
    Rect_normalized__SWIG_1(cPtr, self, cPtr, self);
  }

  public static void Rect_normalized__SWIG_1(long cPtr, Rect self, long out, Rect outSelf) {
    int[] r = rect(cPtr);
    int[] o = rect(out);
    int left = Math.min(r[0], r[2]);
    int top = Math.min(r[1], r[3]);
    int right = Math.max(r[0], r[2]);
    int bottom = Math.max(r[1], r[3]);
    o[0] = left;
    o[1] = top;
    o[2] = right;
    o[3] = bottom;
  }

  public static long Rect_area(long cPtr, Rect self) {
    return Rect_empty(cPtr, self) ? 0 : Rect_width(cPtr, self) * Rect_height(cPtr, self);
  }

  /** {centre x, centre y, width, height, angle in degrees}. */
  public static long new_RotatedRect() {
    return store(new float[5]);
  }

  public static void delete_RotatedRect(long cPtr) {
    drop(cPtr);
  }

  // Profile

  private static final class ProfileData {
    int mode;
    int[] resolution = new int[2];
    int[] frameRate = {25, 1};
    int[] sampleAspect = {1, 1};
    int[] displayAspect = {1, 1};

    ProfileData copy() {
      ProfileData p = new ProfileData();
      p.mode = mode;
      p.resolution = resolution.clone();
      p.frameRate = frameRate.clone();
      p.sampleAspect = sampleAspect.clone();
      p.displayAspect = displayAspect.clone();
      return p;
    }
  }

  private static ProfileData profile(long handle) {
    Object data = get(handle);
    return data instanceof ProfileData ? (ProfileData) data : new ProfileData();
  }

  public static long new_Profile__SWIG_0() {
    return store(new ProfileData());
  }

  public static long new_Profile__SWIG_1(long other, Profile otherSelf) {
    return store(profile(other).copy());
  }

  public static long Profile_clone(long cPtr, Profile self) {
    return store(profile(cPtr).copy());
  }

  public static void delete_Profile(long cPtr) {
    drop(cPtr);
  }

  public static long Profile_displayAspect(long cPtr, Profile self) {
    return store(profile(cPtr).displayAspect.clone());
  }

  public static boolean Profile_equals(long cPtr, Profile self, long rhs, Profile rhsSelf) {
    ProfileData a = profile(cPtr);
    ProfileData b = profile(rhs);
    return a.mode == b.mode && java.util.Arrays.equals(a.resolution, b.resolution)
        && java.util.Arrays.equals(a.frameRate, b.frameRate) && java.util.Arrays.equals(a.sampleAspect, b.sampleAspect)
        && java.util.Arrays.equals(a.displayAspect, b.displayAspect);
  }

  public static long Profile_frameRate(long cPtr, Profile self) {
    return store(profile(cPtr).frameRate.clone());
  }

  public static int Profile_mode(long cPtr, Profile self) {
    return profile(cPtr).mode;
  }

  public static long Profile_resolution(long cPtr, Profile self) {
    return store(profile(cPtr).resolution.clone());
  }

  public static long Profile_sampleAspect(long cPtr, Profile self) {
    return store(profile(cPtr).sampleAspect.clone());
  }

  public static void Profile_setDisplayAspect(long cPtr, Profile self, long aspect, Rational aspectSelf) {
    profile(cPtr).displayAspect = pair(aspect).clone();
  }

  public static void Profile_setFrameRate(long cPtr, Profile self, long frameRate, Rational frameRateSelf) {
    profile(cPtr).frameRate = pair(frameRate).clone();
  }

  public static void Profile_setMode(long cPtr, Profile self, int mode) {
    profile(cPtr).mode = mode;
  }

  public static void Profile_setResolution(long cPtr, Profile self, long resolution, Dimension resolutionSelf) {
    profile(cPtr).resolution = pair(resolution).clone();
  }

  public static void Profile_setSampleAspect(long cPtr, Profile self, long aspect, Rational aspectSelf) {
    profile(cPtr).sampleAspect = pair(aspect).clone();
  }

  // AvImage

  private static final class Image {
    int width;
    int height;
    int bytesPerPixel;
    byte[] data;

    Image(int width, int height, int bytesPerPixel) {
      this.width = width;
      this.height = height;
      this.bytesPerPixel = bytesPerPixel;
      this.data = new byte[Math.max(width, 0) * Math.max(height, 0) * Math.max(bytesPerPixel, 0)];
    }
  }

  private static Image image(long handle) {
    Object data = get(handle);
    return data instanceof Image ? (Image) data : new Image(0, 0, 0);
  }

  public static long new_AvImage__SWIG_0() {
    return store(new Image(0, 0, 4));
  }

  public static long new_AvImage__SWIG_1(int width, int height, int bytesPerPixel) {
    return store(new Image(width, height, bytesPerPixel));
  }

  public static void delete_AvImage(long cPtr) {
    drop(cPtr);
  }

  public static int AvImage_width(long cPtr, AvImage self) {
    return image(cPtr).width;
  }

  public static int AvImage_height(long cPtr, AvImage self) {
    return image(cPtr).height;
  }

  public static int AvImage_bytes(long cPtr, AvImage self) {
    return image(cPtr).data.length;
  }

  public static void AvImage_setData(long cPtr, AvImage self, byte[] data) {
    Image image = image(cPtr);
    if (data != null) {
      System.arraycopy(data, 0, image.data, 0, Math.min(data.length, image.data.length));
    }
  }

  public static byte[] AvImage_data(long cPtr, AvImage self) {
    return image(cPtr).data.clone();
  }

  // media facts

  /** What the media file at a uri holds; null fields of a stream mean it has none. */
  private static final class Media {
    int type = AVFileInfo.FileType.UNKNOWN;
    VideoInfo video;
    AudioInfo audio;

    Time duration() {
      if (video != null) {
        return video.duration;
      }
      return audio != null ? audio.duration : ZERO;
    }
  }

  private static final class VideoInfo {
    int width;
    int height;
    int codecType = VideoStreamInfo.CodecType.VIDEO_CODEC_TYPE_UNKNOWN;
    Time duration = ZERO;
    int rotation;
    int componentBitCount = 8;
    double frameRate;

    VideoInfo copy() {
      VideoInfo v = new VideoInfo();
      v.width = width;
      v.height = height;
      v.codecType = codecType;
      v.duration = duration;
      v.rotation = rotation;
      v.componentBitCount = componentBitCount;
      v.frameRate = frameRate;
      return v;
    }
  }

  private static final class AudioInfo {
    int channelCount;
    Time duration = ZERO;
    int sampleRate;

    AudioInfo copy() {
      AudioInfo a = new AudioInfo();
      a.channelCount = channelCount;
      a.duration = duration;
      a.sampleRate = sampleRate;
      return a;
    }
  }

  private static boolean isImage(String path) {
    String lower = path.toLowerCase(Locale.ROOT);
    return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".webp")
        || lower.endsWith(".bmp") || lower.endsWith(".gif") || lower.endsWith(".heic");
  }

  private static long parse(String value) {
    try {
      return value == null ? 0 : Long.parseLong(value.trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  private static double parseDouble(String value) {
    try {
      return value == null ? 0 : Double.parseDouble(value.trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  private static int codecOf(String mime) {
    if (mime == null) {
      return VideoStreamInfo.CodecType.VIDEO_CODEC_TYPE_UNKNOWN;
    }
    switch (mime) {
      case "video/avc":
        return VideoStreamInfo.CodecType.VIDEO_CODEC_TYPE_H264;
      case "video/hevc":
        return VideoStreamInfo.CodecType.VIDEO_CODEC_TYPE_H265;
      case "video/mp4v-es":
        return VideoStreamInfo.CodecType.VIDEO_CODEC_TYPE_MPEG4;
      case "video/x-vnd.on2.vp8":
        return VideoStreamInfo.CodecType.VIDEO_CODEC_TYPE_VP8;
      case "video/x-vnd.on2.vp9":
        return VideoStreamInfo.CodecType.VIDEO_CODEC_TYPE_VP9;
      case "video/mpeg2":
        return VideoStreamInfo.CodecType.VIDEO_CODEC_TYPE_MPEG2;
      default:
        return VideoStreamInfo.CodecType.VIDEO_CODEC_TYPE_UNKNOWN;
    }
  }

  /** The facts of a file, or null when nothing is known of it. */
  private static Media probe(String uri) {
    if (uri == null || uri.isEmpty()) {
      return null;
    }
    String path = uri.startsWith("file://") ? uri.substring("file://".length()) : uri;
    Media media = new Media();
    if (isImage(path)) {
      if (!new File(path).exists()) {
        return null;
      }
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(path, options);
      media.type = AVFileInfo.FileType.IMAGE;
      media.video = new VideoInfo();
      media.video.width = Math.max(options.outWidth, 0);
      media.video.height = Math.max(options.outHeight, 0);
      media.video.duration = INFINITE;
      return media;
    }
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      retriever.setDataSource(path);
      String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
      if (duration == null && !new File(path).exists()) {
        return null;
      }
      Time length = new Time(parse(duration), AVTime.TIME_BASE_MILLISECOND);
      int width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
      if ("yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)) || width > 0) {
        media.type = AVFileInfo.FileType.VIDEO;
        media.video = new VideoInfo();
        media.video.width = width;
        media.video.height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        media.video.rotation = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        media.video.duration = length;
        media.video.frameRate = parseDouble(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE));
        String mime = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
        media.video.codecType = codecOf(mime);
      }
      if ("yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)) || media.video == null) {
        if (media.video == null) {
          media.type = AVFileInfo.FileType.AUDIO;
        }
        media.audio = new AudioInfo();
        media.audio.duration = length;
        media.audio.sampleRate = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_SAMPLERATE));
      }
      return media;
    } catch (RuntimeException e) {
      return null;
    } finally {
      try {
        retriever.release();
      } catch (Exception ignored) {
      }
    }
  }

  // VideoStreamInfo, AudioStreamInfo

  private static VideoInfo video(long handle) {
    Object data = get(handle);
    return data instanceof VideoInfo ? (VideoInfo) data : new VideoInfo();
  }

  private static AudioInfo audio(long handle) {
    Object data = get(handle);
    return data instanceof AudioInfo ? (AudioInfo) data : new AudioInfo();
  }

  public static long new_VideoStreamInfo__SWIG_0() {
    return store(new VideoInfo());
  }

  public static long new_VideoStreamInfo__SWIG_1(long other, VideoStreamInfo otherSelf) {
    return store(video(other).copy());
  }

  public static void delete_VideoStreamInfo(long cPtr) {
    drop(cPtr);
  }

  public static int VideoStreamInfo_width(long cPtr, VideoStreamInfo self) {
    return video(cPtr).width;
  }

  public static int VideoStreamInfo_height(long cPtr, VideoStreamInfo self) {
    return video(cPtr).height;
  }

  public static int VideoStreamInfo_videoCodecType(long cPtr, VideoStreamInfo self) {
    return video(cPtr).codecType;
  }

  public static long VideoStreamInfo_duration(long cPtr, VideoStreamInfo self) {
    return store(video(cPtr).duration);
  }

  public static int VideoStreamInfo_rotation(long cPtr, VideoStreamInfo self) {
    return video(cPtr).rotation;
  }

  public static int VideoStreamInfo_componentBitCount(long cPtr, VideoStreamInfo self) {
    return video(cPtr).componentBitCount;
  }

  public static long VideoStreamInfo_frameRate(long cPtr, VideoStreamInfo self) {
    return rationalOf(video(cPtr).frameRate);
  }

  public static long VideoStreamInfo_sampleAspectRatio(long cPtr, VideoStreamInfo self) {
    return newRational(1, 1);
  }

  public static long new_AudioStreamInfo__SWIG_0() {
    return store(new AudioInfo());
  }

  public static long new_AudioStreamInfo__SWIG_1(long other, AudioStreamInfo otherSelf) {
    return store(audio(other).copy());
  }

  public static void delete_AudioStreamInfo(long cPtr) {
    drop(cPtr);
  }

  public static int AudioStreamInfo_channelCount(long cPtr, AudioStreamInfo self) {
    return audio(cPtr).channelCount;
  }

  public static long AudioStreamInfo_duration(long cPtr, AudioStreamInfo self) {
    return store(audio(cPtr).duration);
  }

  public static long AudioStreamInfo_sampleRate(long cPtr, AudioStreamInfo self) {
    return newRational(audio(cPtr).sampleRate, 1);
  }

  // AVFileInfo

  private static final class FileInfo {
    final String uri;
    Media media;

    FileInfo(String uri, Media media) {
      this.uri = uri;
      this.media = media;
    }
  }

  private static FileInfo fileInfo(long handle) {
    Object data = get(handle);
    return data instanceof FileInfo ? (FileInfo) data : new FileInfo(null, null);
  }

  public static long new_AVFileInfo__SWIG_0(String uri) {
    return store(new FileInfo(uri, probe(uri)));
  }

  public static long new_AVFileInfo__SWIG_1(long other, AVFileInfo otherSelf) {
    FileInfo from = fileInfo(other);
    return store(new FileInfo(from.uri, from.media));
  }

  public static void delete_AVFileInfo(long cPtr) {
    drop(cPtr);
  }

  public static boolean AVFileInfo_valid(long cPtr, AVFileInfo self) {
    return fileInfo(cPtr).media != null;
  }

  public static String AVFileInfo_uri(long cPtr, AVFileInfo self) {
    return fileInfo(cPtr).uri;
  }

  public static int AVFileInfo_type(long cPtr, AVFileInfo self) {
    Media media = fileInfo(cPtr).media;
    return media == null ? AVFileInfo.FileType.UNKNOWN : media.type;
  }

  public static int AVFileInfo_defaultVideoStreamIndex(long cPtr, AVFileInfo self) {
    return AVFileInfo_countVideoStreams(cPtr, self) > 0 ? 0 : -1;
  }

  public static int AVFileInfo_defaultAudioStreamIndex(long cPtr, AVFileInfo self) {
    return AVFileInfo_countAudioStreams(cPtr, self) > 0 ? 0 : -1;
  }

  public static int AVFileInfo_countVideoStreams(long cPtr, AVFileInfo self) {
    Media media = fileInfo(cPtr).media;
    return media != null && media.video != null ? 1 : 0;
  }

  public static int AVFileInfo_countAudioStreams(long cPtr, AVFileInfo self) {
    Media media = fileInfo(cPtr).media;
    return media != null && media.audio != null ? 1 : 0;
  }

  public static long AVFileInfo_videoStreamInfo(long cPtr, AVFileInfo self, int i) {
    Media media = fileInfo(cPtr).media;
    return store(media != null && media.video != null && i == 0 ? media.video.copy() : new VideoInfo());
  }

  public static long AVFileInfo_audioStreamInfo(long cPtr, AVFileInfo self, int i) {
    Media media = fileInfo(cPtr).media;
    return store(media != null && media.audio != null && i == 0 ? media.audio.copy() : new AudioInfo());
  }

  /** Reads the file's facts again; 0 once they are known. */
  public static int AVFileInfo_query(long cPtr, AVFileInfo self) {
    FileInfo info = fileInfo(cPtr);
    info.media = probe(info.uri);
    return info.media != null ? OK : FAILED;
  }

  // Engine

  private static final class EngineData {
    int logLevel = Engine.LogLevel.INFO;
    boolean running;
  }

  private static final EngineData engine = new EngineData();

  private static String enginePath(String name) {
    File dir = new File(new File(System.getProperty("java.io.tmpdir"), "vkaengine"), name);
    return dir.getPath();
  }

  public static long Engine_instance() {
    return store(engine);
  }

  public static long new_Engine(long other, Engine otherSelf) {
    return store(engine);
  }

  public static void delete_Engine(long cPtr) {
    drop(cPtr);
  }

  public static String Engine_buildNo() {
    return String.valueOf(BuildConfig.VERSION_CODE);
  }

  public static String Engine_version() {
    return BuildConfig.VERSION_NAME;
  }

  public static void Engine_bye(long cPtr, Engine self) {
    engine.running = false;
  }

  public static String Engine_crashPath(long cPtr, Engine self) {
    return enginePath("crash");
  }

  public static String Engine_dataPath(long cPtr, Engine self) {
    return enginePath("data");
  }

  public static String Engine_logPath(long cPtr, Engine self) {
    return enginePath("log");
  }

  public static int Engine_hello(long cPtr, Engine self) {
    engine.running = true;
    return OK;
  }

  /** No crash data can be made without the native engine: nothing is installed. */
  public static void Engine_installWatchdog(long cPtr, Engine self) {
  }

  public static int Engine_logLevel(long cPtr, Engine self) {
    return engine.logLevel;
  }

  public static void Engine_setLogLevel(long cPtr, Engine self, int level) {
    engine.logLevel = level;
  }

  public static boolean Engine_valid(long cPtr, Engine self) {
    return engine.running;
  }

  // FxRenderer and its GL context and textures (no GL here: textures are descriptions only)

  private static final class RendererData {
    final String uri;

    RendererData(String uri) {
      this.uri = uri;
    }
  }

  private static final class GLContextData {
    Time current = ZERO;
    Time start = ZERO;
    Time end = ZERO;
    float progress;
    List<int[]> inputs = new ArrayList<>();
    int[] output = new int[5];

    GLContextData copy() {
      GLContextData c = new GLContextData();
      c.current = current;
      c.start = start;
      c.end = end;
      c.progress = progress;
      for (int[] input : inputs) {
        c.inputs.add(input.clone());
      }
      c.output = output.clone();
      return c;
    }
  }

  private static RendererData renderer(long handle) {
    Object data = get(handle);
    return data instanceof RendererData ? (RendererData) data : new RendererData(null);
  }

  private static GLContextData glContext(long handle) {
    Object data = get(handle);
    return data instanceof GLContextData ? (GLContextData) data : new GLContextData();
  }

  /** {texture, width, height, internal format, upside down (0 or 1)}. */
  private static int[] texture(long handle) {
    Object data = get(handle);
    return data instanceof int[] && ((int[]) data).length == 5 ? (int[]) data : new int[5];
  }

  private static RendererData rendererOrNull(long handle) {
    Object data = get(handle);
    return data instanceof RendererData ? (RendererData) data : null;
  }

  public static long new_FxRenderer(String uri) {
    return store(new RendererData(uri));
  }

  public static void delete_FxRenderer(long cPtr) {
    drop(cPtr);
  }

  /** The Java renderer is handed in wherever the engine uses it; nothing is kept here. */
  public static void FxRenderer_director_connect(FxRenderer self, long cPtr, boolean memOwn, boolean weakGlobal) {
  }

  public static void FxRenderer_change_ownership(FxRenderer self, long cPtr, boolean takeOrRelease) {
  }

  public static String FxRenderer_uri(long cPtr, FxRenderer self) {
    return renderer(cPtr).uri;
  }

  public static String FxRenderer_uriSwigExplicitFxRenderer(long cPtr, FxRenderer self) {
    return renderer(cPtr).uri;
  }

  /** The base renderer holds no resources and draws nothing. */
  public static void FxRenderer_onCleanup(long cPtr, FxRenderer self) {
  }

  public static void FxRenderer_onInit(long cPtr, FxRenderer self) {
  }

  public static void FxRenderer_onPreloadResources(long cPtr, FxRenderer self) {
  }

  public static void FxRenderer_onRender(long cPtr, FxRenderer self, long ctx, FxRenderer.GLContext ctxSelf) {
  }

  public static long new_FxRenderer_GLContext__SWIG_0() {
    return store(new GLContextData());
  }

  public static long new_FxRenderer_GLContext__SWIG_1(long other, FxRenderer.GLContext otherSelf) {
    return store(glContext(other).copy());
  }

  public static void delete_FxRenderer_GLContext(long cPtr) {
    drop(cPtr);
  }

  public static long FxRenderer_GLContext_currentTime(long cPtr, FxRenderer.GLContext self) {
    return store(glContext(cPtr).current);
  }

  public static long FxRenderer_GLContext_endTime(long cPtr, FxRenderer.GLContext self) {
    return store(glContext(cPtr).end);
  }

  public static long FxRenderer_GLContext_startTime(long cPtr, FxRenderer.GLContext self) {
    return store(glContext(cPtr).start);
  }

  public static long FxRenderer_GLContext_input(long cPtr, FxRenderer.GLContext self, int i) {
    List<int[]> inputs = glContext(cPtr).inputs;
    return store(i >= 0 && i < inputs.size() ? inputs.get(i).clone() : new int[5]);
  }

  public static long FxRenderer_GLContext_output(long cPtr, FxRenderer.GLContext self) {
    return store(glContext(cPtr).output.clone());
  }

  public static float FxRenderer_GLContext_progress(long cPtr, FxRenderer.GLContext self) {
    return glContext(cPtr).progress;
  }

  public static void FxRenderer_GLContext_setProgress(long cPtr, FxRenderer.GLContext self, float number) {
    glContext(cPtr).progress = number;
  }

  public static long new_FxRenderer_GLTexture__SWIG_0() {
    return store(new int[5]);
  }

  public static long new_FxRenderer_GLTexture__SWIG_1(long other, FxRenderer.GLTexture otherSelf) {
    return store(texture(other).clone());
  }

  public static void delete_FxRenderer_GLTexture(long cPtr) {
    drop(cPtr);
  }

  public static int FxRenderer_GLTexture_texture(long cPtr, FxRenderer.GLTexture self) {
    return texture(cPtr)[0];
  }

  public static int FxRenderer_GLTexture_width(long cPtr, FxRenderer.GLTexture self) {
    return texture(cPtr)[1];
  }

  public static int FxRenderer_GLTexture_height(long cPtr, FxRenderer.GLTexture self) {
    return texture(cPtr)[2];
  }

  public static int FxRenderer_GLTexture_internalFormat(long cPtr, FxRenderer.GLTexture self) {
    return texture(cPtr)[3];
  }

  public static boolean FxRenderer_GLTexture_isUpsideDownTexture(long cPtr, FxRenderer.GLTexture self) {
    return texture(cPtr)[4] != 0;
  }

  // Assets: one node for Asset, MutableAsset, Clip, Filter, Track, Multitrack and Transition

  private static final int ASSET = 0;
  private static final int MUTABLE = 1;
  private static final int CLIP = 2;
  private static final int FILTER = 3;
  private static final int TRACK = 4;
  private static final int MULTITRACK = 5;
  private static final int TRANSITION = 6;

  private static long nextId = 1;

  private static final class Node {
    final int kind;
    final String id = String.valueOf(nextId++);
    ContextData context;
    String uri;
    Media media;
    final Map<String, Object> values = new HashMap<>();
    Node parent;
    final List<Node> children = new ArrayList<>();
    final List<Node> filters = new ArrayList<>();
    Time trimStart = ZERO;
    Time trimEnd = ZERO;
    Time start = ZERO;
    boolean visible = true;
    boolean readonly;
    boolean opened;
    // filters and transitions
    String tag;
    int type;
    int targetType = FilterTargetType.VIDEO;
    RendererData renderer;
    Node propertyFilter;
    // tracks
    int trackType;
    final List<Node> transitions = new ArrayList<>();
    boolean transitionAsClip;
    int updates;
    // transitions
    int overlappedMode = TransitionOverlappedMode.NONE;
    Node outgoing;
    Node incoming;

    Node(int kind, ContextData context, String uri) {
      this.kind = kind;
      this.context = context;
      this.uri = uri;
    }

    Node load(String newUri) {
      uri = newUri;
      media = probe(newUri);
      trimStart = ZERO;
      trimEnd = media == null || media.duration().infinite() ? ZERO : media.duration();
      return this;
    }

    boolean isClip() {
      return kind == CLIP || kind == TRACK || kind == MULTITRACK || kind == TRANSITION;
    }

    Time available() {
      return media == null ? INFINITE : media.duration();
    }

    Time duration() {
      if (kind == TRACK || kind == MULTITRACK) {
        Time end = ZERO;
        for (Node child : children) {
          end = max(end, kind == TRACK ? child.end() : child.duration());
        }
        return end;
      }
      if (kind == ASSET) {
        return media == null ? ZERO : media.duration();
      }
      return trimEnd.add(trimStart, -1);
    }

    Time end() {
      return start.add(duration(), 1);
    }

    int indexInParent() {
      return parent == null ? -1 : parent.children.indexOf(this);
    }

    void detach() {
      if (parent != null) {
        parent.children.remove(this);
        parent = null;
      }
    }
  }

  private static Node node(long handle) {
    Object data = get(handle);
    return data instanceof Node ? (Node) data : null;
  }

  private static Node nodeOrEmpty(long handle) {
    Node node = node(handle);
    return node != null ? node : new Node(ASSET, null, null);
  }

  private static long share(Node node) {
    return store(node);
  }

  private static long share(Node node, boolean kindMatches) {
    return kindMatches ? store(node) : 0;
  }

  private static Node copyOf(Node from, int kind) {
    Node node = new Node(kind, from.context, from.uri);
    node.media = from.media;
    node.values.putAll(from.values);
    node.trimStart = from.trimStart;
    node.trimEnd = from.media == null ? from.trimEnd : from.media.duration().infinite() ? from.trimEnd : from.media.duration();
    return node;
  }

  private static String xml(Node node) {
    StringBuilder out = new StringBuilder();
    out.append('<').append(new String[] {"asset", "asset", "clip", "filter", "track", "multitrack", "transition"}[node.kind]);
    out.append(" id=\"").append(node.id).append('"');
    if (node.uri != null) {
      out.append(" uri=\"").append(node.uri.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")).append('"');
    }
    out.append(" start=\"").append(node.start.in(AVTime.TIME_BASE_MILLISECOND)).append('"');
    out.append(" duration=\"").append(node.duration().in(AVTime.TIME_BASE_MILLISECOND)).append('"');
    if (node.children.isEmpty() && node.filters.isEmpty()) {
      return out.append("/>").toString();
    }
    out.append('>');
    for (Node filter : node.filters) {
      out.append(xml(filter));
    }
    for (Node child : node.children) {
      out.append(xml(child));
    }
    return out.append("</").append(new String[] {"asset", "asset", "clip", "filter", "track", "multitrack", "transition"}[node.kind]).append('>').toString();
  }

  public static long new_Asset__SWIG_0(String uri) {
    return store(new Node(ASSET, null, null).load(uri));
  }

  public static long new_Asset__SWIG_1(long ctx, Context ctxSelf, String uri) {
    return store(new Node(ASSET, context(ctx), null).load(uri));
  }

  public static long new_Asset__SWIG_2(long other, Asset otherSelf) {
    return share(nodeOrEmpty(other));
  }

  public static void delete_Asset(long cPtr) {
    drop(cPtr);
  }

  public static String Asset_xml(long cPtr, Asset self) {
    return xml(nodeOrEmpty(cPtr));
  }

  public static void Asset_close(long cPtr, Asset self) {
    nodeOrEmpty(cPtr).opened = false;
  }

  public static int Asset_open(long cPtr, Asset self) {
    Node node = nodeOrEmpty(cPtr);
    if (node.media == null && node.uri != null) {
      node.media = probe(node.uri);
    }
    node.opened = node.media != null || node.kind != ASSET;
    return node.opened ? OK : FAILED;
  }

  public static float Asset_fps(long cPtr, Asset self) {
    Node node = nodeOrEmpty(cPtr);
    if (node.media != null && node.media.video != null && node.media.video.frameRate > 0) {
      return (float) node.media.video.frameRate;
    }
    if (node.context != null && node.context.profile.frameRate[1] != 0) {
      return (float) node.context.profile.frameRate[0] / node.context.profile.frameRate[1];
    }
    return 0;
  }

  public static long Asset_frames(long cPtr, Asset self) {
    Time duration = nodeOrEmpty(cPtr).duration();
    return duration.infinite() ? Long.MAX_VALUE : (long) Math.floor(duration.seconds() * Asset_fps(cPtr, self));
  }

  public static boolean Asset_valid(long cPtr, Asset self) {
    Node node = node(cPtr);
    return node != null && (node.kind != ASSET || node.media != null);
  }

  public static long Asset_sampleAspect(long cPtr, Asset self) {
    return newRational(1, 1);
  }

  public static long Asset_duration(long cPtr, Asset self) {
    return store(nodeOrEmpty(cPtr).duration());
  }

  public static long Asset_frameRate(long cPtr, Asset self) {
    return rationalOf(Asset_fps(cPtr, self));
  }

  private static boolean turned(Node node) {
    return node.media != null && node.media.video != null && node.media.video.rotation % 180 != 0;
  }

  public static int Asset_displayWidth(long cPtr, Asset self) {
    Node node = nodeOrEmpty(cPtr);
    return turned(node) ? Asset_metaHeight(cPtr, self) : Asset_metaWidth(cPtr, self);
  }

  public static int Asset_displayHeight(long cPtr, Asset self) {
    Node node = nodeOrEmpty(cPtr);
    return turned(node) ? Asset_metaWidth(cPtr, self) : Asset_metaHeight(cPtr, self);
  }

  public static boolean Asset_isMutable(long cPtr, Asset self) {
    return nodeOrEmpty(cPtr).kind != ASSET;
  }

  public static int Asset_metaRotation(long cPtr, Asset self) {
    Node node = nodeOrEmpty(cPtr);
    return node.media != null && node.media.video != null ? node.media.video.rotation : 0;
  }

  public static int Asset_metaWidth(long cPtr, Asset self) {
    Node node = nodeOrEmpty(cPtr);
    return node.media != null && node.media.video != null ? node.media.video.width : 0;
  }

  public static int Asset_metaHeight(long cPtr, Asset self) {
    Node node = nodeOrEmpty(cPtr);
    return node.media != null && node.media.video != null ? node.media.video.height : 0;
  }

  public static long Asset_context(long cPtr, Asset self) {
    return borrow(nodeOrEmpty(cPtr).context);
  }

  public static String Asset_uri(long cPtr, Asset self) {
    return nodeOrEmpty(cPtr).uri;
  }

  public static long Asset_toMutableAsset(long cPtr, Asset self) {
    Node node = nodeOrEmpty(cPtr);
    return node.kind == ASSET ? store(copyOf(node, MUTABLE)) : share(node);
  }

  public static boolean Asset_valueExists(long cPtr, Asset self, String key) {
    return nodeOrEmpty(cPtr).values.containsKey(key);
  }

  public static Object Asset_getObject(long cPtr, Asset self, String key, Object defaultValue) {
    Map<String, Object> values = nodeOrEmpty(cPtr).values;
    return values.containsKey(key) ? values.get(key) : defaultValue;
  }

  public static String Asset_getString(long cPtr, Asset self, String key, String defaultValue) {
    Object value = nodeOrEmpty(cPtr).values.get(key);
    return value != null ? String.valueOf(value) : defaultValue;
  }

  public static int Asset_getInt32(long cPtr, Asset self, String key, int defaultValue) {
    Object value = nodeOrEmpty(cPtr).values.get(key);
    return value instanceof Number ? ((Number) value).intValue() : defaultValue;
  }

  public static long Asset_getInt64(long cPtr, Asset self, String key, long defaultValue) {
    Object value = nodeOrEmpty(cPtr).values.get(key);
    return value instanceof Number ? ((Number) value).longValue() : defaultValue;
  }

  public static float Asset_getFloat(long cPtr, Asset self, String key, float defaultValue) {
    Object value = nodeOrEmpty(cPtr).values.get(key);
    return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
  }

  public static double Asset_getDouble(long cPtr, Asset self, String key, double defaultValue) {
    Object value = nodeOrEmpty(cPtr).values.get(key);
    return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
  }

  /** The length of the data kept under key, at most size. */
  public static int Asset_getData(long cPtr, Asset self, String key, String data, int size) {
    Object value = nodeOrEmpty(cPtr).values.get(key);
    return value instanceof String ? Math.min(((String) value).length(), Math.max(size, 0)) : 0;
  }

  public static long Asset_getRotatedRect(long cPtr, Asset self, String key) {
    Object value = nodeOrEmpty(cPtr).values.get(key);
    return store(value instanceof float[] && ((float[]) value).length == 5 ? ((float[]) value).clone() : new float[5]);
  }

  public static long Asset_getColor(long cPtr, Asset self, String key, long defaultValue, Color defaultSelf) {
    Object value = nodeOrEmpty(cPtr).values.get(key);
    if (value instanceof float[] && ((float[]) value).length == 4) {
      return store(((float[]) value).clone());
    }
    Object fallback = get(defaultValue);
    return store(fallback instanceof float[] ? ((float[]) fallback).clone() : new float[4]);
  }

  public static boolean Asset_equals(long cPtr, Asset self, long other, Asset otherSelf) {
    return node(cPtr) != null && node(cPtr) == node(other);
  }

  /** The handles that hold the asset, and its parent. */
  public static int Asset_refCount(long cPtr, Asset self) {
    Node node = node(cPtr);
    return node == null ? 0 : countHandles(node) + (node.parent != null ? 1 : 0);
  }

  // MutableAsset

  public static long MutableAsset_SWIGUpcast(long cPtr) {
    return cPtr;
  }

  public static long new_MutableAsset__SWIG_0(long ctx, Context ctxSelf) {
    return store(new Node(MUTABLE, context(ctx), null));
  }

  public static long new_MutableAsset__SWIG_1(long other, MutableAsset otherSelf) {
    return share(nodeOrEmpty(other));
  }

  public static void delete_MutableAsset(long cPtr) {
    drop(cPtr);
  }

  private static void place(Node parent, int index, Node child) {
    child.detach();
    if (parent.kind == TRACK && index == parent.children.size()) {
      child.start = parent.duration();
    }
    parent.children.add(index, child);
    child.parent = parent;
  }

  public static long MutableAsset_addChild(long cPtr, MutableAsset self, long asset, MutableAsset assetSelf) {
    Node parent = nodeOrEmpty(cPtr);
    Node child = node(asset);
    if (child == null || child == parent) {
      return 0;
    }
    place(parent, parent.children.size(), child);
    return share(child);
  }

  public static long MutableAsset_insertChild(long cPtr, MutableAsset self, int index, long asset, MutableAsset assetSelf) {
    Node parent = nodeOrEmpty(cPtr);
    Node child = node(asset);
    if (child == null || child == parent || index < 0 || index > parent.children.size()) {
      return 0;
    }
    place(parent, index, child);
    return share(child);
  }

  public static int MutableAsset_addFilter(long cPtr, MutableAsset self, long filter, Filter filterSelf) {
    return MutableAsset_insertFilter(cPtr, self, nodeOrEmpty(cPtr).filters.size(), filter, filterSelf);
  }

  /** The filter's index, or -1. */
  public static int MutableAsset_insertFilter(long cPtr, MutableAsset self, int index, long filter, Filter filterSelf) {
    Node node = nodeOrEmpty(cPtr);
    Node f = node(filter);
    if (f == null || f.kind != FILTER || index < 0 || index > node.filters.size()) {
      return FAILED;
    }
    node.filters.remove(f);
    index = Math.min(index, node.filters.size());
    node.filters.add(index, f);
    f.parent = node;
    return index;
  }

  public static long MutableAsset_availableTrimDuration(long cPtr, MutableAsset self) {
    return store(nodeOrEmpty(cPtr).available());
  }

  public static long MutableAsset_child__SWIG_0(long cPtr, MutableAsset self, int index) {
    List<Node> children = nodeOrEmpty(cPtr).children;
    return index >= 0 && index < children.size() ? share(children.get(index)) : 0;
  }

  public static long MutableAsset_child__SWIG_1(long cPtr, MutableAsset self, long timeOnParent, AVTime timeSelf) {
    Node child = childAt(nodeOrEmpty(cPtr), time(timeOnParent));
    return child == null ? 0 : share(child);
  }

  private static Node childAt(Node parent, Time at) {
    for (Node child : parent.children) {
      if (child.start.compare(at) <= 0 && at.compare(child.end()) < 0) {
        return child;
      }
    }
    return null;
  }

  public static int MutableAsset_countChildren(long cPtr, MutableAsset self) {
    return nodeOrEmpty(cPtr).children.size();
  }

  public static int MutableAsset_countFilters(long cPtr, MutableAsset self) {
    return nodeOrEmpty(cPtr).filters.size();
  }

  public static long MutableAsset_getFilter__SWIG_0(long cPtr, MutableAsset self, int index) {
    List<Node> filters = nodeOrEmpty(cPtr).filters;
    return index >= 0 && index < filters.size() ? share(filters.get(index)) : 0;
  }

  /** The first filter of that uri, and of that tag unless tag is null. */
  public static long MutableAsset_getFilter__SWIG_1(long cPtr, MutableAsset self, String name, String tag) {
    for (Node filter : nodeOrEmpty(cPtr).filters) {
      if (java.util.Objects.equals(filter.uri, name) && (tag == null || tag.equals(filter.tag))) {
        return share(filter);
      }
    }
    return 0;
  }

  public static String MutableAsset_id(long cPtr, MutableAsset self) {
    return nodeOrEmpty(cPtr).id;
  }

  public static int MutableAsset_index(long cPtr, MutableAsset self) {
    Node node = nodeOrEmpty(cPtr);
    if (node.kind == FILTER && node.parent != null) {
      return node.parent.filters.indexOf(node);
    }
    return node.indexInParent();
  }

  public static int MutableAsset_internalIndex(long cPtr, MutableAsset self) {
    return nodeOrEmpty(cPtr).indexInParent();
  }

  public static boolean MutableAsset_isClip(long cPtr, MutableAsset self) {
    return nodeOrEmpty(cPtr).isClip();
  }

  public static boolean MutableAsset_isFilter(long cPtr, MutableAsset self) {
    return nodeOrEmpty(cPtr).kind == FILTER;
  }

  public static boolean MutableAsset_isMultitrack(long cPtr, MutableAsset self) {
    return nodeOrEmpty(cPtr).kind == MULTITRACK;
  }

  public static boolean MutableAsset_isTrack(long cPtr, MutableAsset self) {
    return nodeOrEmpty(cPtr).kind == TRACK;
  }

  public static boolean MutableAsset_isTransition(long cPtr, MutableAsset self) {
    return nodeOrEmpty(cPtr).kind == TRANSITION;
  }

  public static boolean MutableAsset_onTrack(long cPtr, MutableAsset self) {
    Node node = nodeOrEmpty(cPtr);
    return node.parent != null && node.parent.kind == TRACK;
  }

  public static long MutableAsset_originalCropRect(long cPtr, MutableAsset self) {
    return store(new int[] {0, 0, Asset_displayWidth(cPtr, self), Asset_displayHeight(cPtr, self)});
  }

  public static long MutableAsset_parent(long cPtr, MutableAsset self) {
    Node parent = nodeOrEmpty(cPtr).parent;
    return parent == null ? 0 : share(parent);
  }

  public static long MutableAsset_root(long cPtr, MutableAsset self) {
    Node node = nodeOrEmpty(cPtr);
    while (node.parent != null) {
      node = node.parent;
    }
    return share(node);
  }

  private static Time startOnTimeline(Node node) {
    Time start = node.start;
    for (Node parent = node.parent; parent != null; parent = parent.parent) {
      if (parent.kind != MULTITRACK) {
        start = start.add(parent.start, 1);
      }
    }
    return start;
  }

  public static long MutableAsset_playDurationOnTimeline(long cPtr, MutableAsset self) {
    return store(nodeOrEmpty(cPtr).duration());
  }

  public static long MutableAsset_playEndTimeOnTimeline(long cPtr, MutableAsset self) {
    Node node = nodeOrEmpty(cPtr);
    return store(startOnTimeline(node).add(node.duration(), 1));
  }

  public static long MutableAsset_playStartTimeOnTimeline(long cPtr, MutableAsset self) {
    return store(startOnTimeline(nodeOrEmpty(cPtr)));
  }

  /** Without overlapping transitions what is seen is what plays. */
  public static long MutableAsset_visualDurationOnTimeline(long cPtr, MutableAsset self) {
    return MutableAsset_playDurationOnTimeline(cPtr, self);
  }

  public static long MutableAsset_visualEndTimeOnTimeline(long cPtr, MutableAsset self) {
    return MutableAsset_playEndTimeOnTimeline(cPtr, self);
  }

  public static long MutableAsset_visualStartTimeOnTimeline(long cPtr, MutableAsset self) {
    return MutableAsset_playStartTimeOnTimeline(cPtr, self);
  }

  public static boolean MutableAsset_readonly(long cPtr, MutableAsset self) {
    return nodeOrEmpty(cPtr).readonly;
  }

  public static void MutableAsset_setReadonly(long cPtr, MutableAsset self, boolean readonly) {
    nodeOrEmpty(cPtr).readonly = readonly;
  }

  /** The asset's frame on the canvas: centred, its display size, unturned. */
  public static long MutableAsset_rectOnCanvas(long cPtr, MutableAsset self) {
    Node node = nodeOrEmpty(cPtr);
    Object kept = node.values.get("rectOnCanvas");
    if (kept instanceof float[] && ((float[]) kept).length == 5) {
      return store(((float[]) kept).clone());
    }
    int width = Asset_displayWidth(cPtr, self);
    int height = Asset_displayHeight(cPtr, self);
    if (node.context != null && node.context.profile.resolution[0] > 0) {
      return store(new float[] {node.context.profile.resolution[0] / 2f, node.context.profile.resolution[1] / 2f, width, height, 0});
    }
    return store(new float[] {width / 2f, height / 2f, width, height, 0});
  }

  /** Reads the media facts again. */
  public static void MutableAsset_refresh(long cPtr, MutableAsset self) {
    Node node = nodeOrEmpty(cPtr);
    if (node.uri != null && node.kind == CLIP) {
      node.media = probe(node.uri);
    }
  }

  public static int MutableAsset_removeAllChildren(long cPtr, MutableAsset self) {
    Node node = nodeOrEmpty(cPtr);
    for (Node child : new ArrayList<>(node.children)) {
      child.detach();
    }
    node.transitions.clear();
    return OK;
  }

  public static int MutableAsset_removeAllFilters(long cPtr, MutableAsset self) {
    Node node = nodeOrEmpty(cPtr);
    for (Node filter : node.filters) {
      filter.parent = null;
    }
    node.filters.clear();
    return OK;
  }

  public static int MutableAsset_removeChild__SWIG_0(long cPtr, MutableAsset self, int index) {
    List<Node> children = nodeOrEmpty(cPtr).children;
    if (index < 0 || index >= children.size()) {
      return FAILED;
    }
    children.get(index).detach();
    return OK;
  }

  public static int MutableAsset_removeChild__SWIG_1(long cPtr, MutableAsset self, long asset, MutableAsset assetSelf) {
    Node node = nodeOrEmpty(cPtr);
    Node child = node(asset);
    return child == null ? FAILED : MutableAsset_removeChild__SWIG_0(cPtr, self, node.children.indexOf(child));
  }

  public static int MutableAsset_removeFilter__SWIG_0(long cPtr, MutableAsset self, long filter, Filter filterSelf) {
    Node node = nodeOrEmpty(cPtr);
    Node f = node(filter);
    return f == null ? FAILED : MutableAsset_removeFilter__SWIG_1(cPtr, self, node.filters.indexOf(f));
  }

  public static int MutableAsset_removeFilter__SWIG_1(long cPtr, MutableAsset self, int index) {
    List<Node> filters = nodeOrEmpty(cPtr).filters;
    if (index < 0 || index >= filters.size()) {
      return FAILED;
    }
    filters.remove(index).parent = null;
    return OK;
  }

  public static void MutableAsset_setColor(long cPtr, MutableAsset self, String name, long value, Color valueSelf) {
    Object color = get(value);
    nodeOrEmpty(cPtr).values.put(name, color instanceof float[] ? ((float[]) color).clone() : new float[4]);
  }

  /** Keeps the first size characters of data under name. */
  public static void MutableAsset_setData(long cPtr, MutableAsset self, String name, String data, int size) {
    nodeOrEmpty(cPtr).values.put(name, data == null ? "" : data.substring(0, Math.max(0, Math.min(size, data.length()))));
  }

  public static void MutableAsset_setDouble(long cPtr, MutableAsset self, String name, double value) {
    nodeOrEmpty(cPtr).values.put(name, value);
  }

  public static void MutableAsset_setFloat(long cPtr, MutableAsset self, String name, float value) {
    nodeOrEmpty(cPtr).values.put(name, value);
  }

  public static void MutableAsset_setInt32(long cPtr, MutableAsset self, String name, int value) {
    nodeOrEmpty(cPtr).values.put(name, value);
  }

  public static void MutableAsset_setInt64(long cPtr, MutableAsset self, String name, long value) {
    nodeOrEmpty(cPtr).values.put(name, value);
  }

  public static void MutableAsset_setObject(long cPtr, MutableAsset self, String name, Object value) {
    nodeOrEmpty(cPtr).values.put(name, value);
  }

  public static void MutableAsset_setString(long cPtr, MutableAsset self, String name, String value) {
    nodeOrEmpty(cPtr).values.put(name, value);
  }

  public static void MutableAsset_setRotatedRect(long cPtr, MutableAsset self, String name, long value, RotatedRect valueSelf) {
    Object rect = get(value);
    nodeOrEmpty(cPtr).values.put(name, rect instanceof float[] ? ((float[]) rect).clone() : new float[5]);
  }

  public static void MutableAsset_setVisible(long cPtr, MutableAsset self, boolean visible) {
    nodeOrEmpty(cPtr).visible = visible;
  }

  public static boolean MutableAsset_visible(long cPtr, MutableAsset self) {
    return nodeOrEmpty(cPtr).visible;
  }

  public static long MutableAsset_setStartTimeOnTimeline(long cPtr, MutableAsset self, long startTime, AVTime startSelf) {
    Node node = nodeOrEmpty(cPtr);
    node.start = max(time(startTime), ZERO);
    return store(node.start);
  }

  /** Each trim setter keeps 0 <= start <= end <= the available duration and hands back what it set. */
  public static long MutableAsset_setTrimStartTime(long cPtr, MutableAsset self, long trimStart, AVTime trimStartSelf) {
    Node node = nodeOrEmpty(cPtr);
    node.trimStart = min(max(time(trimStart), ZERO), node.trimEnd);
    return store(node.trimStart);
  }

  public static long MutableAsset_setTrimEndTime(long cPtr, MutableAsset self, long endTime, AVTime endSelf) {
    Node node = nodeOrEmpty(cPtr);
    node.trimEnd = min(max(time(endTime), node.trimStart), node.available());
    return store(node.trimEnd);
  }

  public static long MutableAsset_setTrimStartAndDurationTime(long cPtr, MutableAsset self, long trimStart, AVTime trimStartSelf, long duration, AVTime durationSelf) {
    Node node = nodeOrEmpty(cPtr);
    Time start = min(max(time(trimStart), ZERO), node.available());
    node.trimStart = start;
    node.trimEnd = min(start.add(max(time(duration), ZERO), 1), node.available());
    return store(node.duration());
  }

  public static long MutableAsset_toClip(long cPtr, MutableAsset self) {
    Node node = nodeOrEmpty(cPtr);
    return share(node, node.isClip());
  }

  public static long MutableAsset_toFilter(long cPtr, MutableAsset self) {
    Node node = nodeOrEmpty(cPtr);
    return share(node, node.kind == FILTER);
  }

  public static long MutableAsset_toMultitrack(long cPtr, MutableAsset self) {
    Node node = nodeOrEmpty(cPtr);
    return share(node, node.kind == MULTITRACK);
  }

  public static long MutableAsset_toTrack(long cPtr, MutableAsset self) {
    Node node = nodeOrEmpty(cPtr);
    return share(node, node.kind == TRACK);
  }

  public static long MutableAsset_toTransition(long cPtr, MutableAsset self) {
    Node node = nodeOrEmpty(cPtr);
    return share(node, node.kind == TRANSITION);
  }

  /** A track's index among the tracks of its type, or the index of the track that holds a clip. */
  public static int MutableAsset_trackIndex(long cPtr, MutableAsset self) {
    Node node = nodeOrEmpty(cPtr);
    Node track = node.kind == TRACK ? node : node.parent != null && node.parent.kind == TRACK ? node.parent : null;
    if (track == null || track.parent == null) {
      return -1;
    }
    int index = 0;
    for (Node sibling : track.parent.children) {
      if (sibling == track) {
        return index;
      }
      if (sibling.kind == TRACK && sibling.trackType == track.trackType) {
        index++;
      }
    }
    return -1;
  }

  public static long MutableAsset_trimDuration(long cPtr, MutableAsset self) {
    Node node = nodeOrEmpty(cPtr);
    return store(node.trimEnd.add(node.trimStart, -1));
  }

  public static long MutableAsset_trimEndTime(long cPtr, MutableAsset self) {
    return store(nodeOrEmpty(cPtr).trimEnd);
  }

  public static long MutableAsset_trimStartTime(long cPtr, MutableAsset self) {
    return store(nodeOrEmpty(cPtr).trimStart);
  }

  // Clip

  public static long Clip_SWIGUpcast(long cPtr) {
    return cPtr;
  }

  public static long new_Clip__SWIG_0(long ctx, Context ctxSelf, String uri) {
    return store(new Node(CLIP, context(ctx), null).load(uri));
  }

  public static long new_Clip__SWIG_1(long ctx, Context ctxSelf, String uri, long left, AVTime leftSelf, long right, AVTime rightSelf) {
    Node node = new Node(CLIP, context(ctx), null).load(uri);
    trim(node, time(left), time(right));
    return store(node);
  }

  public static long new_Clip__SWIG_2(long ctx, Context ctxSelf, long asset, Asset assetSelf) {
    Node node = copyOf(nodeOrEmpty(asset), CLIP);
    node.context = context(ctx);
    return store(node);
  }

  public static long new_Clip__SWIG_3(long ctx, Context ctxSelf, long asset, Asset assetSelf, long left, AVTime leftSelf, long right, AVTime rightSelf) {
    Node node = copyOf(nodeOrEmpty(asset), CLIP);
    node.context = context(ctx);
    trim(node, time(left), time(right));
    return store(node);
  }

  public static long new_Clip__SWIG_4(long asset, MutableAsset assetSelf) {
    return share(nodeOrEmpty(asset));
  }

  private static void trim(Node node, Time left, Time right) {
    node.trimStart = min(max(left, ZERO), node.available());
    node.trimEnd = min(max(right, node.trimStart), node.available());
  }

  public static void delete_Clip(long cPtr) {
    drop(cPtr);
  }

  public static void Clip_setUri(long cPtr, Clip self, String uri) {
    nodeOrEmpty(cPtr).load(uri);
  }

  /** The clip's own filter for its properties, made on first use. */
  public static long Clip_propertyFilter(long cPtr, Clip self) {
    Node node = nodeOrEmpty(cPtr);
    if (node.propertyFilter == null) {
      node.propertyFilter = new Node(FILTER, node.context, null);
      node.propertyFilter.type = FilterType.PROPERTY;
      node.propertyFilter.parent = node;
    }
    return share(node.propertyFilter);
  }

  public static long Clip_clipStartTimeOnTimeline(long cPtr, Clip self) {
    return MutableAsset_playStartTimeOnTimeline(cPtr, self);
  }

  public static long Clip_clipEndTimeOnTimeline(long cPtr, Clip self) {
    return MutableAsset_playEndTimeOnTimeline(cPtr, self);
  }

  public static long Clip_clipDurationOnTimeline(long cPtr, Clip self) {
    return MutableAsset_playDurationOnTimeline(cPtr, self);
  }

  // Filter

  public static long Filter_SWIGUpcast(long cPtr) {
    return cPtr;
  }

  public static long new_Filter__SWIG_0(long ctx, Context ctxSelf, String uri) {
    Node node = new Node(FILTER, context(ctx), uri);
    node.type = FilterType.BUILTIN;
    return store(node);
  }

  public static long new_Filter__SWIG_1(long ctx, Context ctxSelf, long renderer, FxRenderer rendererSelf) {
    Node node = new Node(FILTER, context(ctx), null);
    node.type = FilterType.CUSTOM;
    node.renderer = rendererOrNull(renderer);
    node.uri = node.renderer == null ? null : node.renderer.uri;
    return store(node);
  }

  public static long new_Filter__SWIG_2(long asset, MutableAsset assetSelf) {
    return share(nodeOrEmpty(asset));
  }

  public static long new_Filter__SWIG_3(long other, Filter otherSelf) {
    return share(nodeOrEmpty(other));
  }

  public static void delete_Filter(long cPtr) {
    drop(cPtr);
  }

  public static long Filter_fxRenderer(long cPtr, Filter self) {
    return borrow(nodeOrEmpty(cPtr).renderer);
  }

  public static void Filter_setTag(long cPtr, Filter self, String value) {
    nodeOrEmpty(cPtr).tag = value;
  }

  public static String Filter_tag(long cPtr, Filter self) {
    return nodeOrEmpty(cPtr).tag;
  }

  public static int Filter_targetType(long cPtr, Filter self) {
    return nodeOrEmpty(cPtr).targetType;
  }

  public static int Filter_type(long cPtr, Filter self) {
    return nodeOrEmpty(cPtr).type;
  }

  // Transition

  public static long Transition_SWIGUpcast(long cPtr) {
    return cPtr;
  }

  private static Node newTransition(ContextData context, String uri, RendererData renderer, Time duration) {
    Node node = new Node(TRANSITION, context, uri);
    node.type = renderer != null ? Transition.Type.CUSTOM : Transition.Type.BUILDIN;
    node.renderer = renderer;
    node.trimEnd = max(duration, ZERO);
    return node;
  }

  public static long new_Transition__SWIG_0(long ctx, Context ctxSelf, String specifier, long duration, AVTime durationSelf) {
    return store(newTransition(context(ctx), specifier, null, time(duration)));
  }

  public static long new_Transition__SWIG_1(long ctx, Context ctxSelf, long renderer, FxRenderer rendererSelf, long duration, AVTime durationSelf) {
    RendererData data = rendererOrNull(renderer);
    return store(newTransition(context(ctx), data == null ? null : data.uri, data, time(duration)));
  }

  public static long new_Transition__SWIG_2(long asset, MutableAsset assetSelf) {
    return share(nodeOrEmpty(asset));
  }

  public static long new_Transition__SWIG_3(long other, Transition otherSelf) {
    return share(nodeOrEmpty(other));
  }

  public static void delete_Transition(long cPtr) {
    drop(cPtr);
  }

  public static void Transition_setFxRenderer(long cPtr, Transition self, long renderer, FxRenderer rendererSelf) {
    Node node = nodeOrEmpty(cPtr);
    node.renderer = rendererOrNull(renderer);
    node.type = node.renderer != null ? Transition.Type.CUSTOM : Transition.Type.BUILDIN;
  }

  public static int Transition_transitionType(long cPtr, Transition self) {
    return nodeOrEmpty(cPtr).type;
  }

  public static long Transition_incomingClip(long cPtr, Transition self) {
    Node incoming = nodeOrEmpty(cPtr).incoming;
    return incoming == null ? 0 : share(incoming);
  }

  public static long Transition_outgoingClip(long cPtr, Transition self) {
    Node outgoing = nodeOrEmpty(cPtr).outgoing;
    return outgoing == null ? 0 : share(outgoing);
  }

  public static int Transition_overlappedMode(long cPtr, Transition self) {
    return nodeOrEmpty(cPtr).overlappedMode;
  }

  /**
   * Sets the duration; with STRETCH it is kept within the shorter of the two clips it joins. Hands back
   * the duration set.
   */
  public static long Transition_setDuration(long cPtr, Transition self, long duration, AVTime durationSelf, int mode) {
    Node node = nodeOrEmpty(cPtr);
    Time value = max(time(duration), ZERO);
    if (mode == TransitionDurationMatchMode.STRETCH) {
      if (node.outgoing != null) {
        value = min(value, node.outgoing.duration());
      }
      if (node.incoming != null) {
        value = min(value, node.incoming.duration());
      }
    }
    node.trimStart = ZERO;
    node.trimEnd = value;
    return store(value);
  }

  // Track: its clips stand one after another from their start times

  public static long Track_SWIGUpcast(long cPtr) {
    return cPtr;
  }

  private static Node newTrack(ContextData context, int type, String name) {
    Node node = new Node(TRACK, context, name);
    node.trackType = type;
    return node;
  }

  public static long new_Track__SWIG_0(long ctx, Context ctxSelf, int trackType, String name) {
    return store(newTrack(context(ctx), trackType, name));
  }

  public static long new_Track__SWIG_1(long asset, MutableAsset assetSelf) {
    return share(nodeOrEmpty(asset));
  }

  public static long new_Track__SWIG_2(long other, Track otherSelf) {
    return share(nodeOrEmpty(other));
  }

  public static void delete_Track(long cPtr) {
    drop(cPtr);
  }

  public static void Track_beginUpdate(long cPtr, Track self) {
    nodeOrEmpty(cPtr).updates++;
  }

  public static void Track_endUpdate(long cPtr, Track self) {
    Node track = nodeOrEmpty(cPtr);
    track.updates = Math.max(0, track.updates - 1);
  }

  public static int Track_trackType(long cPtr, Track self) {
    return nodeOrEmpty(cPtr).trackType;
  }

  private static void shift(Node track, int from, Time by) {
    for (int i = from; i < track.children.size(); i++) {
      Node clip = track.children.get(i);
      clip.start = max(clip.start.add(by, 1), ZERO);
    }
  }

  private static void dropTransitions(Node track, Node clip) {
    for (Node transition : new ArrayList<>(track.transitions)) {
      if (transition.outgoing == clip || transition.incoming == clip) {
        track.transitions.remove(transition);
        transition.parent = null;
      }
    }
  }

  /** Removes a clip; unless removeOnly, the clips after it move up to close the gap. */
  public static int Track_remove__SWIG_0(long cPtr, Track self, int index, boolean removeOnly) {
    Node track = nodeOrEmpty(cPtr);
    if (index < 0 || index >= track.children.size()) {
      return FAILED;
    }
    Node clip = track.children.get(index);
    clip.detach();
    dropTransitions(track, clip);
    if (!removeOnly) {
      shift(track, index, ZERO.add(clip.duration(), -1));
    }
    return OK;
  }

  public static int Track_remove__SWIG_1(long cPtr, Track self, long clip, Clip clipSelf, boolean removeOnly) {
    Node track = nodeOrEmpty(cPtr);
    Node node = node(clip);
    return node == null ? FAILED : Track_remove__SWIG_0(cPtr, self, track.children.indexOf(node), removeOnly);
  }

  private static long join(Node track, Node from, Node to, Time duration, String name) {
    if (from == null || to == null || from.parent != track || to.parent != track) {
      return 0;
    }
    Node transition = newTransition(track.context, name, null, duration);
    transition.outgoing = from;
    transition.incoming = to;
    transition.overlappedMode = track.transitionAsClip ? TransitionOverlappedMode.NONE : TransitionOverlappedMode.OVERLAPPED;
    transition.start = max(to.start.add(duration, -1), ZERO);
    transition.parent = track;
    track.transitions.add(transition);
    return share(transition);
  }

  public static long Track_join__SWIG_0(long cPtr, Track self, int clip1, int clip2, long duration, AVTime durationSelf, String name) {
    Node track = nodeOrEmpty(cPtr);
    List<Node> clips = track.children;
    if (clip1 < 0 || clip2 < 0 || clip1 >= clips.size() || clip2 >= clips.size()) {
      return 0;
    }
    return join(track, clips.get(clip1), clips.get(clip2), time(duration), name);
  }

  public static long Track_join__SWIG_1(long cPtr, Track self, long src, Clip srcSelf, long dest, Clip destSelf, long duration, AVTime durationSelf, String name) {
    return join(nodeOrEmpty(cPtr), node(src), node(dest), time(duration), name);
  }

  /** Splits the clip at a time on the track into two clips that play on one after the other. */
  private static int split(Node track, Node clip, Time at) {
    if (clip == null || clip.parent != track || at.compare(clip.start) <= 0 || at.compare(clip.end()) >= 0) {
      return FAILED;
    }
    Node second = copyOf(clip, clip.kind);
    Time cut = clip.trimStart.add(at.add(clip.start, -1), 1);
    second.trimStart = cut;
    second.trimEnd = clip.trimEnd;
    second.start = at;
    second.visible = clip.visible;
    clip.trimEnd = cut;
    int index = track.children.indexOf(clip) + 1;
    track.children.add(index, second);
    second.parent = track;
    return OK;
  }

  public static int Track_split__SWIG_0(long cPtr, Track self, long clip, Clip clipSelf, long at, AVTime atSelf) {
    return split(nodeOrEmpty(cPtr), node(clip), time(at));
  }

  public static int Track_split__SWIG_1(long cPtr, Track self, int clipIndex, long at, AVTime atSelf) {
    Node track = nodeOrEmpty(cPtr);
    return clipIndex < 0 || clipIndex >= track.children.size() ? FAILED : split(track, track.children.get(clipIndex), time(at));
  }

  public static int Track_split__SWIG_2(long cPtr, Track self, long at, AVTime atSelf) {
    Node track = nodeOrEmpty(cPtr);
    return split(track, childAt(track, time(at)), time(at));
  }

  /**
   * Puts newClip in oldClip's place, at its start; with removeGap the clips after it move by the change
   * of length, and unless keepTransition the old clip's transitions go.
   */
  private static int replace(Node track, Node oldClip, Node newClip, boolean removeGap, boolean keepTransition) {
    if (oldClip == null || newClip == null || oldClip.parent != track) {
      return FAILED;
    }
    Time change = newClip.duration().add(oldClip.duration(), -1);
    newClip.detach();
    int index = track.children.indexOf(oldClip);
    newClip.start = oldClip.start;
    oldClip.detach();
    track.children.add(index, newClip);
    newClip.parent = track;
    for (Node transition : new ArrayList<>(track.transitions)) {
      if (transition.outgoing == oldClip || transition.incoming == oldClip) {
        if (keepTransition) {
          transition.outgoing = transition.outgoing == oldClip ? newClip : transition.outgoing;
          transition.incoming = transition.incoming == oldClip ? newClip : transition.incoming;
        } else {
          track.transitions.remove(transition);
          transition.parent = null;
        }
      }
    }
    if (removeGap) {
      shift(track, index + 1, change);
    }
    return OK;
  }

  public static int Track_replace__SWIG_0(long cPtr, Track self, long oldClip, Clip oldSelf, long newClip, Clip newSelf, boolean removeGap, boolean keepTransition) {
    return replace(nodeOrEmpty(cPtr), node(oldClip), node(newClip), removeGap, keepTransition);
  }

  public static int Track_replace__SWIG_1(long cPtr, Track self, int clipIndex, long newClip, Clip newSelf, boolean removeGap, boolean keepTransition) {
    Node track = nodeOrEmpty(cPtr);
    if (clipIndex < 0 || clipIndex >= track.children.size()) {
      return FAILED;
    }
    return replace(track, track.children.get(clipIndex), node(newClip), removeGap, keepTransition);
  }

  /** Replaces the clip that ends at endTime. */
  public static int Track_replace__SWIG_2(long cPtr, Track self, long endTime, AVTime endSelf, long newClip, Clip newSelf, boolean removeGap, boolean keepTransition) {
    Node track = nodeOrEmpty(cPtr);
    for (Node clip : track.children) {
      if (clip.end().compare(time(endTime)) == 0) {
        return replace(track, clip, node(newClip), removeGap, keepTransition);
      }
    }
    return FAILED;
  }

  /** Moves a clip by distance places; the clips then stand one after another from the first start. */
  public static int Track_move__SWIG_0(long cPtr, Track self, int clipIndex, int distance) {
    Node track = nodeOrEmpty(cPtr);
    List<Node> clips = track.children;
    int target = clipIndex + distance;
    if (clipIndex < 0 || clipIndex >= clips.size() || target < 0 || target >= clips.size()) {
      return FAILED;
    }
    Time at = clips.get(0).start;
    clips.add(target, clips.remove(clipIndex));
    for (Node clip : clips) {
      clip.start = at;
      at = clip.end();
    }
    return OK;
  }

  public static int Track_move__SWIG_1(long cPtr, Track self, long clip, Clip clipSelf, int distance) {
    Node node = node(clip);
    return node == null ? FAILED : Track_move__SWIG_0(cPtr, self, nodeOrEmpty(cPtr).children.indexOf(node), distance);
  }

  /** Moves a clip to start at a time; the clips stay in the order of their starts. */
  public static int Track_move__SWIG_2(long cPtr, Track self, long clip, Clip clipSelf, long at, AVTime atSelf) {
    Node track = nodeOrEmpty(cPtr);
    Node node = node(clip);
    if (node == null || node.parent != track) {
      return FAILED;
    }
    node.start = max(time(at), ZERO);
    track.children.sort((a, b) -> a.start.compare(b.start));
    return OK;
  }

  private static int trimStart(Node track, Node clip, Time at) {
    if (clip == null || clip.parent != track) {
      return FAILED;
    }
    clip.trimStart = min(max(at, ZERO), clip.trimEnd);
    return OK;
  }

  private static int trimEnd(Node track, Node clip, Time at) {
    if (clip == null || clip.parent != track) {
      return FAILED;
    }
    clip.trimEnd = min(max(at, clip.trimStart), clip.available());
    return OK;
  }

  public static int Track_trimStart__SWIG_0(long cPtr, Track self, long clip, Clip clipSelf, long at, AVTime atSelf) {
    return trimStart(nodeOrEmpty(cPtr), node(clip), time(at));
  }

  public static int Track_trimStart__SWIG_1(long cPtr, Track self, int index, long at, AVTime atSelf) {
    List<Node> clips = nodeOrEmpty(cPtr).children;
    return index < 0 || index >= clips.size() ? FAILED : trimStart(nodeOrEmpty(cPtr), clips.get(index), time(at));
  }

  public static int Track_trimEnd__SWIG_0(long cPtr, Track self, long clip, Clip clipSelf, long at, AVTime atSelf) {
    return trimEnd(nodeOrEmpty(cPtr), node(clip), time(at));
  }

  public static int Track_trimEnd__SWIG_1(long cPtr, Track self, int index, long at, AVTime atSelf) {
    List<Node> clips = nodeOrEmpty(cPtr).children;
    return index < 0 || index >= clips.size() ? FAILED : trimEnd(nodeOrEmpty(cPtr), clips.get(index), time(at));
  }

  /** Puts an asset at a time on the track; unless removeOnly, the clips from there on move back to make room. */
  public static long Track_insert(long cPtr, Track self, long at, AVTime atSelf, long asset, MutableAsset assetSelf, boolean removeOnly) {
    Node track = nodeOrEmpty(cPtr);
    Node node = node(asset);
    if (node == null || node == track) {
      return 0;
    }
    node.detach();
    Time when = max(time(at), ZERO);
    int index = 0;
    while (index < track.children.size() && track.children.get(index).start.compare(when) < 0) {
      index++;
    }
    if (!removeOnly) {
      shift(track, index, node.duration());
    }
    node.start = when;
    track.children.add(index, node);
    node.parent = track;
    return share(node);
  }

  public static int Track_countTransitions(long cPtr, Track self) {
    return nodeOrEmpty(cPtr).transitions.size();
  }

  public static long Track_transition(long cPtr, Track self, int index) {
    List<Node> transitions = nodeOrEmpty(cPtr).transitions;
    return index >= 0 && index < transitions.size() ? share(transitions.get(index)) : 0;
  }

  public static long Track_insertTransition(long cPtr, Track self, int index, long transition, Transition transitionSelf) {
    Node track = nodeOrEmpty(cPtr);
    Node node = node(transition);
    if (node == null || index < 0 || index > track.transitions.size()) {
      return 0;
    }
    track.transitions.add(index, node);
    node.parent = track;
    return share(node);
  }

  public static int Track_removeTransition__SWIG_0(long cPtr, Track self, int index) {
    List<Node> transitions = nodeOrEmpty(cPtr).transitions;
    if (index < 0 || index >= transitions.size()) {
      return FAILED;
    }
    transitions.remove(index).parent = null;
    return OK;
  }

  public static int Track_removeTransition__SWIG_1(long cPtr, Track self, long transition, Transition transitionSelf) {
    Node node = node(transition);
    return node == null ? FAILED : Track_removeTransition__SWIG_0(cPtr, self, nodeOrEmpty(cPtr).transitions.indexOf(node));
  }

  public static boolean Track_transitionAsClip(long cPtr, Track self) {
    return nodeOrEmpty(cPtr).transitionAsClip;
  }

  public static void Track_setTransitionAsClip(long cPtr, Track self, boolean as) {
    nodeOrEmpty(cPtr).transitionAsClip = as;
  }

  // Multitrack: its children are its tracks; the tracks of one type are counted apart

  public static long Multitrack_SWIGUpcast(long cPtr) {
    return cPtr;
  }

  public static long new_Multitrack__SWIG_0(long ctx, Context ctxSelf, String name) {
    return store(new Node(MULTITRACK, context(ctx), name));
  }

  public static long new_Multitrack__SWIG_1(long asset, MutableAsset assetSelf) {
    return share(nodeOrEmpty(asset));
  }

  public static long new_Multitrack__SWIG_2(long other, Multitrack otherSelf) {
    return share(nodeOrEmpty(other));
  }

  public static void delete_Multitrack(long cPtr) {
    drop(cPtr);
  }

  /** The child index of the index-th track of a type, or -1. */
  private static int childIndex(Node multitrack, int type, int index) {
    int seen = 0;
    for (int i = 0; i < multitrack.children.size(); i++) {
      Node child = multitrack.children.get(i);
      if (child.kind == TRACK && child.trackType == type && seen++ == index) {
        return i;
      }
    }
    return -1;
  }

  public static long Multitrack_addTrack(long cPtr, Multitrack self, int type, String name) {
    Node multitrack = nodeOrEmpty(cPtr);
    Node track = newTrack(multitrack.context, type, name);
    place(multitrack, multitrack.children.size(), track);
    return share(track);
  }

  public static int Multitrack_countTracks(long cPtr, Multitrack self, int type) {
    int count = 0;
    for (Node child : nodeOrEmpty(cPtr).children) {
      if (child.kind == TRACK && child.trackType == type) {
        count++;
      }
    }
    return count;
  }

  public static long Multitrack_insertTrack(long cPtr, Multitrack self, int index, int type, String name) {
    Node multitrack = nodeOrEmpty(cPtr);
    int count = Multitrack_countTracks(cPtr, self, type);
    if (index < 0 || index > count) {
      return 0;
    }
    int at = index == count ? multitrack.children.size() : childIndex(multitrack, type, index);
    Node track = newTrack(multitrack.context, type, name);
    place(multitrack, at, track);
    return share(track);
  }

  public static int Multitrack_removeTrack(long cPtr, Multitrack self, int type, int index) {
    Node multitrack = nodeOrEmpty(cPtr);
    int at = childIndex(multitrack, type, index);
    if (at < 0) {
      return FAILED;
    }
    multitrack.children.get(at).detach();
    return OK;
  }

  public static long Multitrack_track(long cPtr, Multitrack self, int type, int index) {
    Node multitrack = nodeOrEmpty(cPtr);
    int at = childIndex(multitrack, type, index);
    return at < 0 ? 0 : share(multitrack.children.get(at));
  }

  public static int Multitrack_trackIndexToChildIndex(long cPtr, Multitrack self, int type, int index) {
    return childIndex(nodeOrEmpty(cPtr), type, index);
  }

  // Context

  private static final class ContextData {
    final ProfileData profile = new ProfileData();
    CompositorData compositor;
    boolean initialized;
    final List<Node> timelines = new ArrayList<>();
  }

  private static ContextData context(long handle) {
    Object data = get(handle);
    return data instanceof ContextData ? (ContextData) data : null;
  }

  public static long new_Context__SWIG_0() {
    return store(new ContextData());
  }

  public static long new_Context__SWIG_1(long other, Context otherSelf) {
    return store(context(other));
  }

  public static void delete_Context(long cPtr) {
    drop(cPtr);
  }

  public static long Context_compositor(long cPtr, Context self) {
    ContextData context = context(cPtr);
    if (context == null) {
      return 0;
    }
    if (context.compositor == null) {
      context.compositor = new CompositorData(context);
    }
    return borrow(context.compositor);
  }

  public static long Context_createTimeline(long cPtr, Context self) {
    ContextData context = context(cPtr);
    Node timeline = new Node(MULTITRACK, context, null);
    if (context != null) {
      context.timelines.add(timeline);
    }
    return store(timeline);
  }

  public static void Context_destroyTimeline(long cPtr, Context self, long timeline, Multitrack timelineSelf) {
    ContextData context = context(cPtr);
    Node node = node(timeline);
    if (context != null && node != null && context.timelines.remove(node)) {
      for (Node child : new ArrayList<>(node.children)) {
        child.detach();
      }
    }
  }

  public static int Context_init(long cPtr, Context self) {
    ContextData context = context(cPtr);
    if (context == null) {
      return FAILED;
    }
    context.initialized = true;
    return OK;
  }

  public static long Context_profile(long cPtr, Context self) {
    ContextData context = context(cPtr);
    return context == null ? 0 : borrow(context.profile);
  }

  public static void Context_uninit(long cPtr, Context self) {
    ContextData context = context(cPtr);
    if (context != null) {
      context.initialized = false;
    }
  }

  public static boolean Context_valid(long cPtr, Context self) {
    ContextData context = context(cPtr);
    return context != null && context.initialized;
  }

  // Compositor: runs over its timeline; with nothing to render a run ends at once

  private static final class CompositorData {
    final ContextData context;
    Node timeline;
    int state = Compositor.StateCode.CLOSED;
    int errorCode;
    Time position = ZERO;
    Time from;
    Time to;
    Compositor.Listener listener;
    Compositor.ImageGrabberCallback grabber;

    CompositorData(ContextData context) {
      this.context = context;
    }

    Time duration() {
      return timeline == null ? ZERO : timeline.duration();
    }

    Time end() {
      return to != null ? min(to, duration()) : duration();
    }
  }

  private static CompositorData compositor(long handle) {
    Object data = get(handle);
    return data instanceof CompositorData ? (CompositorData) data : new CompositorData(null);
  }

  /** Tells the listener of a new state, on the main thread when it asks for the UI thread. */
  private static void setState(CompositorData compositor, int state) {
    compositor.state = state;
    Compositor.Listener listener = compositor.listener;
    if (listener == null) {
      return;
    }
    Runnable tell = () -> listener.on(state, new Message(state));
    if (listener.onUi() && Looper.myLooper() != Looper.getMainLooper()) {
      mainHandler().post(tell);
    } else {
      tell.run();
    }
  }

  public static long new_Compositor__SWIG_0(long ctx, Context ctxSelf) {
    return store(new CompositorData(context(ctx)));
  }

  public static long new_Compositor__SWIG_1(long other, Compositor otherSelf) {
    return store(compositor(other));
  }

  public static void delete_Compositor(long cPtr) {
    drop(cPtr);
  }

  /** The connected timeline; an empty asset when none is. */
  public static long Compositor_asset(long cPtr, Compositor self) {
    Node timeline = compositor(cPtr).timeline;
    return store(timeline != null ? timeline : new Node(ASSET, compositor(cPtr).context, null));
  }

  public static void Compositor_clearRange(long cPtr, Compositor self) {
    CompositorData compositor = compositor(cPtr);
    compositor.from = null;
    compositor.to = null;
  }

  public static int Compositor_connect(long cPtr, Compositor self, long timeline, Asset timelineSelf) {
    CompositorData compositor = compositor(cPtr);
    Node node = node(timeline);
    if (node == null) {
      compositor.errorCode = FAILED;
      return FAILED;
    }
    compositor.timeline = node;
    compositor.position = ZERO;
    compositor.errorCode = OK;
    setState(compositor, Compositor.StateCode.IDLE);
    return OK;
  }

  public static long Compositor_context(long cPtr, Compositor self) {
    return borrow(compositor(cPtr).context);
  }

  public static void Compositor_disconnect(long cPtr, Compositor self) {
    CompositorData compositor = compositor(cPtr);
    compositor.timeline = null;
    compositor.position = ZERO;
    setState(compositor, Compositor.StateCode.IDLE);
  }

  public static long Compositor_duration(long cPtr, Compositor self) {
    return store(compositor(cPtr).duration());
  }

  public static boolean Compositor_equals(long cPtr, Compositor self, long other, Compositor otherSelf) {
    return get(cPtr) != null && get(cPtr) == get(other);
  }

  public static int Compositor_errorCode(long cPtr, Compositor self) {
    return compositor(cPtr).errorCode;
  }

  /** A blank RGBA image of size.num x size.den. */
  public static long Compositor_grabImage(long cPtr, Compositor self, long position, AVTime positionSelf, long size, Rational sizeSelf) {
    int[] wh = pair(size);
    return store(new Image(Math.max(wh[0], 0), Math.max(wh[1], 0), 4));
  }

  public static boolean Compositor_grabImageAsync(long cPtr, Compositor self, long position, AVTime positionSelf, long size, Rational sizeSelf) {
    CompositorData compositor = compositor(cPtr);
    Compositor.ImageGrabberCallback grabber = compositor.grabber;
    int[] wh = pair(size);
    if (grabber == null || compositor.timeline == null || wh[0] <= 0 || wh[1] <= 0) {
      return false;
    }
    long image = Compositor_grabImage(cPtr, self, position, positionSelf, size, sizeSelf);
    long pts = store(time(position));
    mainHandler().post(() -> grabber.onImageGrabbedArrived(new AvImage(image, true), new AVTime(pts, true)));
    return true;
  }

  public static int Compositor_init(long cPtr, Compositor self) {
    CompositorData compositor = compositor(cPtr);
    compositor.errorCode = OK;
    setState(compositor, Compositor.StateCode.IDLE);
    return OK;
  }

  /** No job runs in the background: there is nothing to wait for. */
  public static void Compositor_join__SWIG_0(long cPtr, Compositor self, int millis) {
  }

  public static void Compositor_join__SWIG_1(long cPtr, Compositor self) {
  }

  public static void Compositor_listen(long cPtr, Compositor self, long listener, Compositor.Listener listenerSelf) {
    compositor(cPtr).listener = listenerSelf;
  }

  public static int Compositor_pause(long cPtr, Compositor self) {
    CompositorData compositor = compositor(cPtr);
    if (compositor.state != Compositor.StateCode.STARTED && compositor.state != Compositor.StateCode.PROCESSING) {
      return FAILED;
    }
    setState(compositor, Compositor.StateCode.PAUSED);
    return OK;
  }

  public static long Compositor_position(long cPtr, Compositor self) {
    return store(compositor(cPtr).position);
  }

  public static long Compositor_profile(long cPtr, Compositor self) {
    ContextData context = compositor(cPtr).context;
    return context == null ? 0 : borrow(context.profile);
  }

  public static void Compositor_range(long cPtr, Compositor self, long from, AVTime fromSelf, long to, AVTime toSelf) {
    CompositorData compositor = compositor(cPtr);
    compositor.from = max(time(from), ZERO);
    compositor.to = max(time(to), compositor.from);
  }

  public static void Compositor_selectRange(long cPtr, Compositor self, long from, AVTime fromSelf, long to, AVTime toSelf) {
    Compositor_range(cPtr, self, from, fromSelf, to, toSelf);
  }

  public static int Compositor_reconnect(long cPtr, Compositor self) {
    CompositorData compositor = compositor(cPtr);
    if (compositor.timeline == null) {
      return FAILED;
    }
    setState(compositor, Compositor.StateCode.IDLE);
    return OK;
  }

  /** Nothing is presented, so there is nothing to refresh. */
  public static void Compositor_refresh(long cPtr, Compositor self) {
  }

  public static void Compositor_reset(long cPtr, Compositor self) {
    CompositorData compositor = compositor(cPtr);
    compositor.position = ZERO;
    compositor.from = null;
    compositor.to = null;
    compositor.errorCode = OK;
    setState(compositor, Compositor.StateCode.IDLE);
  }

  public static int Compositor_resume(long cPtr, Compositor self) {
    CompositorData compositor = compositor(cPtr);
    if (compositor.state != Compositor.StateCode.PAUSED) {
      return FAILED;
    }
    return run(compositor);
  }

  /** Starts a run from the position: it is processed at once, to the end of the range or timeline. */
  private static int run(CompositorData compositor) {
    if (compositor.timeline == null) {
      compositor.errorCode = FAILED;
      setState(compositor, Compositor.StateCode.ERROR);
      return FAILED;
    }
    setState(compositor, Compositor.StateCode.STARTED);
    setState(compositor, Compositor.StateCode.PROCESSING);
    compositor.position = compositor.end();
    setState(compositor, Compositor.StateCode.COMPLETED);
    return OK;
  }

  public static int Compositor_seek(long cPtr, Compositor self, long newPos, AVTime newPosSelf) {
    CompositorData compositor = compositor(cPtr);
    if (compositor.timeline == null) {
      return FAILED;
    }
    compositor.position = min(max(time(newPos), ZERO), compositor.duration());
    return OK;
  }

  public static void Compositor_setGrabberCallback(long cPtr, Compositor self, long callback, Compositor.ImageGrabberCallback callbackSelf) {
    compositor(cPtr).grabber = callbackSelf;
  }

  public static int Compositor_start__SWIG_0(long cPtr, Compositor self, float speed) {
    CompositorData compositor = compositor(cPtr);
    if (compositor.from != null) {
      compositor.position = compositor.from;
    }
    return run(compositor);
  }

  public static int Compositor_start__SWIG_1(long cPtr, Compositor self) {
    return Compositor_start__SWIG_0(cPtr, self, 1f);
  }

  public static int Compositor_state(long cPtr, Compositor self) {
    return compositor(cPtr).state;
  }

  public static int Compositor_stop(long cPtr, Compositor self) {
    setState(compositor(cPtr), Compositor.StateCode.STOPPED);
    return OK;
  }

  public static void Compositor_uninit(long cPtr, Compositor self) {
    setState(compositor(cPtr), Compositor.StateCode.CLOSED);
  }

  public static boolean Compositor_valid(long cPtr, Compositor self) {
    Object data = get(cPtr);
    return data instanceof CompositorData && ((CompositorData) data).state != Compositor.StateCode.ERROR;
  }

  public static long new_ImageGrabberCallback() {
    return store(new Object());
  }

  public static void delete_Compositor_ImageGrabberCallback(long cPtr) {
    drop(cPtr);
  }

  /** The base callback keeps nothing. */
  public static void Compositor_ImageGrabberCallback_onImageGrabbedArrived(long cPtr, Compositor.ImageGrabberCallback self, long image, AvImage imageSelf, long pts, AVTime ptsSelf) {
  }

  public static long new_Compositor_Listener__SWIG_0(boolean connect) {
    return store(new Object());
  }

  public static long new_Compositor_Listener__SWIG_1() {
    return store(new Object());
  }

  public static void delete_Compositor_Listener(long cPtr) {
    drop(cPtr);
  }

  /** Listeners are handed in by listen(); nothing is kept here. */
  public static void Compositor_Listener_director_connect(Compositor.Listener self, long cPtr, boolean memOwn, boolean weakGlobal) {
  }

  public static void Compositor_Listener_change_ownership(Compositor.Listener self, long cPtr, boolean takeOrRelease) {
  }

  public static boolean Compositor_Listener_onUi(long cPtr, Compositor.Listener self) {
    return false;
  }

  public static void Compositor_Listener_on(long cPtr, Compositor.Listener self, int what, long msg, Message msgSelf) {
  }

  // Player: plays its compositor's timeline, moving the position in 40 ms steps on the main looper

  private static final long STEP_MS = 40;

  private static final class PlayerData {
    CompositorData compositor;
    int state = Player.StateCode.IDLE;
    final List<Object> views = new ArrayList<>();
    Player.Listener listener;
    Player owner;
    Time markIn;
    Time markOut;
    double speed = 1;
    Runnable tick;

    Time end() {
      Time end = compositor.duration();
      return markOut != null ? min(markOut, end) : end;
    }
  }

  private static PlayerData player(long handle) {
    Object data = get(handle);
    return data instanceof PlayerData ? (PlayerData) data : new PlayerData();
  }

  private static void setState(PlayerData player, Player self, int state) {
    player.state = state;
    player.owner = self;
    if (player.listener != null) {
      player.listener.on(self, state, new Message(state));
    }
  }

  private static void halt(PlayerData player) {
    if (player.tick != null) {
      mainHandler().removeCallbacks(player.tick);
      player.tick = null;
    }
  }

  public static long new_Player__SWIG_0() {
    return store(new PlayerData());
  }

  public static long new_Player__SWIG_1(long other, Player otherSelf) {
    return store(player(other));
  }

  public static void delete_Player(long cPtr) {
    drop(cPtr);
  }

  public static String Player_stateStringify(int state) {
    switch (state) {
      case Player.StateCode.CLOSED:
        return "CLOSED";
      case Player.StateCode.ERROR:
        return "ERROR";
      case Player.StateCode.IDLE:
        return "IDLE";
      case Player.StateCode.PAUSED:
        return "PAUSED";
      case Player.StateCode.PLAYING:
        return "PLAYING";
      case Player.StateCode.PREPARING:
        return "PREPARING";
      case Player.StateCode.SEEKING:
        return "SEEKING";
      case Player.StateCode.STARTED:
        return "STARTED";
      case Player.StateCode.STOPPED:
        return "STOPPED";
      default:
        return "UNKNOWN";
    }
  }

  public static int Player_addRenderView(long cPtr, Player self, long view, RenderView viewSelf) {
    PlayerData player = player(cPtr);
    Object data = get(view);
    if (data == null) {
      return FAILED;
    }
    if (!player.views.contains(data)) {
      player.views.add(data);
    }
    return player.views.indexOf(data);
  }

  public static void Player_clearRange(long cPtr, Player self) {
    PlayerData player = player(cPtr);
    player.markIn = null;
    player.markOut = null;
  }

  public static long Player_compositor(long cPtr, Player self) {
    return borrow(player(cPtr).compositor);
  }

  public static int Player_connect(long cPtr, Player self, long compositor, Compositor compositorSelf) {
    PlayerData player = player(cPtr);
    Object data = get(compositor);
    if (!(data instanceof CompositorData)) {
      return FAILED;
    }
    halt(player);
    player.compositor = (CompositorData) data;
    setState(player, self, Player.StateCode.IDLE);
    return OK;
  }

  public static int Player_countRenderViews(long cPtr, Player self) {
    return player(cPtr).views.size();
  }

  public static void Player_disconnect(long cPtr, Player self) {
    PlayerData player = player(cPtr);
    halt(player);
    player.compositor = null;
    setState(player, self, Player.StateCode.IDLE);
  }

  public static long Player_duration(long cPtr, Player self) {
    CompositorData compositor = player(cPtr).compositor;
    return store(compositor == null ? ZERO : compositor.duration());
  }

  public static boolean Player_equals(long cPtr, Player self, long other, Player otherSelf) {
    return get(cPtr) != null && get(cPtr) == get(other);
  }

  public static long Player_getRenderView(long cPtr, Player self, int index) {
    List<Object> views = player(cPtr).views;
    return index >= 0 && index < views.size() ? store(views.get(index)) : 0;
  }

  public static void Player_listen(long cPtr, Player self, long listener, Player.Listener listenerSelf) {
    player(cPtr).listener = listenerSelf;
  }

  /** The view dest takes the place of source. */
  public static void Player_onRenderViewChanged(long cPtr, Player self, long source, RenderView sourceSelf, long dest, RenderView destSelf, int oldWidth, int oldHeight, int from) {
    List<Object> views = player(cPtr).views;
    int index = views.indexOf(get(source));
    Object replacement = get(dest);
    if (index >= 0 && replacement != null) {
      views.set(index, replacement);
    }
  }

  public static void Player_pause(long cPtr, Player self) {
    PlayerData player = player(cPtr);
    if (player.state == Player.StateCode.PLAYING) {
      halt(player);
      setState(player, self, Player.StateCode.PAUSED);
    }
  }

  public static void Player_play__SWIG_0(long cPtr, Player self, double speed) {
    PlayerData player = player(cPtr);
    if (player.compositor == null || player.compositor.timeline == null) {
      setState(player, self, Player.StateCode.ERROR);
      return;
    }
    halt(player);
    player.speed = speed > 0 ? speed : 1;
    if (player.markIn != null && player.compositor.position.compare(player.markIn) < 0
        || player.compositor.position.compare(player.end()) >= 0) {
      player.compositor.position = player.markIn != null ? player.markIn : ZERO;
    }
    setState(player, self, Player.StateCode.STARTED);
    setState(player, self, Player.StateCode.PLAYING);
    Runnable tick = new Runnable() {
      @Override
      public void run() {
        if (player.tick != this || player.compositor == null) {
          return;
        }
        Time step = new Time(Math.round(STEP_MS * player.speed), AVTime.TIME_BASE_MILLISECOND);
        player.compositor.position = min(player.compositor.position.add(step, 1), player.end());
        if (player.compositor.position.compare(player.end()) >= 0) {
          player.tick = null;
          setState(player, player.owner, Player.StateCode.STOPPED);
        } else {
          mainHandler().postDelayed(this, STEP_MS);
        }
      }
    };
    player.tick = tick;
    mainHandler().postDelayed(tick, STEP_MS);
  }

  public static void Player_play__SWIG_1(long cPtr, Player self) {
    Player_play__SWIG_0(cPtr, self, 1);
  }

  public static long Player_position(long cPtr, Player self) {
    CompositorData compositor = player(cPtr).compositor;
    return store(compositor == null ? ZERO : compositor.position);
  }

  public static void Player_range(long cPtr, Player self, long markIn, AVTime markInSelf, long markOut, AVTime markOutSelf) {
    PlayerData player = player(cPtr);
    player.markIn = max(time(markIn), ZERO);
    player.markOut = max(time(markOut), player.markIn);
  }

  public static void Player_selectRange(long cPtr, Player self, long markIn, AVTime markInSelf, long markOut, AVTime markOutSelf) {
    Player_range(cPtr, self, markIn, markInSelf, markOut, markOutSelf);
  }

  public static void Player_removeAllRenderViews(long cPtr, Player self) {
    player(cPtr).views.clear();
  }

  public static void Player_removeRenderView__SWIG_0(long cPtr, Player self, long view, RenderView viewSelf) {
    player(cPtr).views.remove(get(view));
  }

  public static void Player_removeRenderView__SWIG_1(long cPtr, Player self, int index) {
    List<Object> views = player(cPtr).views;
    if (index >= 0 && index < views.size()) {
      views.remove(index);
    }
  }

  public static int Player_renderViewIndex(long cPtr, Player self, long view, RenderView viewSelf) {
    return player(cPtr).views.indexOf(get(view));
  }

  public static void Player_seek(long cPtr, Player self, long at, AVTime atSelf) {
    PlayerData player = player(cPtr);
    if (player.compositor != null) {
      player.compositor.position = min(max(time(at), ZERO), player.compositor.duration());
    }
  }

  public static int Player_state(long cPtr, Player self) {
    return player(cPtr).state;
  }

  public static void Player_stop(long cPtr, Player self) {
    PlayerData player = player(cPtr);
    halt(player);
    setState(player, self, Player.StateCode.STOPPED);
  }

  public static long new_Listener() {
    return store(new Object());
  }

  public static void delete_Player_Listener(long cPtr) {
    drop(cPtr);
  }

  /** Listeners are handed in by listen(); nothing is kept here. */
  public static void Player_Listener_director_connect(Player.Listener self, long cPtr, boolean memOwn, boolean weakGlobal) {
  }

  public static void Player_Listener_change_ownership(Player.Listener self, long cPtr, boolean takeOrRelease) {
  }

  public static void Player_Listener_on(long cPtr, Player.Listener self, long from, Player fromSelf, int newState, long msg, Message msgSelf) {
  }

  // RenderView: the surface it is given, its size and viewport; nothing is drawn on it

  private static final class ViewData {
    Object surface;
    boolean created;
    int[] size = new int[2];
    int[] viewport = new int[4];
    int[] displayAspect = {1, 1};
  }

  private static ViewData view(long handle) {
    Object data = get(handle);
    return data instanceof ViewData ? (ViewData) data : new ViewData();
  }

  public static long new_RenderView__SWIG_0(Object surface) {
    ViewData view = new ViewData();
    view.surface = surface;
    return store(view);
  }

  public static long new_RenderView__SWIG_1(long other, RenderView otherSelf) {
    return store(view(other));
  }

  public static void delete_RenderView(long cPtr) {
    drop(cPtr);
  }

  public static int RenderView_create(long cPtr, RenderView self, Object system, String classNameOrTitle, int x, int y, int width, int height, int style) {
    ViewData view = view(cPtr);
    view.created = true;
    view.size = new int[] {width, height};
    view.viewport = new int[] {x, y, x + width, y + height};
    return OK;
  }

  public static void RenderView_destroy(long cPtr, RenderView self) {
    ViewData view = view(cPtr);
    view.created = false;
    view.surface = null;
  }

  public static boolean RenderView_valid(long cPtr, RenderView self) {
    ViewData view = view(cPtr);
    return view.surface != null || view.created;
  }

  /** There is no window system to pump. */
  public static void RenderView_messageLoop(long cPtr, RenderView self) {
  }

  public static void RenderView_setSize(long cPtr, RenderView self, long size, Dimension sizeSelf) {
    view(cPtr).size = pair(size).clone();
  }

  public static long RenderView_size(long cPtr, RenderView self) {
    return store(view(cPtr).size.clone());
  }

  public static void RenderView_setViewport(long cPtr, RenderView self, long viewport, Rect viewportSelf) {
    view(cPtr).viewport = rect(viewport).clone();
  }

  public static long RenderView_viewport(long cPtr, RenderView self) {
    return store(view(cPtr).viewport.clone());
  }

  public static Object RenderView_windowHandle(long cPtr, RenderView self) {
    return view(cPtr).surface;
  }

  public static void RenderView_setDisplayAspect(long cPtr, RenderView self, long aspect, Rational aspectSelf) {
    view(cPtr).displayAspect = pair(aspect).clone();
  }

  public static long RenderView_displayAspect(long cPtr, RenderView self) {
    return store(view(cPtr).displayAspect.clone());
  }

  /** Draws nothing. */
  public static void RenderView_update(long cPtr, RenderView self) {
  }
}
