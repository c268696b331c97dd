package renvolix;

/**
 * The AI cutout upload's callback (ImageUploader, and TaskDispatcher's upload kind, which parses the
 * answer): a result resumes the waiting coroutine's continuation with it; a failure resumes it with
 * null, as ChangeFaceResultCallback does on its failure paths.
 */
public class AdListener4 {
    /** A kotlin.coroutines.Continuation. */
    public final Object continuation;

    public AdListener4(Object continuation) {
        this.continuation = continuation;
    }

    public void onError(int code, String message) {
        ((kotlin.coroutines.Continuation) this.continuation).resumeWith(null);
    }

    /** The answer could not be read or the upload failed: the same as onError. */
    public void fail(int code, String message) {
        onError(code, message);
    }
}
