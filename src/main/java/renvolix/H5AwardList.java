package renvolix;

import java.util.ArrayList;

/**
 * The awards the H5 pages granted, kept as JSON ({"awards":[...]}) under "h5_award_state".
 */
public final class H5AwardList {
    public final ArrayList<H5AwardState> awards;

    public H5AwardList(ArrayList<H5AwardState> awards) {
        this.awards = awards;
    }
}
