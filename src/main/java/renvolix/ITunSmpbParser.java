/*
 * Reads encoder delay and padding from comment metadata frames. parseFrames scans the entries for
 * a comment with the matching description, and for owned comments also the matching owner, and
 * passes its text to parse. It stops at the first text that parses. Both fields stay -1 until a
 * parse succeeds.
 */
package renvolix;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses encoder delay and padding values from an iTunSMPB comment.
 */
public final class ITunSmpbParser {

  /**
   * A leading space, one skipped 8-digit hex word, then delay and padding as the next two words; "
   * 00000000 00000210 00000A2C" gives delay 528 and padding 2604.
   */
  public static final Pattern PATTERN = Pattern
      .compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");

  public int encoderDelay = -1;
  public int encoderPadding = -1;

  /**
   * @return Whether the iTunSMPB field was successfully parsed.
   */
  public boolean parse(String data) {
    Matcher matcher = PATTERN.matcher(data);
    if (matcher.find()) {
      try {
        String group1 = matcher.group(1);
        int sdkInt = MediaUtil.sdkInt;
        // A word above 7FFFFFFF overflows int and throws, so parse returns false.
        int delay = Integer.parseInt(group1, 16);
        String group2 = matcher.group(2);
        int padding = Integer.parseInt(group2, 16);
        // A delay and padding that are both zero count as a failure and leave the earlier values
        // in place.
        if (delay > 0 || padding > 0) {
          this.encoderDelay = delay;
          encoderPadding = padding;
          return true;
        }
      } catch (NumberFormatException e) {
        // Do nothing.
      }
    }
    return false;
  }

  public void parseFrames(Metadata metadata) {
    for (int i = 0; i < metadata.entries.length; i++) {
      MetadataEntry frame = metadata.entries[i];
      if (frame instanceof CommentFrame) {
        CommentFrame commentFrame = (CommentFrame) frame;
        String description = commentFrame.description;
        String text = commentFrame.text;
        if ("iTunSMPB".equals(description)) {
          if (parse(text)) {
            return;
          }
        }
      } else if (frame instanceof OwnedCommentFrame) {
        OwnedCommentFrame ownedFrame = (OwnedCommentFrame) frame;
        String owner = ownedFrame.owner;
        String description = ownedFrame.description;
        String text = ownedFrame.text;
        if ("com.apple.iTunes".equals(owner) && "iTunSMPB".equals(description)) {
          if (parse(text)) {
            return;
          }
        }
      }
    }
  }
}
