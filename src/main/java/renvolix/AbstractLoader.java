/*
 * Loader base: volatile tag, url and listener, with abstract load, cancel and release.
 */
package renvolix;

public abstract class AbstractLoader {

    public volatile String tag;
    public volatile String url;
    public volatile BaseAd listener;

    public abstract void load(NetworkAdHelper adHelper);

    public abstract void cancel();

    public abstract void release();

}
