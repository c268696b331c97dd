/*
 * An immutable speed and pitch pair; the constructor requires both to be positive. Equality
 * compares the two floats, and the constructor derives a rounded speed key.
 */
package renvolix;

import java.util.Locale;

public final class PlaybackSpeedParams {
    public static final PlaybackSpeedParams DEFAULT = new PlaybackSpeedParams(1.0f, 1.0f);
    public final float pitch;
    public final float speed;
    public final int speedKey;

    public PlaybackSpeedParams(float speed, float pitch2) {
        Checks.checkArgument(speed > 0.0f);
        Checks.checkArgument(pitch2 > 0.0f);
        this.speed = speed;
        this.pitch = pitch2;
        // Speed in thousandths, rounded: 1.5f gives 1500, and 0.3337f gives 334.
        this.speedKey = Math.round(speed * 1000.0f);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PlaybackSpeedParams.class != obj.getClass()) {
            return false;
        }
        PlaybackSpeedParams playbackSpeedParams = (PlaybackSpeedParams) obj;
        // The floats are compared exactly, so 1.0f and 1.0000001f differ, and speedKey plays no
        // part.
        if (this.speed == playbackSpeedParams.speed && this.pitch == playbackSpeedParams.pitch) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built from the same two floats that equals compares, so equal objects hash alike.
        return ((527 + Float.floatToRawIntBits(this.speed)) * 31) + Float.floatToRawIntBits(this.pitch);
    }

    @Override
    public String toString() {
        Object[] args = {this.speed, this.pitch};
        int sdkInt = Util2.SDK_INT;
        // Locale.US keeps the decimal separator a dot, so speed 1.5 prints as speed=1.50.
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", args);
    }
}
