// Stand-in for the Toro library's ToroPlayer (im.ene.toro, not served): a row of a Container that plays
// a video. The app's own player rows (renvolix.VideoPlayerHost) are such players; only the members that
// the Container stand-in and the app call are here.
package im.ene.toro;

public interface ToroPlayer {
    boolean isPlaying();

    void pause();

    void release();

    int getPlayerOrder();
}
