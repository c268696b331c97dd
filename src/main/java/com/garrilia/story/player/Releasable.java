package com.garrilia.story.player;

public interface Releasable {

  /** Releases the object. */
  void release();

}
