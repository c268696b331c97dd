package renvolix;

import java.util.concurrent.CancellationException;

public abstract class AbstractCancellationException extends CancellationException {
}
