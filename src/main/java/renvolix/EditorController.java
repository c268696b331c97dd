package renvolix;

/** The draft editor's controller, which DraftEditActivity keeps a place for; no step of the editor calls it. */
public final class EditorController {
}
