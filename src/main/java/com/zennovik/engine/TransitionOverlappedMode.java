/*
 * Groups three int mode constants numbered 0 to 2, starting with NONE.
 */
package com.zennovik.engine;

public final class TransitionOverlappedMode
{
    public final static int NONE = 0;
    public final static int OVERLAPPED = 1;
    public final static int SIMULATE_OVERLAPPED = 2;
}
