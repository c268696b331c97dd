package renvolix;

/** The state of the editor's drafts list, which DraftEditFragment keeps a place for; no step of the list sets it. */
public final class DraftState {
}
