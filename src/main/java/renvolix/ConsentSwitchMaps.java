/*
 * Static int arrays that turn constants of three measurement enums into fixed case numbers. Each
 * array is indexed by ordinal, so a switch over its values does not depend on the enums'
 * declaration order.
 */
package renvolix;

import com.google.android.gms.internal.measurement.zzfj;
import com.google.android.gms.internal.measurement.zzs;

public abstract class ConsentSwitchMaps {
    /**
     * Sized to the enum's current constant count, so every ordinal is a valid index. Constants not
     * set below keep 0.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzfj$zza$zzd = new int[zzfj.zza.zzd.values().length];
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzfj$zza$zze;
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzs;

    static {
        // Each assignment has its own try, so a constant missing from the enum at runtime skips
        // only its own entry, and the rest are still filled.
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfj$zza$zzd[zzfj.zza.zzd.DENIED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfj$zza$zzd[zzfj.zza.zzd.GRANTED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        // Allocated inside the static block just before it is filled. The zzd array is filled the
        // same way after its field initializer has run.
        $SwitchMap$com$google$android$gms$internal$measurement$zzfj$zza$zze = new int[zzfj.zza.zze.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfj$zza$zze[zzfj.zza.zze.AD_STORAGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfj$zza$zze[zzfj.zza.zze.ANALYTICS_STORAGE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfj$zza$zze[zzfj.zza.zze.AD_USER_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfj$zza$zze[zzfj.zza.zze.AD_PERSONALIZATION.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        // Numbers for DEBUG, ERROR, WARN and VERBOSE, in that order, from 1 to 4.
        $SwitchMap$com$google$android$gms$internal$measurement$zzs = new int[zzs.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.WARN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.VERBOSE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
