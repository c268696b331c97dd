// LogTag's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's LogTag.java, with the lines that enclose them; the fields and constructors that
// they read are LogTag's, which keeps its other roles. Left out of the build.
package renvolix;

import android.database.Cursor;
import com.google.android.gms.internal.measurement.zzna;
import com.google.android.gms.internal.measurement.zznz;
import com.google.android.gms.internal.measurement.zzpd;

        Cursor cursor = contentResolver.query(contentUri, new String[]{"_id"}, "_data=? ", new String[]{path}, null);
    @Override
    public Object get() {
        switch (this.type) {
            case 5:
                return zzna.zza();
            case 6:
                return zzna.zzr();
            case 7:
                return Integer.valueOf((int) zzna.zzg());
            case 8:
                return Integer.valueOf((int) zzna.zzh());
            case 9:
                return zznz.zzb();
            case 10:
                return Integer.valueOf((int) zzna.zzab());
            default:
                return zzpd.zzd();
        }
    }
}
