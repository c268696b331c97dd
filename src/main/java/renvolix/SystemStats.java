/*
 * Reads device figures: a memory number parsed from a text file, a sum of three CPU frequency
 * values, and a count of matching directory entries. File paths, line prefixes, separators and
 * patterns are all decoded at run time. Errors are logged only when debugEnabled is set. Each
 * method returns a fallback instead of throwing: the cached memory value, -1, or the JVM's
 * processor count.
 */
package renvolix;

import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.text.NumberFormat;
import java.util.regex.Pattern;

public class SystemStats {

  private static Boolean debugEnabled = false;
  private static final NumberFormat numberFormat = NumberFormat.getInstance();

  static {
    numberFormat.setMaximumFractionDigits(2);
  }

  /**
   * Holds -1 until a read succeeds. It is volatile so other threads see the stored value, though
   * two threads may still read the file at the same time.
   */
  private static volatile long cachedMemory = -1;

  public static long getTotalMemory() {
    String firstParam = null;
    BufferedReader br = null;
    // Values of 10240 or more come straight from the cache. A smaller parsed value is stored, but
    // the file is read again on the next call.
    if (cachedMemory >= 10240) {
      return cachedMemory;
    }
    else {
      try {
        br = new BufferedReader(new FileReader(StringDecoder.decode("")));
        String str;
        while ((str = br.readLine()) != null) {
          if (str.startsWith(StringDecoder.decode(""))) {
            // The second piece of the split is taken as the number. A matching line without the
            // separator throws ArrayIndexOutOfBoundsException, which is caught below and leaves
            // the cache unchanged.
            String[] infoItems = str.split(StringDecoder.decode(""));
            firstParam = infoItems[1];
            break;
          }
        }
        // throws when no line matched, which keeps the previous value
        cachedMemory = Long.valueOf(firstParam);
      } catch (Exception e) {
        if (debugEnabled) Log.e(TAG, StringDecoder.decode(""), e);
      } finally {
        if (br != null) {
          try {
            br.close();
          } catch (Exception e) {
            if (debugEnabled) Log.e(TAG, StringDecoder.decode(""), e);
          }
        }
      }
    }
    return cachedMemory;
  }

  /**
   * Reads until three lines have matched any of the three prefixes, then breaks. It does not
   * require one line per prefix. If one prefix repeats, another value stays null, Long.valueOf
   * throws, and the method returns -1.
   */
  public static long getCpuFreqSum() {
    BufferedReader br = null;
    Long freqSum = -1L;
    int cpuCount = 0;
    String curFreq = null, minFreq = null, maxFreq = null;
    try {
      br = new BufferedReader(new FileReader(StringDecoder.decode("")));
      String param;
      while ((param = br.readLine()) != null) {
        if (param.startsWith(StringDecoder.decode(""))) {
          cpuCount++;
          curFreq = param.split(StringDecoder.decode(""))[1];
          if (cpuCount < 3) continue;
        }
        else if (param.startsWith(StringDecoder.decode(""))) {
          cpuCount++;
          minFreq = param.split(StringDecoder.decode(""))[1];
          if (cpuCount < 3) continue;
        }
        else if (param.startsWith(StringDecoder.decode(""))) {
          cpuCount++;
          maxFreq = param.split(StringDecoder.decode(""))[1];
          if (cpuCount < 3) continue;
        }
        else {
          // Lines that match none of the prefixes are skipped without counting.
          continue;
        }
        break;
      }
      freqSum = Long.valueOf(curFreq) + Long.valueOf(minFreq) + Long.valueOf(maxFreq);
    } catch (Exception e) {
      return -1;
    } finally {
      if (br != null) {
        try {
          br.close();
        } catch (Exception ignore) {
        }
      }
    }
    return freqSum;
  }

  /**
   * Counts the entries of a decoded directory whose whole name matches a decoded regular
   * expression, since Pattern.matches needs a full match.
   */
  public static int getCpuCoreCount() {
    class CpuCoreFilter implements FileFilter {

      @Override
      public boolean accept(File pathname) {

        if (Pattern.matches(StringDecoder.decode(""), pathname.getName())) {
          return true;
        }
        return false;
      }
    }

    try {
      File dir = new File(StringDecoder.decode(""));
      // listFiles returns null when the path is not a readable directory. The NullPointerException
      // that follows goes to the catch, which returns the JVM's processor count.
      File[] files = dir.listFiles(new CpuCoreFilter());
      if (debugEnabled) Log.d(TAG, StringDecoder.decode("") + files.length);
      return files.length;
    } catch (Exception e) {
      if (debugEnabled) {
        Log.d(TAG, StringDecoder.decode(""));
        e.printStackTrace();
      }
      return Runtime.getRuntime().availableProcessors();
    }
  }

  public static final String TAG = StringDecoder.decode("");
}
