package com.mbridge.msdk.config.file;

import com.mbridge.msdk.foundation.same.folder.FolderManager;
import com.mbridge.msdk.foundation.same.folder.FolderType;
import com.mbridge.msdk.foundation.tools.FileTool;
import com.mbridge.msdk.foundation.tools.Log2;
import com.garrilia.story.android.StringDecoder;

import java.io.File;

final class ConfigWriteTask implements Runnable {
   final String content;
   final ConfigFileStore owner;

   ConfigWriteTask(ConfigFileStore owner, String content) {
      this.owner = owner;
      this.content = content;
   }

   @Override
   public final void run() {
      try {
         File file = new File(FolderManager.getFolderPath(FolderType.CONFIG), StringDecoder.decode(""));
         if (file.exists()) {
            file.delete();
         }

         FileTool.writeBytes(this.content.getBytes(), file);
      } catch (Exception e) {
         Log2.e(ConfigFileStore.getTag(), e.getMessage());
      }

   }
}
