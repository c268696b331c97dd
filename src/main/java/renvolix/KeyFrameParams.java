package renvolix;

/**
 * One animated property of a camera effect's storyboard: the value at its first key (time 0) and
 * the value and time of its second key, as the storyboard XML writes them.
 */
public final class KeyFrameParams {
    public final String secondTime;
    public final String firstValue;
    public final String secondValue;

    public KeyFrameParams(String secondTime, String firstValue, String secondValue) {
        this.secondTime = secondTime;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
