/*
 * Declares four lookups over entries that are addressed both by a long time value and by an int
 * index.
 */
package renvolix;

import java.util.List;

public interface SettingsCallback {
   int findIndex(long time);

   List getSegments(long time);

   long getTime(int index);

   int size2();
}
