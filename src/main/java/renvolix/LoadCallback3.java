package renvolix;

/**
 * Failure carries a message; success carries nothing.
 */
public interface LoadCallback3 {
    void onFailure2(String message);

    void onSuccess2();
}
