package renvolix;

public interface AdResultHolder {
    boolean isAvailable();
    boolean isExpired();
    void markTaken(String source);
    AppInfo3 getResult();
    void reportError(String params);
}
