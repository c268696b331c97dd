package renvolix;

public interface LifecycleListener {
    public void start();

    public void stop();

}
