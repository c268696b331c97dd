package renvolix;

/**
 * The plain ClipItem: a timeline item (TimelineSelectedItem) whose values are kept as they are set,
 * with the sub type and cover image that TimelineClipCollector gives it.
 */
public class ClipItemImpl extends TimelineSelectedItem {
    private int subType;
    private String imagePath;

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setCurveSpeedName(String curveSpeedName) {
        this.curveSpeedName = curveSpeedName;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
