// AppUtils4's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's AppUtils4.java, with the lines that enclose them; the fields and constructors that
// they read are AppUtils4's, which keeps its other roles. Left out of the build.
package renvolix;

public abstract class AppUtils4LeftOut {
    public static final Object runSuspending(CoroutineHolder coroutine, boolean intercepted, CoroutineHolder receiver, Function2 block) {
        try {
            Object result;
            try {
                // lets the checked dispatch exception be caught below
                if (false) {
                    throw (DispatcherException) null;
                }
                if (block instanceof BaseContinuationImpl) {
                    TypeIntrinsics.checkArity(2, block);
                    result = block.invoke(receiver, coroutine);
                } else {
                    result = AbstractDataEncoder.invokeWithContext(block, receiver, coroutine);
                }
            } catch (DispatcherException e) {
                Throwable cause = e.cause;
                coroutine.handleDispatchFailure(new ResultWrapper(false, cause));
                throw cause;
            } catch (Throwable t) {
                result = new ResultWrapper(false, t);
            }

            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result == suspended) {
                return suspended;
            }

            Object wrappedResult = coroutine.tryComplete(result);
            if (wrappedResult == AppUtils5.COMPLETING_WAITING_CHILDREN) {
                return suspended;
            }
            coroutine.onCompleted();

            if (wrappedResult instanceof ResultWrapper) {
                if (!intercepted) {
                    Throwable cause = ((ResultWrapper) wrappedResult).exception;
                    if (cause instanceof CoroutineCancellationException && ((CoroutineCancellationException) cause).job == coroutine) {
                        if (result instanceof ResultWrapper) {
                            throw ((ResultWrapper) result).exception;
                        }
                        return result;
                    }
                }
                throw ((ResultWrapper) wrappedResult).exception;
            } else {
                result = AppUtils5.unwrapValue(wrappedResult);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
