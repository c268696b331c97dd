/*
 * Groups two int mode constants, NONE as 0 and STRETCH as 1.
 */
package com.zennovik.engine;

public final class TransitionDurationMatchMode
{
    public final static int NONE = 0;
    public final static int STRETCH = 1;
}
