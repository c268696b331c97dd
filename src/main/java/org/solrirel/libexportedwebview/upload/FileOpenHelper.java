package org.solrirel.libexportedwebview.upload;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import com.garrilia.story.android.StringDecoder;

public class FileOpenHelper {

    public static void openFileWith(Context context, String path) {
        boolean hasPath = !TextUtils.isEmpty(path);
        Intent intent = new Intent(com.garrilia.story.android.StringDecoder.a(""));
        intent.setType(com.garrilia.story.android.StringDecoder.a(""));
        if (hasPath) {
            intent.putExtra(com.garrilia.story.android.StringDecoder.a(""), path);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(intent);
        } catch (Exception ignored) {

        }

    }
}
