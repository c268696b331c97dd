package renvolix;

import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;

/**
 * Cancellation exception that carries the job which caused the cancellation.
 */
public final class CoroutineCancellationException extends CancellationException
{
    /**
     * Handle to a job that caused cancellation.
     */
    public final transient kotlinx.coroutines.Job job;


    public CoroutineCancellationException( String message, Job coroutine )
    {
        super( message );
        // job is transient, so it comes back null if the exception is serialized and restored.
        this.job = coroutine;
    }
}
