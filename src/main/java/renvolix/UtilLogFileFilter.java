/*
 * Filters file names by one of two rules. Type 0 accepts "util_" followed by digit groups of 4, 2
 * and 2 separated by underscores, then "_" and anything. Any other type accepts every name
 * containing an underscore.
 */
package renvolix;

import java.io.File;
import java.io.FilenameFilter;

public final class UtilLogFileFilter implements FilenameFilter {
   public final int type;

   public UtilLogFileFilter(int type) {
      this.type = type;
   }

   @Override
   public final boolean accept(File file, String name) {
      switch (this.type) {
         case 0:
            return name.matches("^util_[0-9]{4}_[0-9]{2}_[0-9]{2}_.*$");
         default:
            return name.contains("_");
      }
   }
}
