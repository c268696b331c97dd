package renvolix;

import java.util.Arrays;

public final class LongArrayList extends Counter {
   public long[] buffer;
   public int size;

   // Grows the buffer to the required capacity, or to double its length if that is larger.
   @Override
   public void setCount(int requiredCapacity) {
      long[] buffer = this.buffer;
      if (buffer.length < requiredCapacity) {
         int doubled = buffer.length * 2;
         // Example: a buffer of length 4 asked for 5 grows to 8, and asked for 20 grows to 20.
         this.buffer = Arrays.copyOf(buffer, requiredCapacity < doubled ? doubled : requiredCapacity);
      }
   }

   @Override
   public Object getValue() {
      // Returns a copy trimmed to size, so callers never see the spare capacity.
      return Arrays.copyOf(this.buffer, this.size);
   }

   @Override
   public int getCount() {
      return this.size;
   }
}
