package renvolix;

/**
 * One lit spot that the heart-bling effect draws a heart on: its centre in frame pixels, the
 * heart's size factor, the box area it came from, and whether it matched a spot of the frame
 * before.
 */
public final class CornerSpot {
    public float posX;
    public float posY;
    public float quality;
    public int area;
    public boolean matched;
}
