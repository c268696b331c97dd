/*
 * Responds to content changes by setting the has_new_photo or has_new_video flag in the MMKV
 * store. This happens only when the changed item can be opened for reading and its file path lies
 * outside the camera directory. A null URI does nothing.
 */
package renvolix;

import android.content.res.AssetFileDescriptor;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.garrilia.story.BaseApplication;
import com.tencent.mmkv.MMKV;

import java.io.FileDescriptor;
import kotlin.text.StringsKt;

public final class NewMediaObserver extends ContentObserver {
   public NewMediaObserver(Handler handler) {
      super(handler);
   }

   @Override
   public void onChange(boolean selfChange, Uri uri) {
      String cameraDir = AdUtils.getCameraDir();
      boolean invalidDescriptor = true;
      boolean inCameraDir;
      if (uri != null) {
         try {
            // A case-sensitive substring match of the resolved path against the camera directory;
            // a null directory becomes the text null, and any lookup failure counts as outside.
            inCameraDir = StringsKt.contains(FileHelper.getFilePath(AppContextHolder.getContext(), uri), String.valueOf(cameraDir), false);
         } catch (Exception e) {
            inCameraDir = false;
         }
      } else {
         inCameraDir = false;
      }

      if (uri != null) {
         // TRUE when the descriptor is open but invalid, or when opening it failed
         Boolean unreadable;
         try {
            BaseApplication app = BaseApplication.instance;
            AssetFileDescriptor descriptor = AppContextHolder.getContext().getContentResolver().openAssetFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor;
            // A null descriptor or null FileDescriptor counts as readable; only a present but
            // invalid FileDescriptor leaves invalidDescriptor true.
            if (descriptor == null || (fileDescriptor = descriptor.getFileDescriptor()) == null || fileDescriptor.valid()) {
               invalidDescriptor = false;
            }
            unreadable = invalidDescriptor;
            if (descriptor != null) {
               try {
                  descriptor.close();
               } catch (Exception ignored) {
               }
            }
         } catch (Exception e) {
            unreadable = Boolean.TRUE;
         }

         if (unreadable.equals(Boolean.FALSE) && !inCameraDir) {
            // images is tested first, so a URI containing both words sets only the photo flag, and
            // a URI with neither sets nothing.
            if (StringsKt.contains(uri.toString(), "images", false)) {
               MMKV store = MmkvStore.store;
               MmkvStore.putValue(Boolean.TRUE, "has_new_photo");
            } else if (StringsKt.contains(uri.toString(), "video", false)) {
               MMKV store = MmkvStore.store;
               MmkvStore.putValue(Boolean.TRUE, "has_new_video");
            }
         }
      }
   }
}
