package com.garrilia.story.transition;

import com.meicam.sdk.NvsCustomVideoTransition;

/**
 * Common base for custom video transition renderers. It adds no members.
 */
public abstract class BaseTransition2 implements NvsCustomVideoTransition.Renderer {
}
