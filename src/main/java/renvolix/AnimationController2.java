/*
 * Contract for a controllable animation: state queries, start, pause, clear, and a comparison with
 * another controller.
 */
package renvolix;

public interface AnimationController2 {
    boolean isEnded();

    void clear();

    boolean isLinkedTo(AnimationController2 animationController2);

    boolean isPaused();

    boolean isRunning();

    boolean isStarted();

    void pause();

    void start();
}
