package renvolix;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class TextBuffer implements Iterable<String> {
  private ConcurrentLinkedQueue<String> parts = null;
  private AtomicInteger length = null;

  /**
   * Default constructs a new instance.
   */
  public TextBuffer() {
    this.parts = new ConcurrentLinkedQueue<String>();
    this.length = new AtomicInteger(0);
  }

  public int size() {
    return this.length.get();
  }

  public int append(String text) {
    int textLength = text.length();
    this.parts.add(text);
    return this.length.addAndGet(textLength);
  }

  public void writeTo(Writer[] writers, char[] buffer) throws IOException {
    if ( writers == null
        || buffer == null
        || buffer.length == 0
        || writers.length < 2 ) {
      return;
    }

    Writer primary = writers[0];
    Writer secondary = writers[1];

    int bufferSize = buffer.length;
    int freeBufferSpace = bufferSize;
    int bufferPosition = 0;
    for ( String text : this ) {
      int textLength = text.length();
      int textPosition = 0;

      while ( textLength > 0 ) {
        int part = (freeBufferSpace > textLength)
              ? textLength
              : freeBufferSpace;
        text.getChars(textPosition, textPosition + part, buffer, bufferPosition);

        freeBufferSpace -= part;
        bufferPosition += part;

        // Update the remaining values
        textPosition += part;
        textLength -= part;

        if ( freeBufferSpace == 0 ) {
          if ( primary != null ) {
            try {
              primary.write(buffer, 0, bufferSize);
            } catch ( Exception exp ) {
            }
          }
          if ( secondary != null ) {
            try {
              secondary.write(buffer, 0, bufferSize);
            } catch ( Exception exp ) {
            }
          }
          freeBufferSpace = bufferSize;
          bufferPosition = 0;
        }
      }
    }

    if ( bufferPosition > 0 ) {
      if ( primary != null ) {
        try {
          primary.write(buffer, 0, bufferPosition);
        } catch ( Exception exp ) {
        }
      }
      if ( secondary != null ) {
        try {
          secondary.write(buffer, 0, bufferPosition);
        } catch ( Exception exp ) {
        }
      }
    }

    // Flush output
    if ( primary != null ) {
      try {
        primary.flush();
      } catch ( Exception exp ) {
      }
    }
    if ( secondary != null ) {
      try {
        secondary.flush();
      } catch ( Exception exp ) {
      }
    }
  }

  public void clear() {
    this.parts.clear();
    this.length.set(0);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Iterator<String> iterator() {
    return this.parts.iterator();
  }

}
