package renvolix;

public interface DialogCallback {
    // Its implementers (AccountConfig, ObjectHolder2) and callers (StoryDialog's back) use only
    // onCancel.
    default void onConfirm() {
    }

    void onCancel();
}
