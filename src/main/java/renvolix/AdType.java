package renvolix;

/**
 * Ad unit kinds (FIRST to TWELFTH, resolved from an ad unit id) and the editor's entry modes that the
 * screens pass along in intents to decide which ads and prompts they show.
 */
public enum AdType {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    SIXTH,
    SEVENTH,
    EIGHTH,
    NINTH,
    TENTH,
    ELEVENTH,
    TWELFTH,
    NONE,
    TEMPLATE,
    DRAFT,
    NEW_PROJECT,
    PIP,
    ANIMATION,
    ALBUM,
    ALBUM_SELECT,
    REPLACE_CLIP,
    NO_SAVE,
    BACK_HOME
}
