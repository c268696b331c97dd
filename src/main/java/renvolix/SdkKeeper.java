/*
 * Empty marker interface carrying the KeepForSdk annotation.
 */
package renvolix;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface SdkKeeper {
}
