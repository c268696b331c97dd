package com.huawei.updatesdk.provider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.huawei.updatesdk.provider.reflect.ImplSelector;
import com.huawei.updatesdk.base.core.log.internal.impl.Logger2;
import com.garrilia.story.android.StringDecoder;

import java.util.Locale;

public class StoreProvider {

    private static final Uri DEFAULT_URI = Uri.parse(StringDecoder.decode(""));

    private static final Uri VERSION_ZERO_URI = Uri.parse(StringDecoder.decode(""));

    private static final Uri OTHER_VERSION_URI = Uri.parse(StringDecoder.decode(""));

    public static class Info {

        private String packageName;

        private String certHash;

        private String versionName;

        public String getCertHash() {
            return this.certHash;
        }

        public String getPackageName() {
            return this.packageName;
        }

        public void setCertHash(String str) {
            this.certHash = str;
        }

        public void setPackageName(String str) {
            this.packageName = str;
        }

        public void setVersionName(String str) {
            this.versionName = str;
        }
    }

    public static boolean isFromStore(Context context) {
        try {
            Info queryInfo = queryInfo(context);
            if (queryInfo != null) {
                return queryInfo.getCertHash() != null && queryInfo.getCertHash().contains(StringDecoder.decode(""));
            }
            return true;
        } catch (SecurityException e) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            return false;
        }
    }

    public static Info queryInfo(Context context) throws SecurityException {
        Info info = new Info();
        Cursor cursor = null;
        try {
            if (ImplSelector.isSupported()) {
                cursor = queryBySelectedVersion(context);
            } else {
                cursor = queryDefault(context);
            }
            if (cursor == null) {
                return null;
            }
            while (cursor.moveToNext()) {
                info.setPackageName(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))));
                info.setVersionName(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))));
                info.setCertHash(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))).toLowerCase(Locale.getDefault()));
            }
        } catch (SecurityException e) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            throw e;
        } catch (Exception e) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return info.getPackageName() == null ? null : info;
    }

    private static Cursor queryDefault(Context context) {
        return context.getContentResolver().query(DEFAULT_URI, null, null, null, null);
    }

    // Tries the URI that matches the provider's version code first, then the other one, then the default URI.
    private static Cursor queryBySelectedVersion(Context context) {
        Cursor cursor;
        if (ImplSelector.getVersionSource().getVersionCode() == 0) {
            cursor = queryVersionZero(context);
            if (cursor == null) {
                cursor = queryOtherVersion(context);
            }
        } else {
            cursor = queryOtherVersion(context);
            if (cursor == null) {
                cursor = queryVersionZero(context);
            }
        }
        return cursor == null ? queryDefault(context) : cursor;
    }

    private static Cursor queryOtherVersion(Context context) {
        return context.getContentResolver().query(OTHER_VERSION_URI, null, null, null, null);
    }

    private static Cursor queryVersionZero(Context context) {
        return context.getContentResolver().query(VERSION_ZERO_URI, null, null, null, null);
    }
}
