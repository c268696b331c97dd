package com.garrilia.story.zennovik;

/**
 * The screen a story editor works for, as StoryEditorBase holds it (setEditor, getEditor); the
 * editor calls nothing on it yet.
 */
public interface EditorCallback {
}
