/*
 * Checked exception whose message is "Unhandled format: " followed by the format's text, or by
 * "null" for a null format.
 */
package renvolix;

import com.google.android.exoplayer2.audio.AudioProcessor.AudioFormat;

public final class UnhandledFormatException extends Exception {
    public UnhandledFormatException(AudioFormat format) {
        // The initial capacity is 18, the length of the prefix, plus the length of the format
        // text.
        super(new StringBuilder(
                18 + String.valueOf(format).length())
                .append("Unhandled format: ")
                .append(String.valueOf(format))
                .toString());
    }
}
