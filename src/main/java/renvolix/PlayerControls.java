/*
 * Adds play, pause, stop, reset and mute control to the HostFragment contract.
 */
package renvolix;

public abstract interface PlayerControls extends HostFragment {
    public abstract void play();

    public abstract void pause();

    public abstract void stop();

    public abstract void reset();

    public abstract void setMuted(boolean muted);
}
