package renvolix;

import java.util.concurrent.CopyOnWriteArraySet;

/** The volume listeners of a controller, a playback or a player. */
public final class VolumeChangeListeners extends CopyOnWriteArraySet {
}
