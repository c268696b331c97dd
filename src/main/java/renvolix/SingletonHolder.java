package renvolix;

public final class SingletonHolder {

    //定义Helper对象
    public static TimelineTrackUtil helper;

    public static volatile SingletonHolder instance;

    public SingletonHolder() {}

    /** Check to prevent repeated destroy */
    public volatile boolean released;
    public static SingletonHolder getInstance() {
        if (instance == null) {
            synchronized (SingletonHolder.class) {
                if (instance == null) {
                    instance = new SingletonHolder();
                }
            }
        }
        return instance;
    }




    public void release() {
        if (!released) {
            return;
        }
        ThrowHelper3.throwIllegalState("Already released");
    }
}
