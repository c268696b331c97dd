package renvolix;

import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

public abstract class DownloadUtils implements BaseColumns{
    public static String getAuthority2(Context ct) {
        return ct.getPackageName() + ".okdownload";
    }

    public static Uri getContentUri(Context ct) {
        return Uri.parse("content://" + getAuthority2(ct) + "/all_downloads");
    }




    public static boolean isStatusCompleted(int status) {
        return (status >= 200 && status < 300)
                || (status >= 400 && status < 600);
    }
}
