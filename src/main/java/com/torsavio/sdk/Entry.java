package com.torsavio.sdk;

import renvolix.Marker5;

/**
 * Final class with no members; its only role here is implementing Marker5.
 */
public final class Entry implements Marker5{
}
