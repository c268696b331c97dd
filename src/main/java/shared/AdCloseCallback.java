package shared;

/** Hears that a shown ad was closed. */
public interface AdCloseCallback {
    void onClose();
}
