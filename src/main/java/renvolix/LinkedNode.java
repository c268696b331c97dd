/*
 * Node of a circular doubly linked list. A new node's prev and next point to itself, forming a
 * one-element ring.
 */
package renvolix;

import java.util.ArrayList;

public final class LinkedNode {

    public ArrayList items;

    public final Object value;

    public LinkedNode prev = this;

    public LinkedNode next = this;

    public LinkedNode(Object value) {
        this.value = value;
    }
}
