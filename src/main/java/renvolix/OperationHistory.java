package renvolix;

import java.util.ArrayDeque;

/**
 * The draft editor's undo and redo history: each saved state is the timeline's JSON (a NamedValue's
 * text). The state now shown is current; undo puts it on the redo stack and takes the last one of
 * the undo stack, redo the other way round (MYMiddleOperationView does both). The listener hears
 * when either stack passes between empty (true) and non-empty (false).
 */
public final class OperationHistory {
    private static final OperationHistory INSTANCE = new OperationHistory();
    public final ArrayDeque<Object> undoStack = new ArrayDeque<>();
    public final ArrayDeque<Object> redoStack = new ArrayDeque<>();
    public Object current;
    public boolean undoEmpty = true;
    public boolean redoEmpty = true;
    public StateListener stateListener;
    private boolean changed;

    /** Told the emptiness of the undo (cancel) and redo (recover) stacks as it changes. */
    public interface StateListener {
        void onCancelStateChanged(boolean undoEmpty);

        void onRecoverStateChanged(boolean redoEmpty);
    }

    public static OperationHistory getInstance() {
        return INSTANCE;
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Records a new state: the state shown until now goes on the undo stack and the redo stack is
     * emptied. The first state saved is the starting one and counts as no change.
     */
    public void saveState(String json) {
        NamedValue state = new NamedValue();
        state.text = json;
        if (current != null) {
            undoStack.push(current);
            changed = true;
            if (undoEmpty) {
                undoEmpty = false;
                if (stateListener != null) {
                    stateListener.onCancelStateChanged(false);
                }
            }
        }
        current = state;
        redoStack.clear();
        if (!redoEmpty) {
            redoEmpty = true;
            if (stateListener != null) {
                stateListener.onRecoverStateChanged(true);
            }
        }
    }

    /** The state shown now, or null before any was saved. */
    public NamedValue getCurrent() {
        return (NamedValue) current;
    }

    /** Whether a state was saved since the starting one. */
    public boolean hasChanged() {
        return changed;
    }

    /** Steps back: the state shown goes on the redo stack and the last saved one is shown; null with none. */
    public NamedValue undo() {
        return step(undoStack, redoStack);
    }

    /** Steps forward again after undo; null with nothing undone. */
    public NamedValue redo() {
        return step(redoStack, undoStack);
    }

    private NamedValue step(ArrayDeque<Object> from, ArrayDeque<Object> to) {
        if (current == null || from.isEmpty()) {
            return null;
        }
        to.push(current);
        current = from.pop();
        undoEmpty = undoStack.isEmpty();
        redoEmpty = redoStack.isEmpty();
        if (stateListener != null) {
            stateListener.onCancelStateChanged(undoEmpty);
            stateListener.onRecoverStateChanged(redoEmpty);
        }
        return (NamedValue) current;
    }

    /** Forgets all states, as the editor closes. */
    public void clear() {
        undoStack.clear();
        redoStack.clear();
        current = null;
        undoEmpty = true;
        redoEmpty = true;
        changed = false;
    }

    /** The album's pick for the clip to be replaced, held until the editor takes it (FxListener.Callback.onMediaSelected). */
    public Object selected;

    public Object getSelected() {
        return selected;
    }
}
