/*
 * Reads JSON tokens directly from an in-memory String, using the inherited position as an index
 * into source. A position of -1, which checkIndex produces for an index past the end, is treated
 * by the methods as no more input. Most methods skip spaces, tabs and line breaks before looking
 * at the next character. nextStringIfMatches only looks ahead: it always restores the position
 * when it finishes.
 */
package renvolix;

public final class JsonStringReader extends JsonErrorWriter {

  public final String source;

  public JsonStringReader(String source) {
    super(0);
    this.source = source;
  }

  // Moves the position past spaces, tabs and line breaks and returns it (-1 stays -1).
  @Override
  public final int skipWhitespace() {
    int pos = position;
    if (pos == -1) {
      return pos;
    }
    while (pos < source.length()) {
      final char c = source.charAt(pos);
      if (c != ' ' && c != '\n' && c != '\r' && c != '\t') {
        break;
      }
      pos++;
    }
    position = pos;
    return pos;
  }

  @Override
  public final int checkIndex(int pos) {
    // Maps any index past the end of the text to -1.
    return pos < source.length() ? pos : -1;
  }

  @Override
  public final CharSequence getText() {
    return source;
  }

  @Override
  public final boolean tryConsumeComma() {
    final int idx = skipWhitespace();
    // The comma is consumed only when it is the next character after whitespace. skipWhitespace
    // has already stored the index, so position++ steps just past it.
    if (idx != source.length() && idx != -1 && source.charAt(idx) == ',') {
      position++;
      return true;
    }
    return false;
  }

  @Override
  public final boolean isValueNext() {
    final int idx = skipWhitespace();
    // End of text gives false, and so do separators and closing brackets, so callers can detect an
    // empty array or object.
    if (idx == -1 || idx == source.length()) {
      return false;
    }
    switch (source.charAt(idx)) {
      case ',':
      case ']':
      case '}':
      case ':':
        return false;
    }
    position = idx;
    return true;
  }

  @Override
  public final String readString() {
    expect('"');
    final int startIndex = position;
    // Searches for the closing quote starting just after the opening one; a missing quote gives
    // -1, which is then reported.
    int pos = StringScanner.indexOf(source, '"', startIndex, 4);
    if (pos == -1) {
      reportTokenError((byte) 1);
    }
    // Fast path when there are no backslashes. For source "\"abc\"" starting at 0, expect moves
    // position to 1, pos is 4, and the result is "abc" with position 5. The first backslash
    // instead hands off to decodeString, starting at that index.
    for (int idx = startIndex; idx < pos; idx++) {
      if (source.charAt(idx) == '\\') {
        return decodeString(source, position, idx);
      }
    }
    position = pos + 1;
    return source.substring(startIndex, pos);
  }

  @Override
  public final String nextStringIfMatches(String field) {
    // Saved so the finally block can rewind. The caller therefore sees no movement, whether the
    // result is a match, null or an exception.
    int mark = position;
    try  {
      final int type = nextTokenType();
      if (type != 6) {
        return null;
      }
      if (!kotlin.jvm.internal.Intrinsics.areEqual(consumeString(), field)) {
        return null;
      }
      if (nextTokenType() != 5) {
        return null;
      }
      return consumeString();
    } finally {
      position = mark;
    }
  }

  @Override
  public final byte nextTokenType() {
    // Advances one character at a time and skips characters whose KeyEncoder type is 3. It returns
    // the first other type with position just past that character, or 10 once input runs out.
    while (position != -1 && position < source.length()) {
      final byte tokenType = KeyEncoder.tokenTypeOf(source.charAt(position ++));
      if (tokenType != 3) {
        return tokenType;
      }
    }
    return 10;
  }

  @Override
  public final void expect(char expect) {
    // Leading whitespace is skipped. The first other character must equal the expected one, and on
    // success position ends just past it. Running out of input is reported as well.
    while (position != -1 && position < source.length()) {
      final char c;
      switch (c = source.charAt((position++))) {
        case ' ':
        case '\r':
        case '\n':
        case '\t':
          continue;
        default:
          if (c == expect) {
            return;
          }
          reportParseError(expect);
      }
    }
    reportParseError(expect);
  }
}
