/*
 * Represents an item placed in a SlotBuffer at a fixed sequence, together with its continuation;
 * dispose, under the buffer's lock, swaps that slot for the no-value marker and calls release.
 */
package renvolix;

import kotlin.coroutines.Continuation;

public final class BufferSlotHandle implements no0 {
   public final SlotBuffer buffer;
   public final long sequence;
   public final Continuation handle;
   public final Object item;

   public BufferSlotHandle(SlotBuffer buffer, long sequence, Object item, Continuation handle) {
      this.buffer = buffer;
      this.sequence = sequence;
      this.item = item;
      this.handle = handle;
   }

   @Override
   public final void dispose() {
      SlotBuffer buffer = this.buffer;
      synchronized (buffer) {
         // A sequence below the tail is no longer in the buffer, so the handle leaves it alone.
         if (this.sequence >= buffer.getTail()) {
            Object[] slots = buffer.slots;
            long sequence = this.sequence;
            // Ring buffer: the slot index is the sequence masked by the array length
            if (slots[(int) sequence & slots.length - 1] != this) {
               return;
            }
            SlotArrays.setSlot(slots, sequence, SlotArrays.noValueMarker);
            buffer.release();
         }
      }
   }
}
