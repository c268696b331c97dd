package renvolix;

/**
 * Calls run either through execute or through enqueue with a callback.
 */
public interface HttpCall extends Cloneable {

    HttpResponse execute();

    void enqueue(Callback6 callback);

    void cancel();

    boolean isCanceled();

    interface Factory {
    }

}
