package renvolix;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public abstract class AssetLoader2 {
   public static Logger2 logger;

   static {
      new MultiTypeLruCache(1024, 0);
   }

   /**
    * Layout: an optional byte 2 with an int version, then a u16 length, a u32 CRC in two halves,
    * and raw deflate data. Returns null when missing, unreadable or failing the checksum.
    */
   public static ByteBuffer loadBuffer(Context context, String name) {
      int fileVersion = -1;
      InflaterInputStream inflaterStream = null;
      ByteBuffer buffer = null;
      int assetVersion = 0;
      InputStream input = null;
      openAsset: {
         try {
            input = context.getAssets().open(name);
         } catch (Exception e) {
            break openAsset;
         }
         // A leading byte of 2 is followed by a version number
         PushbackInputStream pushback = new PushbackInputStream(input);
         input = pushback;
         try {
            int marker = pushback.read();
            if (marker == 2) {
               assetVersion = new DataInputStream(input).readInt();
            } else {
               if (marker != -1) {
                  pushback.unread(marker);
               }
               // An asset without the version marker counts as version -1.
               assetVersion = -1;
            }
         } catch (Exception e) {
            assetVersion = -1;
         }
      }
      File file;
      if (AssetLoader2.logger != null) {
         file = new File(context.getFilesDir(), name);
         if (!file.exists()) {
            file = null;
         }
      } else {
         file = context.getFileStreamPath(name);
      }
      if (file != null && file.isFile()) {
         try {
            InputStream fileInput = new FileInputStream(file);
            try {
               if (fileInput.read() == 2) {
                  fileVersion = new DataInputStream(fileInput).readInt();
               }
            } catch (Exception e) {
            }
            // The local file wins only when it is newer than the bundled asset
            if (fileVersion > assetVersion) {
               IoUtils.closeQuietly(input);
               input = fileInput;
            } else {
               IoUtils.closeQuietly(fileInput);
            }
         } catch (Exception e) {
         }
      }
      if (input != null) {
         try {
            DataInputStream dataInput = new DataInputStream(input);
            // The unsigned short caps the inflated size at 65535 bytes.
            int length = dataInput.readUnsignedShort();
            // The high half 0x1234 and low half 0x5678 give 0x12345678. A long keeps it unsigned
            // to match CRC32.getValue.
            long checksum = (long) dataInput.readUnsignedShort() << 16 | dataInput.readUnsignedShort();
            byte[] bytes = new byte[length];
            // Inflater(true) expects raw deflate data with no zlib header.
            inflaterStream = new InflaterInputStream(input, new Inflater(true));
            IoUtils.readFully(inflaterStream, bytes);
            CRC32 crc = new CRC32();
            crc.update(bytes);
            if (crc.getValue() == checksum) {
               buffer = ByteBuffer.wrap(bytes);
            }
         } catch (Exception e) {
         } finally {
            IoUtils.closeQuietly(inflaterStream);
         }
         IoUtils.closeQuietly(input);
      }
      return buffer;
   }
}
