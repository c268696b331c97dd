package renvolix;

/**
 * An upload's outcome: the server's response body, or a failure that carries nothing.
 */
public interface LoadCallback3 {
    void onUploadResponse(String data);

    void onUploadFailed();
}
