package renvolix;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * An empty marker interface kept for SDK use by its annotation, with no members.
 */
@KeepForSdk
public interface SdkMarker {
}
