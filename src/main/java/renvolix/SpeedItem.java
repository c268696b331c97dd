package renvolix;

/**
 * One preset of the editor's change-speed menu, as a playback rate: 1.0 is normal speed, 2.0
 * double speed.
 */
public final class SpeedItem {
    public final float speed;

    public SpeedItem(float speed) {
        this.speed = speed;
    }
}
