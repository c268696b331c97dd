/*
 * A single-method interface returning a Cursor for a given Uri.
 */
package renvolix;

import android.database.Cursor;
import android.net.Uri;

interface CursorSource {

     Cursor query(Uri uri);
}
