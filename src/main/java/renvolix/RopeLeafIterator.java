/*
 * Iterates the m values reached by following the c and d links through nested m2 values, in
 * depth-first, left-to-right order. The constructor pushes each m2 it passes on the way down a c
 * chain. next pops one m2, moves to its d side and pushes down the c chain again, skipping m
 * values whose isEmpty is true. current holds the value the next call will return, and null means
 * the walk is exhausted.
 */
package renvolix;

import com.google.protobuf.ByteString;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class RopeLeafIterator implements Iterator {
    public com.google.protobuf.m current;
    public final ArrayDeque stack;

    public RopeLeafIterator(ByteString byteString) {
        if (byteString instanceof com.google.protobuf.m2) {
            com.google.protobuf.m2 rope = (com.google.protobuf.m2) byteString;
            // The deque's initial capacity comes from the f field of the starting value.
            ArrayDeque arrayDeque = new ArrayDeque(rope.f);
            this.stack = arrayDeque;
            arrayDeque.push(rope);
            ByteString byteString2 = rope.c;
            while (byteString2 instanceof com.google.protobuf.m2) {
                com.google.protobuf.m2 leftRope = (com.google.protobuf.m2) byteString2;
                this.stack.push(leftRope);
                byteString2 = leftRope.c;
            }
            this.current = (com.google.protobuf.m) byteString2;
            return;
        }
        this.stack = null;
        // Any other ByteString is cast to m and becomes the only element, with no stack.
        this.current = (com.google.protobuf.m) byteString;
    }

    @Override // java.util.Iterator
    public final com.google.protobuf.m next() {
        com.google.protobuf.m nextLeaf;
        com.google.protobuf.m result = this.current;
        if (result == null) {
            IteratorErrors.throwNoSuchElement();
            return null;
        }
        do {
            ArrayDeque arrayDeque = this.stack;
            // A missing or empty stack ends the walk and leaves current null, so hasNext returns
            // false.
            if (arrayDeque != null && !arrayDeque.isEmpty()) {
                ArrayDeque arrayDeque2 = this.stack;
                ByteString byteString = ((com.google.protobuf.m2) arrayDeque2.pop()).d;
                while (byteString instanceof com.google.protobuf.m2) {
                    com.google.protobuf.m2 rope = (com.google.protobuf.m2) byteString;
                    arrayDeque2.push(rope);
                    byteString = rope.c;
                }
                nextLeaf = (com.google.protobuf.m) byteString;
            } else {
                nextLeaf = null;
                break;
            }
        } while (nextLeaf.isEmpty());
        this.current = nextLeaf;
        // The value found before advancing is returned, and the lookahead stays in current.
        return result;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.current != null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
