package renvolix;

import java.util.ArrayList;
import java.util.List;

/**
 * The uncaught-exception handler that the crash handler installs with native collection on: crashes
 * whose exception classes (the exception and its causes) the checker names are known ones and end
 * only their thread; all others go to the crash handler.
 */
public class ExceptionHandlerWrapper implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler handler;
    private final Checker checker;

    private ExceptionHandlerWrapper(Thread.UncaughtExceptionHandler handler, Checker checker) {
        this.handler = handler;
        this.checker = checker;
    }

    public static Thread.UncaughtExceptionHandler wrap(Thread.UncaughtExceptionHandler handler, Checker checker) {
        return new ExceptionHandlerWrapper(handler, checker);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        final List<String> tags = new ArrayList<>();
        for (Throwable t = throwable; t != null && tags.size() < 10; t = t.getCause()) {
            tags.add(t.getClass().getName());
        }
        boolean known = false;
        if (checker != null) {
            try {
                known = checker.check(new TagSource() {
                    @Override
                    public List<String> getTags() {
                        return tags;
                    }
                });
            } catch (Throwable ignored) {
            }
        }
        if (!known) {
            handler.uncaughtException(thread, throwable);
        }
    }
}
