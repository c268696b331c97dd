package com.zennovik.engine;

/**
 * Filter could work on the following targets.
 */
public final class FilterTargetType {
  /**
   * Affect audio packet.
   */
  public final static int AUDIO = 1;
  /**
   * Do not care packet content but timeline.
   */
  public final static int SPEED = 2;
  /**
   * Affect video packet.
   */
  public final static int VIDEO = 0;
}
