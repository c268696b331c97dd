/*
 * Sets a Context on an AudioTrack.Builder through a single static helper.
 */
package renvolix;

import android.content.Context;
import android.media.AudioTrack;

public abstract class AudioTrackBuilderCompat {
    public static void setBuilderContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }
}
