package com.torsavio.sdk;

import renvolix.EmptyMarker5;

/**
 * Final class with no members; its only role here is implementing EmptyMarker5.
 */
public final class Entry implements EmptyMarker5{
}
