/*
 * Keeps state in four loosely typed fields whose meaning depends on the constructor used. As long
 * and Object arrays they form a circular queue of time-stamped values: push appends in increasing
 * time, grow doubles the capacity, and poll and popUntil drain from head. applyUniforms reads them
 * as a shader program handle and color values, while setCell reads them as a byte grid filled from
 * a string. Each method casts the fields, so it must be called only on an instance built for that
 * use.
 */
package renvolix;

import android.opengl.GLES20;

import java.util.Arrays;

/**
 * A ring buffer implementation for time-stamped values.
 */
public final class RingBuffer implements Pipeline {

  /** Index of head. */
  public int head;

  /** Number of entries. */
  public int size;

  /** Circular buffer of keys. */
  public Object times;

  /** Circular buffer of values. */
  public Object values;

  public RingBuffer() {
  }

  /**
   * Kind 8 builds the time-stamped queue with capacity 10. Any other kind stores an AdLoader3 and
   * sets head and size to 8000, and flag is not read.
   */
  public RingBuffer(int kind, boolean flag) {
    switch (kind) {
      case 8:
        this.times = new long[10];
        this.values = new Object[10];
        return;
      default:
        this.times = new AdLoader3(11);
        this.head = 8000;
        this.size = 8000;
        return;
    }
  }

  public RingBuffer(int head) {
    this.size = -1;
    this.head = head;
  }

  public RingBuffer(int head, float[] times, float[] values, int size) {
    this.head = head;
    Preconditions.checkArgument(times.length * 2L == values.length * 3L);
    this.times = times;
    this.values = values;
    this.size = size;
  }

  /**
   * Grows the buffers (if necessary) to accommodate an additional entry.
   */
  public void grow() {
    // Returns while a slot is free. When the queue is full it doubles the capacity and unrolls the
    // ring so that head lands at 0. With capacity 4, head 2 and size 4, old slots 2 and 3 move to
    // 0 and 1, then old slots 0 and 1 move to 2 and 3.
    int newCapacity = ((Object[]) values).length;
    if (size < newCapacity) {
      return;
    }
    newCapacity *= 2;
    long[] newKeys = new long[newCapacity];
    Object[] newValues = new Object[newCapacity];
    System.arraycopy((long[]) times, head, newKeys, 0, ((Object[]) values).length - head);
    System.arraycopy((Object[]) values, head, newValues, 0, ((Object[]) values).length - head);
    if (head > 0) {
      System.arraycopy((long[]) times, 0, newKeys, ((Object[]) values).length - head, head);
      System.arraycopy((Object[]) values, 0, newValues, ((Object[]) values).length - head, head);
    }
    times = newKeys;
    values = newValues;
    head = 0;
  }

  /**
   * Clear the buffer.
   */
  public synchronized void clear() {
    head = 0;
    size = 0;
    Arrays.fill((Object[]) values, null);
  }

  /**
   * Pops items with a time earlier than {@code time}.
   *
   * @param time the time
   * @param includePrevious whether to include the preceding sample
   */
  public Object popUntil(long time, boolean includePrevious) {
    Object latest = null;
    long earliestDiff = Long.MAX_VALUE;
    // Pops while the head is at or before time, then decides on the first later entry. With
    // includePrevious it stops there; otherwise it also pops that entry when it is strictly
    // closer. For times 10, 20, 30 and time 28, 30 is returned because 2 is less than 8, while for
    // time 25 the tie goes to 20.
    while (size > 0) {
      long diff = time - ((long[]) times)[head];
      if (diff< 0 && (includePrevious || (-diff) >= earliestDiff)) {
        break;
      }
      latest = poll();
      earliestDiff = diff;
    }
    return latest;
  }

  /**
   * Pops the item at the head.
   *
   * @return the item.
   */
  public Object poll() {
    Preconditions.checkState(size > 0);
    Object value = ((Object[]) values)[head];
    ((Object[]) values)[head] = null;
    head = (head + 1) % ((Object[]) values).length;
    --size;
    return value;
  }

  @Override
  public void applyUniforms() {
    ProgramHandle processor = ((ProgramHandle) times);
    if (processor.program == 0) {
      return;
    }

    GLES20.glUseProgram(processor.program);

    GLES20.glUniform1i(processor.directionLocation, head);
    GLES20.glUniform1i(processor.useFgTextureLocation, size);

    ColorValue[] colorValues = ((ColorValue[]) values);
    for (int i = 0, colorValuesLength = colorValues.length; i < colorValuesLength; i++) {
      ColorValue v = colorValues[i];
      if (v == null) {
        continue;
      }
      float[] color = {v.offset, v.length, v.scale};

      int u;
      // Index 0 and any index of 8 or above use slice 0's uniform.
      switch (i) {
        case 1:
          u = processor.slice1ListLocation;
          break;
        case 2:
          u = processor.slice2ListLocation;
          break;
        case 3:
          u = processor.slice3ListLocation;
          break;
        case 4:
          u = processor.slice4ListLocation;
          break;
        case 5:
          u = processor.slice5ListLocation;
          break;
        case 6:
          u = processor.slice6ListLocation;
          break;
        case 7:
          u = processor.slice7ListLocation;
          break;
        default:
          u = processor.slice0ListLocation;
      }
      GLES20.glUniform1fv(u, 3, color, 0);
    }
  }

  public void setCell(int x,int y,int index,int mask) {
    int len = size;
    if(x < 0) {
      x += head;
      y += 4 - (head + 4) % 8;
    }
    if(y < 0) {
      y += len;
      x += 4 - (len + 4) % 8;
    }

    // Mask 1 tests the highest of eight bits (128) and mask 8 the lowest (1). writeNeighbors
    // passes its own mask as the string index, so the eight bits of one character land on eight
    // cells ending at (x, y).
    int bit = ((String)values).charAt(index) & (1 << (8 - mask));
    ((byte[])times)[x * len + y] = (byte)(bit == 0 ? 0 : 1);
  }

  public void writeNeighbors(int x, int y, int mask) {
    setCell(x - 2, y - 2, mask, 1);
    setCell(x - 2, y - 1, mask, 2);
    setCell(x - 1, y - 2, mask, 3);
    setCell(x - 1, y - 1, mask, 4);
    setCell(x - 1, y, mask, 5);
    setCell(x, y - 2, mask, 6);
    setCell(x, y - 1, mask, 7);
    setCell(x, y, mask, 8);
  }

  public synchronized void push(long mu, Object t) {
    // A timestamp no later than the newest entry clears the whole queue first, so stored times
    // stay strictly increasing.
    if (size > 0) {
      int i = (head + size - 1) % ((Object[]) values).length;
      if (mu <= ((long[]) times)[i]) {
        clear();
      }
    }
    grow();
    int i = (head + size) % ((Object[]) values).length;
    ((long[]) times)[i] = mu;
    ((Object[]) values)[i] = t;
    ++size;
  }
}
