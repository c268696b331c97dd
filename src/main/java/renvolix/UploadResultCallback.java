package renvolix;

/**
 * Hears how one FileUploader upload ends: the response text, or an error code and message.
 */
public interface UploadResultCallback {
    void onError(int code, String message);

    void onSuccess(String response);
}
