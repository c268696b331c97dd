/*
 * Records which columns of an SSA event Format line hold start, end, style and text, along with
 * the total column count. parseFormat matches the names without regard to case or surrounding
 * spaces. A format with no start, end or text column gives null, while style may be missing. The
 * no-argument constructor makes an empty instance, which prints as an empty string.
 */
package renvolix;

import android.text.TextUtils;

import com.google.common.base.Ascii;

/** Represents an SSA Event format line. */
public final class SsaEventFormat {

  /** Returns null when the start, end or text column is missing. */
  public static SsaEventFormat parseFormat(String formatLine) {
    Checks.checkArgument(formatLine.startsWith("Format:"));
    // substring(7) drops the seven characters of "Format:". Example: "Format: Layer, Start, End,
    // Style, Text" gives 5 keys, with start 1, end 2, style 3 and text 4.
    String[] keys = TextUtils.split(formatLine.substring(7), ",");
    int start = -1;
    int end = -1;
    int style = -1;
    int text = -1;
    for (int i = 0; i < keys.length; i++) {
      // If a name appears twice, the later column index wins.
      switch (Ascii.toLowerCase(keys[i].trim())) {
        case "start":
          start = i;
          break;
        case "end":
          end = i;
          break;
        case "style":
          style = i;
          break;
        case "text":
          text = i;
          break;
      }
    }
    if (start == -1 || end == -1 || text == -1) {
      return null;
    }
    // The column count is kept along with the indices.
    return new SsaEventFormat(start, end, style, text, keys.length);
  }

  // 1 for a parsed format line, 0 for the empty instance.
  public final int formatState;
  public int startIndex;
  public int endIndex;
  public int styleIndex;
  public int textIndex;
  public int fieldCount;


  public SsaEventFormat(int startIndex, int endIndex, int styleIndex, int textIndex, int formatKeysCount) {
    this.formatState = 1;
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.styleIndex = styleIndex;
    this.textIndex = textIndex;
    this.fieldCount = formatKeysCount;
  }

    public SsaEventFormat() {
        this.formatState = 0;
    }

    @Override
    public String toString() {
        // Parsed instances keep Object's default toString.
        switch (this.formatState) {
            case 0:
                return "";
            default:
                return super.toString();
        }
    }
}
