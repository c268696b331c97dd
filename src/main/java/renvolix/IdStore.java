/*
 * Builds and caches a 32-character identifier string and reads or writes it as a file's first
 * line. The source field holds a File or a ValueSupplier3, depending on the constructor.
 * readFirstLine and writeToFile cast it to File, while get casts it to ValueSupplier3.
 */
package renvolix;

import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.zip.CRC32;

public final class IdStore implements ValueSupplier3 {

    public final Object source;
    /**
     * Volatile, so the double-checked read in get sees a fully published value.
     */
    public volatile Object value;

    public IdStore(File file) {
        // Because value starts non-null here, get returns it without consulting source.
        value = "";
        source = file;
    }

    // 生成随机ID
    public static String generateId() {
        // The ID is assembled from, in order: 10 random characters, the literal "11", 3 version
        // characters, the current time in base 36, and the package name's CRC32 in base 36.
        StringBuilder sb = new StringBuilder(128);
        SecureRandom secureRandom = new SecureRandom();
        byte[] randomBytes = new byte[6];
        secureRandom.nextBytes(randomBytes);
        long randomValue = 0L;
        for (int i = 0; i < 6; i++) {
            randomValue <<= 8;
            // The six bytes are combined big-endian into a 48-bit non-negative long. Masking with
            // 255 stops negative bytes from sign-extending.
            randomValue |= randomBytes[i] & 255;
        }
        String randomText = Long.toString(randomValue, 36);
        // Up to 2^48 fits in at most 10 base-36 digits. Appending zeros and cutting at 10 gives
        // exactly 10, so "abc" becomes "abc0000000".
        sb.append((randomText + "0000000000").substring(0, 10));
        sb.append("11");
        String version = Long.toString(CrashUtils.getVersionCode(AppHolder.instance.context), 36);
        String concat = StringHelper.join("000", version);
        // Keeps the last three characters of the joined string.
        sb.append(concat.substring(concat.length() - 3));
        long currentTimeMillis = System.currentTimeMillis();
        sb.append(Long.toString(currentTimeMillis, 36));
        String packageName = AppHolder.holder.context.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            packageName = "N/A";
        }
        CRC32 crc32 = new CRC32();
        byte[] bytes = packageName.getBytes();
        crc32.update(bytes, 0, bytes.length);
        // CRC32 is unsigned 32-bit, so it yields at most 7 base-36 digits.
        sb.append(Long.toString(crc32.getValue(), 36));
        int length = sb.length();
        if (length < 32) {
            String padded = CacheKeys2.padLong(currentTimeMillis, "0000000000000000");
            // Takes the last 32 - length characters of the padded string. For example, a length of
            // 30 takes the last 2.
            String substring = padded.substring(padded.length() - 32 + length);
            sb.append(substring);
        } else if (length > 32) {
            // Anything past 32 characters is dropped.
            sb.delete(32, length);
        }
        return sb.toString();
    }

    // 获取文件第一行
    public String readFirstLine() {
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream((File) source)));
            // Returns null for an empty file. Any failure, including a source that is not a File,
            // returns "".
            return bufferedReader.readLine();
        } catch (Exception ignored) {
            return "";
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    // 将字符串写入文件
    public void writeToFile(String result) {
        OutputStream bufferedOutputStream = null;
        try {
            // A FileOutputStream without append truncates the file, so the string replaces the
            // previous contents. The bytes use the platform default charset, and errors are
            // swallowed.
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream((File) source));
            bufferedOutputStream.write(result.getBytes());
            bufferedOutputStream.flush();
        } catch (Exception ignored) {
        } finally {
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    // 首次调用时从source取值并缓存
    @Override
    public Object get() {
        // Double-checked locking, so concurrent first callers fetch from source only once.
        if (value == null) {
            synchronized(this) {
                if (value == null) {
                    Object obj = ((ValueSupplier3) source).get();
                    StringChecks.checkNotNull(obj, "Argument must not be null");
                    value = obj;
                }
            }
        }
        return value;
    }

    /**
     * Leaves value null, so the first get pulls it from the supplier.
     */
    public IdStore(ValueSupplier3 source) {
        this.source = source;
    }

}
