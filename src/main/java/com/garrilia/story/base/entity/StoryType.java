package com.garrilia.story.base.entity;

/**
 * Where an edit screen was opened from, as the make-same screen's callers name it: DEFAULT, FROM_HOME
 * (discarding the edit goes back home) and NO_AD (no preview ad is shown).
 */
public enum StoryType {
    DEFAULT,
    FROM_HOME,
    NO_AD
}
