package com.garrilia.story.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.garrilia.story.android.StringDecoder;
import com.tapjoy.sdk.R;

import renvolix.BuildCompat;
import renvolix.IoUtils2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import renvolix.ShareContent;
import renvolix.SocialApp;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.List;

public final class ShareIntentHelper {

    private static final boolean DEBUG;

    public static final ShareIntentHelper INSTANCE;

    private static final String TAG;

    private ShareIntentHelper() {
    }

    private final Intent fillShareIntent(Context context, String str, String str2, String str3, Intent intent) {
        String appName = context.getResources().getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(appName, StringDecoder.decode(""));
        intent.setAction(StringDecoder.decode(""));
        Uri shareUri = getShareUri(context, new File(str2));
        intent.putExtra(StringDecoder.decode(""), shareUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(str)) {
            if (StringsKt.contains(StringDecoder.decode(""), str, false) && !TextUtils.isEmpty(str3)) {
                intent.putExtra(StringDecoder.decode(""), appName);
                intent.putExtra(StringDecoder.decode(""), str3);
                return intent;
            }
        }
        intent.putExtra(StringDecoder.decode(""), str3);
        intent.putExtra(StringDecoder.decode(""), str3);
        return intent;
    }

    private final Intent fillFileShareIntent(Context context, String str, String str2, String str3, Intent intent) {
        String appName = context.getResources().getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(appName, StringDecoder.decode(""));
        intent.setAction(StringDecoder.decode(""));
        File file = new File(str2);
        Uri uri = FileProvider.getUriForFile(context, Intrinsics.stringPlus(context.getPackageName(), StringDecoder.decode("")), file);
        intent.putExtra(StringDecoder.decode(""), uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(str)) {
            if (StringsKt.contains(StringDecoder.decode(""), str, false) && !TextUtils.isEmpty(str3)) {
                intent.putExtra(StringDecoder.decode(""), appName);
                intent.putExtra(StringDecoder.decode(""), str3);
                return intent;
            }
        }
        intent.putExtra(StringDecoder.decode(""), str3);
        intent.putExtra(StringDecoder.decode(""), str3);
        return intent;
    }

    private final Uri queryMediaUri(Context context, File file) {
        Uri uri;
        String absolutePath = file.getAbsolutePath();
        Cursor query = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{StringDecoder.decode("")}, StringDecoder.decode(""), new String[]{absolutePath}, null);
        if (query != null && query.moveToFirst()) {
            int i = query.getInt(query.getColumnIndex(StringDecoder.decode("")));
            uri = Uri.withAppendedPath(Uri.parse(StringDecoder.decode("")), Intrinsics.stringPlus("", Integer.valueOf(i)));
        } else if (file.exists()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decode(""), absolutePath);
            uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            uri = null;
        }
        IoUtils2.closeQuietly(query);
        return uri;
    }

    private final String queryTargetActivityName(Context context, String str) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setType(StringDecoder.decode(""));
        intent.setPackage(str);
        intent.addCategory(StringDecoder.decode(""));
        List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        Intrinsics.checkNotNullExpressionValue(queryIntentActivities, StringDecoder.decode(""));
        if (queryIntentActivities.isEmpty()) {
            return null;
        }
        ActivityInfo activityInfo = queryIntentActivities.get(0).activityInfo;
        if (activityInfo == null) {
            return null;
        }
        return activityInfo.name;
    }

    // Default-argument bridge: bit 0x10 of the mask selects the default for z.
    public static boolean shareWithTarget$default(ShareIntentHelper helper, Context context, ShareContent shareContent, String str, String str2, boolean z, int i, Object obj) {
        return helper.shareWithTarget(context, shareContent, str, str2, (i & 0x10) != 0 ? false : z);
    }

    private final String queryShareTargetName(Context context, String str) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setType(StringDecoder.decode(""));
        intent.setPackage(str);
        intent.addCategory(StringDecoder.decode(""));
        List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        Intrinsics.checkNotNullExpressionValue(queryIntentActivities, StringDecoder.decode(""));
        if (queryIntentActivities.isEmpty()) {
            return null;
        }
        ActivityInfo activityInfo = queryIntentActivities.get(0).activityInfo;
        if (activityInfo == null) {
            return null;
        }
        return activityInfo.name;
    }

    // Default-argument bridge: bit 0x10 of the mask selects the default for z.
    public static boolean shareFileWithTarget$default(ShareIntentHelper helper, Context context, ShareContent shareContent, String str, String str2, boolean z, int i, Object obj) {
        return helper.shareFileWithTarget(context, shareContent, str, str2, (i & 0x10) != 0 ? false : z);
    }

    public final Uri getShareUri(Context context, File file) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(file, StringDecoder.decode(""));
        Uri queryMediaUri;
        if (BuildCompat.NOUGAT) {
            queryMediaUri = queryMediaUri(context, file);
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + queryMediaUri + ']');
            }
        } else {
            queryMediaUri = Uri.fromFile(file);
        }
        return queryMediaUri;
    }

    public final String getShareTypeLabel(SocialApp shareType) {
        Intrinsics.checkNotNullParameter(shareType, StringDecoder.decode(""));
        switch (shareType) {
            case TIKTOK:
                return StringDecoder.decode("");
            case WHATSAPP:
                return StringDecoder.decode("");
            case INSTAGRAM:
                return StringDecoder.decode("");
            case FACEBOOK:
                return StringDecoder.decode("");
            case SNAPCHAT:
                return StringDecoder.decode("");
            case WECHAT:
                return StringDecoder.decode("");
            case OTHER:
                return StringDecoder.decode("");
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    public final void viewFileInApp(Activity activity, String str, String str2) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        if (activity == null) {
            return;
        }
        try {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), str2);
            File file = new File(str);
            intent.setDataAndType(getShareUri(activity, file), StringDecoder.decode(""));
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
                activity.startActivityForResult(intent, 0);
            }
        } catch (Exception unused) {
        }
    }

    public final boolean shareToTarget(Context context, ShareContent shareContent, String str) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        try {
            Intent intent = new Intent();
            if (shareContent != null) {
                if (Intrinsics.areEqual(shareContent.getPackageName(), StringDecoder.decode(""))) {
                    String queryTargetActivityName = queryTargetActivityName(context, shareContent.getPackageName());
                    if (queryTargetActivityName != null) {
                        shareContent.setActivityName(queryTargetActivityName);
                    }
                }
                intent.setPackage(shareContent.getPackageName());
                intent.setComponent(new ComponentName(shareContent.getPackageName(), shareContent.getActivityName()));
            }
            intent.setAction(StringDecoder.decode(""));
            intent.setType(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), str);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
            return false;
        }
    }

    public final boolean shareWithTarget(Context context, ShareContent shareContent, String str, String str2, boolean z) {
        String str3;
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        try {
            Intent intent = new Intent();
            if (shareContent == null) {
                str3 = null;
            } else {
                if (!z && Intrinsics.areEqual(shareContent.getPackageName(), StringDecoder.decode(""))) {
                    String queryTargetActivityName = queryTargetActivityName(context, shareContent.getPackageName());
                    if (queryTargetActivityName != null) {
                        shareContent.setActivityName(queryTargetActivityName);
                    }
                }
                intent.setComponent(new ComponentName(shareContent.getPackageName(), shareContent.getActivityName()));
                str3 = shareContent.getPackageName();
            }
            fillShareIntent(context, str3, str2, str, intent);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (shareContent != null) {
                context.startActivity(intent);
            } else {
                context.startActivity(Intent.createChooser(intent, context.getResources().getString(com.garrilia.story.android.R.string.share)));
            }
            return true;
        } catch (Exception e) {
            if (!DEBUG) {
                return false;
            }
            Log.wtf(TAG, StringDecoder.decode(""), (Throwable) e);
            return false;
        }
    }

    public final boolean shareFileWithTarget(Context context, ShareContent shareContent, String str, String str2, boolean z) {
        String str3;
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        try {
            Intent intent = new Intent();
            if (shareContent == null) {
                str3 = null;
            } else {
                if (!z && Intrinsics.areEqual(shareContent.getPackageName(), StringDecoder.decode(""))) {
                    String queryShareTargetName = queryShareTargetName(context, shareContent.getPackageName());
                    if (queryShareTargetName != null) {
                        shareContent.setActivityName(queryShareTargetName);
                    }
                }
                intent.setComponent(new ComponentName(shareContent.getPackageName(), shareContent.getActivityName()));
                str3 = shareContent.getPackageName();
            }
            fillFileShareIntent(context, str3, str2, str, intent);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (shareContent != null) {
                context.startActivity(intent);
            } else {
                context.startActivity(Intent.createChooser(intent, context.getResources().getString(com.garrilia.story.android.R.string.share)));
            }
            return true;
        } catch (Exception e) {
            if (!DEBUG) {
                return false;
            }
            Log.wtf(TAG, StringDecoder.decode(""), (Throwable) e);
            return false;
        }
    }

    static {
        DEBUG = false;
        TAG = StringDecoder.decode("");
        INSTANCE = new ShareIntentHelper();
    }
}
