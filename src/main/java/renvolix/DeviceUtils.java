package renvolix;

import android.os.Environment;
import android.os.StatFs;

import com.garrilia.story.android.StringDecoder;

import java.io.File;
import java.text.SimpleDateFormat;

public class DeviceUtils {

  public static final class ExternalStorage {

    public static boolean isMounted() {
      String state = Environment.getExternalStorageState();
      return StringDecoder.decode("").equals(state) || StringDecoder.decode("").equals(state);
    }

    public static StorageInfo getInfo() {
      if ( isMounted() ) {
        return StorageInfo.fromPath(Environment.getExternalStorageDirectory());
      } else {
        return null;
      }
    }

  }

  public static class StorageInfo {
    private File file;
    private long totalBytes;
    private long availableBytes;

    public static StorageInfo fromPath(File path) {
      StorageInfo info = new StorageInfo();
      info.setFile(path);

      StatFs stat = new StatFs(path.getAbsolutePath());
      long blockSize = stat.getBlockSize();
      long blocks = stat.getBlockCount();
      long availableBlocks = stat.getAvailableBlocks();

      info.setTotalBytes(blockSize * blocks);
      info.setAvailableBytes(availableBlocks * blockSize);

      return info;
    }

    public File getFile() { return file; }
    public void setFile(File file) {
      this.file = file;
    }

    public long getTotalBytes() { return totalBytes; }
    public void setTotalBytes(long totalBytes) {
      this.totalBytes = totalBytes;
    }

    public long getAvailableBytes() {
      return availableBytes;
    }
    public void setAvailableBytes(long availableBytes) {
      this.availableBytes = availableBytes;
    }

    @Override
    public String toString() {
      return String.format(StringDecoder.decode(""),
      		getFile().getAbsolutePath(),
      		getAvailableBytes(),
      		getTotalBytes()
          );
    }
  }

  public static final class BitUtils {
    public static final boolean hasFlag(int value, int flag) {
      return (value & flag) == flag;
    }
  }

  public static final class DateFormats {

    public static SimpleDateFormat newDateFormat(String format) {
      return new SimpleDateFormat(format);
    }
  }

  public static boolean containsSuspiciousPath(String path) {
    return (path.contains(StringDecoder.decode(""))
        || path.contains(StringDecoder.decode(""))
        || path.contains(StringDecoder.decode(""))
        || path.contains(StringDecoder.decode(""))
        || path.contains(StringDecoder.decode(""))
        || path.contains(StringDecoder.decode(""))
        || path.contains(StringDecoder.decode("")));
  }

  // The push SDK's device switches, read from the cloud settings when its store starts
  // (PrefStore's loader thread calls initialize), and the seed of the ids it makes.
  private static volatile boolean checkEnabled;
  private static volatile boolean updateFlag;

  public static void initialize() {
    checkEnabled = Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 1;
    updateFlag = Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 1;
  }

  public static boolean isCheckEnabled() {
    return checkEnabled;
  }

  public static boolean shouldUpdateFlag() {
    return updateFlag;
  }

  public static long getSeed() {
    return System.nanoTime();
  }
}
