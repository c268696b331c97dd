/*
 * Static helpers that change the spatialization settings of a caller's AudioAttributes.Builder in
 * place, leaving the building of the attributes to the caller.
 */
package renvolix;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper {
    public static void disableContentSpatialized(AudioAttributes.Builder builder) {
        builder.setIsContentSpatialized(false);
    }

    // 0 is the automatic spatialization behavior
    public static void setAutoSpatialization(AudioAttributes.Builder builder) {
        builder.setSpatializationBehavior(0);
    }
}
