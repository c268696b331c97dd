package renvolix;

public interface DialogCallback {
    void onConfirm();

    void onCancel();
}
