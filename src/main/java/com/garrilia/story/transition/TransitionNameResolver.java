package com.garrilia.story.transition;

/**
 * Resolves a transition or animation name to the local resource path that TransitionManager's
 * renderers and animation XML are read from; null when there is none.
 */
public interface TransitionNameResolver {

    String resolve(String name);
}
