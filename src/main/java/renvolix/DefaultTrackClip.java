package renvolix;

/** The track item that TimelineTrackUtil and the track view make for each clip. */
public class DefaultTrackClip extends TimelineSelectedItem {
}
