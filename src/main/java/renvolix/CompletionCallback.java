package renvolix;

/**
 * Told once an action that a screen started has been carried out, such as a share sent from
 * ShareAppMoreDialog: the host then knows to refresh when it resumes.
 */
public interface CompletionCallback {
    void onComplete();
}
