/*
 * Static helpers shared across the app: Android resource lookups, XML pull-parser checks, asset
 * reading, view geometry, an account check against a content provider, parsing of an index table
 * from a byte array, and a login hook. Resource and asset helpers reach the application object
 * through AppUtils3.getApplication(), so that must return a live application before they are
 * called. The public static fields are mutable, so any caller can change the values other code
 * reads from them. checkAccountStatus caches its answer in DbProvider.debugFlag, which is shared
 * state outside this class.
 */
package renvolix;

import com.google.android.exoplayer2.util.ParsableByteArray;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import org.n.account.core.data.DbProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class AppUtils5 {

  public static int defaultLimit = 50;
  public static int pageSize = 10;
  public static int retryCount = 10;
  public static Tag5 resourceLoader = null;
  public static int maxRetries = 10;
  public static int bufferFactor = 1;
  public static int bufferSize = 8192;
  public static boolean enabled = true;

  public static boolean initialized = false;
  public static boolean debugEnabled = false;

  /**
   * Passing false for attachToRoot lets the parent's layout params be applied to the inflated root
   * without adding it to the parent; the caller must add the returned view itself.
   */
  public static final View inflateView(final ViewGroup viewGroup, final int layoutId) {
    return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
  }

  public static String getResourceUri(int id) {
    final Resources resources = AppUtils3.getApplication().getResources();
    return Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(id) + '/' +
                    resources.getResourceTypeName(id) + '/' + resources.getResourceEntryName(id)
    ).toString();
  }

  public static String getResourceString(int resId) {
    return AppUtils3.getApplication().getResources().getString(resId);
  }

  /**
   * Both tag checks compare the current event type first, so getName is only read on a start or
   * end tag; the name match is exact and case-sensitive.
   */
  public static boolean isEndTagNamed(XmlPullParser xml, String text) throws XmlPullParserException {
    return xml.getEventType() == XmlPullParser.END_TAG && xml.getName().equals(text);
  }

  public static boolean isStartTagNamed(XmlPullParser xml, String text) throws XmlPullParserException {
    return xml.getEventType() == XmlPullParser.START_TAG && xml.getName().equals(text);
  }

  /**
   * Returns the value of the first attribute whose name matches exactly, or null if the current
   * element has none.
   */
  public static String findAttributeValue(XmlPullParser xml, String text) {
    for (int i = 0, count = xml.getAttributeCount(); i < count; i++) {
      if (xml.getAttributeName(i).equals(text)) {
        final String value = xml.getAttributeValue(i);
        return value;
      }
    }
    return null;
  }

  /**
   * Queries the provider for rows with ac_status=4 and builds an account from the first row only.
   * The result is null when the query returns no cursor, when there are no rows, or when reading
   * the row throws.
   */
  public static Account2 findActiveAccount(Context context) {
    final Cursor cursor = context.getContentResolver().query(DbProvider.buildUri(context, 0), null, "ac_status=4", null, null);
    Account2 account = null;
    if (cursor != null) {
      try {
        if (cursor.moveToFirst()) {
          account = Account2.fromCursor(cursor);
        }
      } catch (Exception e) {
        // An unreadable row counts as no active account.
      } finally {
        CommonUtils2.closeQuietly(cursor);
      }
    }
    return account;
  }

  public static boolean checkAccountStatus(Context context) {
    // Once a query has succeeded, the cached Boolean is returned and the provider is not queried
    // again.
    if (DbProvider.debugFlag != null) return DbProvider.debugFlag;
    Cursor cursor = null;
    try {
      cursor = context.getContentResolver().query(DbProvider.buildUri(context, 0), null,
              "ac_status=4", null, null);
      if (cursor != null && cursor.moveToFirst()) {
        DbProvider.debugFlag = Boolean.TRUE;
      } else {
        DbProvider.debugFlag = Boolean.FALSE;
      }
    } catch (Exception e) {
      // A failed query clears the cache, so this call returns false and the next call queries
      // again.
      DbProvider.debugFlag = null;
    } finally {
      CommonUtils2.closeQuietly(cursor);
    }
    // A null cache can only remain here after an exception, which is reported as false.
    return DbProvider.debugFlag != null ? DbProvider.debugFlag : false;
  }

  public static Rect getViewRect(View vi) {
    // A null view yields an empty Rect (0, 0, 0, 0) rather than throwing.
    if (vi == null) {
      return new Rect();
    }
    int[] loc = new int[2];
    vi.getLocationInWindow(loc);
    Rect rect = new Rect();
    // Uses window coordinates and measured size, so a view at (10, 20) measured 100 by 50 gives
    // the Rect (10, 20, 110, 70); before measurement the Rect has zero width and height.
    rect.set(loc[0], loc[1], loc[0] + vi.getMeasuredWidth(), loc[1] + vi.getMeasuredHeight());
    return rect;
  }


  /**
   * Reads the whole asset into memory in 8192-byte chunks and decodes it. Any failure to open,
   * read or decode returns an empty string instead of throwing.
   */
  public static String readAssetText(final String name, final String encoding) {
    try {
      final AssetManager asset = AppUtils3.getApplication().getAssets();
      final InputStream inputStream = asset.open(name);
      ByteArrayOutputStream output = null;
      if (null != inputStream) {
        try {
          ByteArrayOutputStream buffered = new ByteArrayOutputStream();
          byte[] buffer = new byte[8192];
          int read;
          while ((read = inputStream.read(buffer, 0, buffer.length)) != -1) {
            buffered.write(buffer, 0, read);
          }
          output = buffered;
        } catch (IOException e) {
          e.printStackTrace();
        } finally {
          try {
            inputStream.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
      final byte[] data = null != output ? output.toByteArray() : null;
      if (null != data) {
        // A null or empty encoding decodes with the platform default charset.
        if (android.text.TextUtils.isEmpty(encoding)) {
          return new String(data);
        }
        try {
          return new String(data, encoding);
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return "";
  }

  /** Parses index table. */
  public static TaskDispatcher parseIndexTable(ParsableByteArray data) {
    // Skips one leading byte, then reads a 24-bit unsigned length of the index body.
    data.skipBytes(1);
    final int indexSize = data.readUnsignedInt24();
    // Absolute end of the index body, used after the loop to leave the reader exactly past the
    // table.
    final long position = (long) data.getPosition() + indexSize;
    // Each entry takes 18 bytes (two 8-byte longs and 2 skipped bytes), so an indexSize of 36
    // gives 2 entries; any remainder bytes are skipped by the final seek.
    final int amount = indexSize / 18;
    long[] timesUs = new long[amount];
    long[] offsets = new long[amount];
    for (int i = 0; i < amount; i++) {
      long siOffset = data.readLong();
      // A first long of -1 ends the table early; the arrays are cut to the i entries read so far.
      if (siOffset == -1) {
        timesUs = Arrays.copyOf(timesUs, i);
        offsets = Arrays.copyOf(offsets, i);
        break;
      }
      timesUs[i] = siOffset;
      offsets[i] = data.readLong();

      // Skips the last 2 bytes of the 18-byte entry.
      data.skipBytes(2);
    }

    // Moves to the recorded end, covering both an early stop and trailing bytes.
    data.skipBytes((int) (position - data.getPosition()));
    return new TaskDispatcher(timesUs, false, offsets, 9);
  }


  public static SilentErrorHandler newDefault() {
    return new SilentErrorHandler(null);
  }

  public static void registerJob(Context context, LoginCallback callback) {
    // Runs the login handler only when special code 11 is on and no active account exists; a
    // LoadException2 is printed and otherwise ignored.
    if (FeatureManager.isSpecialCode(11) && findActiveAccount(context) == null) {
      try {
        AbstractTrackEvent.createLoginHandler(context, 11).handleResult(callback);
      } catch (LoadException2 e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Five named TypedHolder constants, each built with the same number 23 and told apart by name
   * and identity.
   */
  public static final TypedHolder COMPLETING_ALREADY = new TypedHolder("COMPLETING_ALREADY", 23);

  public static final TypedHolder COMPLETING_WAITING_CHILDREN = new TypedHolder("COMPLETING_WAITING_CHILDREN", 23);

  public static final TypedHolder COMPLETING_RETRY = new TypedHolder("COMPLETING_RETRY", 23);

  public static final TypedHolder TOO_LATE_TO_CANCEL = new TypedHolder("TOO_LATE_TO_CANCEL", 23);

  public static final TypedHolder SEALED = new TypedHolder("SEALED", 23);

}
