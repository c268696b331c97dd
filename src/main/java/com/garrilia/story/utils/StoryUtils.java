package com.garrilia.story.utils;

import android.content.Context;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.Story;
import com.garrilia.story.permission.PermissionChecker;

import renvolix.BuildConfig;
import renvolix.DownloadCallback2;
import renvolix.FileDownloadCallback;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import renvolix.ResourceDownloadKt;
import renvolix.StoragePaths;
import kotlin.text.StringsKt;

import java.io.File;

public final class StoryUtils {
    private static PermissionChecker permissionChecker;

    public static final String readFileText(File file) {
        Intrinsics.checkNotNullParameter(file, StringDecoder.decode(""));

        File readableFile = (file.exists() && file.canRead()) ? file : null;

        String str2 = "";
        if (readableFile != null) {
            try {
                str2 = FilesKt.readText(readableFile, Charsets.UTF_8);
            } catch (Exception e) {
            }

        }
        return str2;
    }

    public static final void loadTemplate(Context context, Story story, FileDownloadCallback callback) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(story, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        if (permissionChecker == null) {
            permissionChecker = new PermissionChecker();
        }
        if (!permissionChecker.hasPermissions(context)) {
            return;
        }
        String templateUrl = story.getTemplateUrl();
        if (templateUrl == null) {
            return;
        }
        String str = templateUrl;

        if (StringsKt.isBlank(str)) {
            return;
        }

        File subDirAlt = new File(StoragePaths.getSubDirAlt(templateUrl));
        final File tempFile = ResourceDownloadKt.getTempFile(subDirAlt);
        final File readyFile = new File(tempFile, StringDecoder.decode(""));

        // Tells whether the template has already been unpacked
        final class TemplateExistsCheck extends Lambda implements Function1 {
            TemplateExistsCheck() {
                super(1);
            }

            public final Boolean check(File file) {
                Intrinsics.checkNotNullParameter(file, StringDecoder.decode(""));
                return ResourceDownloadKt.isNonEmptyDir(tempFile) && readyFile.exists();
            }

            @Override
            public Object invoke(Object o) {
                return check((File) o);
            }
        }

        // Supplies the unpacked template file
        final class TemplateFileProvider extends Lambda implements Function1 {
            TemplateFileProvider() {
                super(1);
            }

            public final File provide(File file) {
                Intrinsics.checkNotNullParameter(file, StringDecoder.decode(""));
                return readyFile;
            }

            @Override
            public Object invoke(Object o) {
                return provide((File) o);
            }
        }

        ResourceDownloadKt.downloadWithListener(
                templateUrl,
                subDirAlt,
                callback,
                (Function1) new TemplateExistsCheck(),
                (Function1) new TemplateFileProvider()
        );
    }

    public static final void downloadFile(Context context, File file, String str, DownloadCallback2 callback) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(file, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        if (permissionChecker == null) {
            permissionChecker = new PermissionChecker();
        }
        if (!permissionChecker.hasPermissions(context)) {
            return;
        }
        if (StringsKt.isBlank(str)) {
            return;
        }
        ResourceDownloadKt.downloadFile(str, file, callback);
    }

    public static final boolean isPackageInstalled(Context context, String packageName) {
        CharSequence charSequence;
        if (context == null) {
            return false;
        }
        try {
            if (BuildConfig.DEBUG) {
                Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), packageName));
            }
            if (packageName == null) {
                charSequence = null;
            } else {
                charSequence = packageName;
            }
            boolean z = false;
            if (charSequence != null && !StringsKt.isBlank(charSequence)) {
                z = true;
            }
            if (!z) {
                charSequence = null;
            }
            if (charSequence == null) {
                return false;
            }
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Exception e) {
            if (BuildConfig.DEBUG) {
                e.printStackTrace();
            }
            return false;
        }
    }
}
