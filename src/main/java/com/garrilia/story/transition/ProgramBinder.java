package com.garrilia.story.transition;

/**
 * A transition's shader program that makes itself the current GL program (and sets what it
 * needs) before a pass draws.
 */
public interface ProgramBinder {
    void bind();
}
