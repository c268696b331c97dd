/*
 * Assembles a rope from ByteString pieces using a stack of balanced pieces, whose sizes are
 * compared with thresholds from RopeByteString's length table g and its function a. Balanced input
 * is pushed, or merged with neighbours on the stack. A rope that is not balanced is split into its
 * two children, which are appended left first so byte order is kept.
 */
package renvolix;

import com.google.protobuf.ByteString;
import com.google.protobuf.RopeByteString;

import java.util.ArrayDeque;
import java.util.Arrays;

public final class RopeBuilder {
    public final ArrayDeque<ByteString> pending;

    /**
     * The argument changes nothing; both branches start with an empty stack.
     */
    public RopeBuilder(int i) {
        switch (i) {
            case 1:
                this.pending = new ArrayDeque<>();
                return;
            default:
                this.pending = new ArrayDeque<>();
                return;
        }
    }

    // Pushes balanced pieces onto the stack, merging smaller neighbours so the stack stays ordered by size.
    public void append(ByteString str) {
        if (str.isBalanced()) {
            int size = str.size();
            int[] lengthTable = RopeByteString.g;
            int binarySearch = Arrays.binarySearch(lengthTable, size);
            // When size is not in the table, binarySearch returns minus the insertion point minus
            // one, and this turns it into the index of the largest entry below size: a size
            // between entries 3 and 4 gives -5, then 3.
            if (binarySearch < 0) {
                binarySearch = (-(binarySearch + 1)) - 1;
            }
            int minLength = RopeByteString.a(binarySearch + 1);
            ArrayDeque<ByteString> stack = this.pending;
            if (stack.isEmpty() || stack.peek().size() >= minLength) {
                stack.push(str);
                return;
            }
            int smallerMinLength = RopeByteString.a(binarySearch);
            ByteString combined = stack.pop();
            // Older pieces go on the left of each new rope, so bytes stay in the order they were
            // appended.
            while (!stack.isEmpty() && stack.peek().size() < smallerMinLength) {
                combined = new RopeByteString(stack.pop(), combined);
            }
            RopeByteString ropeByteString = new RopeByteString(combined, str);
            while (!stack.isEmpty()) {
                int ropeLength = ropeByteString.b;
                int[] lengthTable2 = RopeByteString.g;
                int binarySearch2 = Arrays.binarySearch(lengthTable2, ropeLength);
                if (binarySearch2 < 0) {
                    binarySearch2 = (-(binarySearch2 + 1)) - 1;
                }
                int nextMinLength = RopeByteString.a(binarySearch2 + 1);
                if (stack.peek().size() >= nextMinLength) {
                    break;
                }
                ropeByteString = new RopeByteString(stack.pop(), ropeByteString);
            }
            stack.push(ropeByteString);
        } else if (str instanceof RopeByteString) {
            RopeByteString ropeByteString2 = (RopeByteString) str;
            append(ropeByteString2.c);
            append(ropeByteString2.d);
        } else {
            ClassErrors.failWithClass(str.getClass(), "Has a new type of ByteString been created? Found ");
        }
    }
}
