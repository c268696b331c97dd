package renvolix;

/**
 * What the album screen (AlbumSelectActivity) picks for, sent to it under the extra "album_mode":
 * a template's media, an automatic build, the editor's media (all, or some added to a draft),
 * a picture-in-picture clip, or one file in place of a clip. AlbumSelectClickListener reads the
 * ordinal: 0 template, 1 automatic build, 2 and 3 the editor.
 */
public enum AlbumMode {
    TEMPLATE,
    AUTO_BUILD,
    EDITOR,
    EDITOR_ADD_SOME,
    EDITOR_ADD_PIP,
    REPLACE_CLIP_RESOURCE,
    REPLACE_CLIP_RESOURCE_FOR_OLD
}
