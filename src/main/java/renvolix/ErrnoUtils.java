package renvolix;

import android.system.ErrnoException;
import android.system.OsConstants;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

public abstract class ErrnoUtils {

    public static boolean isPermissionDenied(Throwable th) {
        return isAccessDenied(th);
    }

    @DoNotInline
    private static boolean isAccessDenied(@Nullable Throwable th) {
        return (th instanceof ErrnoException) && ((ErrnoException) th).errno == OsConstants.EACCES;
    }
}
