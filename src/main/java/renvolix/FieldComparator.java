/*
 * A single Comparator whose type, fixed at construction, picks one of many orderings through the
 * switch in compare. Each case casts both arguments to its own type, so other objects raise
 * ClassCastException. Type values without a case, including 6 and 14, fall to the default, which
 * orders ActivityTransitionInfo by activity type and then transition type. Several cases sort
 * descending by swapping operands, and some derive the result by subtraction cast to int.
 */
package renvolix;

import android.graphics.PointF;
import android.os.Message;

import com.google.android.gms.common.internal.Preconditions;
import com.garrilia.story.bean.AlbumEditBean;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

public final class FieldComparator implements Comparator {

    /**
     * Selects the case used by compare; it cannot change after construction.
     */
    public final int type;

    public FieldComparator(int i) {
        this.type = i;
    }

    @Override
    public final int compare(Object left, Object right) {
        // The starting value 1 means left sorts after right; cases overwrite it with -1 or 0 as
        // needed.
        int result = 1;
        switch (this.type) {
            case 0: {
                String first = (String) left;
                String second = (String) right;
                int min = Math.min(first.length(), second.length());
                // characters before index 4 are not compared
                int index = 4;
                // Only the first differing character from index 4 decides, and only the sign of
                // compareChars is used; e.g. "abcdX" and "wxyzX" compare equal because they differ
                // only before index 4.
                while (index < min) {
                    char charAt = first.charAt(index);
                    char charAt2 = second.charAt(index);
                    if (charAt == charAt2) {
                        index++;
                        continue;
                    }
                    if (StringUtils3.compareChars(charAt, charAt2) >= 0) {
                        return result;
                    }
                    return -1;
                }
                // When one string is a prefix of the other from index 4 on, the shorter sorts
                // first; strings of 4 characters or fewer are ordered by length alone.
                int length = first.length();
                int length2 = second.length();
                if (length == length2) {
                    return 0;
                }
                if (length >= length2) {
                    return result;
                }
                return -1;
            }
            case 1: {
                VideoPlayerHost host = (VideoPlayerHost) left;
                VideoPlayerHost host2 = (VideoPlayerHost) right;
                // Ascending by player order; ties return 0.
                int position = host.getPlayerOrder();
                int position2 = host2.getPlayerOrder();
                if (position < position2) {
                    result = -1;
                } else if (position == position2) {
                    result = 0;
                }
                return result;
            }
            case 2:
                return ((Integer) left).compareTo((Integer) right);
            case 3: {
                DraftItem draft = (DraftItem) left;
                DraftItem draft2 = (DraftItem) right;
                long updateTime = draft.lastModifiedTime;
                long updateTime2 = draft2.lastModifiedTime;
                // Drafts are ordered newest first by lastModifiedTime.
                if (updateTime > updateTime2) {
                    result = -1;
                } else if (updateTime >= updateTime2) {
                    result = 0;
                }
                return result;
            }
            case 4: {
                PointF pointF = (PointF) left;
                PointF pointF2 = (PointF) right;
                // Casting the float difference to int truncates toward zero, so x values 1.2 and
                // 1.9 give (int) -0.7 = 0 and compare equal.
                return (int) (pointF.x - pointF2.x);
            }
            case 5: {
                PointF pointF = (PointF) left;
                PointF pointF2 = (PointF) right;
                return (int) (pointF.y - pointF2.y);
            }
            case 7:
                return ((Comparable) left).compareTo((Comparable) right);
            case 8: {
                String first = (String) left;
                String second = (String) right;
                int firstValue = 0;
                int secondValue = 0;
                try {
                    // A string that fails to parse counts as 0. Each string is parsed on its own.
                    firstValue = Integer.valueOf(first);
                } catch (Exception e) {
                }
                try {
                    secondValue = Integer.valueOf(second);
                } catch (Exception e) {
                }
                // Example: "10" against "abc" gives 10 - 0 = 10, so the unparsable string sorts
                // first.
                return firstValue - secondValue;
            }
            case 9: {
                TaggedValue2 value = (TaggedValue2) left;
                TaggedValue2 value2 = (TaggedValue2) right;
                // Ascending by index.
                return value.index - value2.index;
            }
            case 10:
                // Cases 10, 11 and 12 share one ascending order by getOffsetX2; Kotlin
                // compareValues puts null before non-null.
                return kotlin.comparisons.ComparisonsKt.compareValues(((TextLayoutItem) left).getOffsetX2(), ((TextLayoutItem) right).getOffsetX2());
            case 11:
                return kotlin.comparisons.ComparisonsKt.compareValues(((TextLayoutItem) left).getOffsetX2(), ((TextLayoutItem) right).getOffsetX2());
            case 12:
                return kotlin.comparisons.ComparisonsKt.compareValues(((TextLayoutItem) left).getOffsetX2(), ((TextLayoutItem) right).getOffsetX2());
            case 13: {
                ParcelableItem item = (ParcelableItem) left;
                // Operands are swapped: right's endTime is compared with left's, so larger end
                // times sort first, e.g. left 5 and right 3 gives -1.
                long endTime = ((ParcelableItem) right).endTime;
                long endTime2 = item.endTime;
                if (endTime < endTime2) {
                    result = -1;
                } else if (endTime == endTime2) {
                    result = 0;
                }
                return result;
            }
            case 15: {
                Float value = (Float) left;
                // Arguments are reversed so floats sort in descending order.
                return Float.compare((Float) right, value);
            }
            case 16:
                // Ascending by Message.getWhen.
                return kotlin.comparisons.ComparisonsKt.compareValues(((Message) left).getWhen(), ((Message) right).getWhen());
            case 17:
                // Cases 17 and 18 both sort ascending by position.
                return kotlin.comparisons.ComparisonsKt.compareValues(((StoryAsset) left).position, ((StoryAsset) right).position);
            case 18:
                return kotlin.comparisons.ComparisonsKt.compareValues(((StoryAsset) left).position, ((StoryAsset) right).position);
            case 19: {
                AlbumEditBean albumEditBean = (AlbumEditBean) left;
                // A null bean counts as in-point 0, so null against 2.5 gives a negative result.
                Float inPointTime = albumEditBean != null ? albumEditBean.getInPointTime() : 0.0F;
                AlbumEditBean albumEditBean2 = (AlbumEditBean) right;
                return kotlin.comparisons.ComparisonsKt.compareValues(inPointTime, albumEditBean2 != null ? albumEditBean2.getInPointTime() : 0.0F);
            }
            case 20: {
                AlbumEditBean albumEditBean = (AlbumEditBean) left;
                Float inPointTime = albumEditBean != null ? albumEditBean.getInPointTime() : 0.0F;
                AlbumEditBean albumEditBean2 = (AlbumEditBean) right;
                return kotlin.comparisons.ComparisonsKt.compareValues(inPointTime, albumEditBean2 != null ? albumEditBean2.getInPointTime() : 0.0F);
            }
            case 21:
                // Right's value is compared with left's, giving descending order by each entry's
                // Integer value.
                return kotlin.comparisons.ComparisonsKt.compareValues((Integer) ((Map.Entry) right).getValue(), (Integer) ((Map.Entry) left).getValue());
            case 22:
                // Cases 22 and 23 sort ascending by in-point; unlike 19 and 20, a null bean throws
                // NullPointerException here.
                return kotlin.comparisons.ComparisonsKt.compareValues(((AlbumEditBean) left).getInPointTime(), ((AlbumEditBean) right).getInPointTime());
            case 23:
                return kotlin.comparisons.ComparisonsKt.compareValues(((AlbumEditBean) left).getInPointTime(), ((AlbumEditBean) right).getInPointTime());
            case 24: {
                TimelineSelectedItem item = (TimelineSelectedItem) left;
                TimelineSelectedItem item2 = (TimelineSelectedItem) right;
                // Same truncating subtraction as cases 4 and 5, applied to inPoint.
                return (int) (item.inPoint - item2.inPoint);
            }
            case 25: {
                TimelineSelectedItem item = (TimelineSelectedItem) left;
                TimelineSelectedItem item2 = (TimelineSelectedItem) right;
                return (int) (item.inPoint - item2.inPoint);
            }
            case 26: {
                File file = (File) left;
                File file2 = (File) right;
                long lastModified = file.lastModified();
                // Ascending by lastModified; File.lastModified returns 0 for a missing file, so
                // such files sort first.
                long lastModified2 = file2.lastModified();
                if (lastModified == lastModified2) {
                    result = 0;
                } else if (lastModified <= lastModified2) {
                    result = -1;
                }
                return result;
            }
            case 27: {
                File file = (File) left;
                // The difference is right minus left: a newer left gives a negative difference and
                // -1, so newest files come first.
                long difference = ((File) right).lastModified() - file.lastModified();
                if (difference == 0L) {
                    result = 0;
                } else if (difference < 0L) {
                    result = -1;
                }
                return result;
            }
            case 28: {
                Long value = (Long) left;
                Long value2 = (Long) right;
                // Ascending by value.
                return Long.compare(value, value2);
            }
            default: {
                ActivityTransitionInfo activityTransitionInfo = (ActivityTransitionInfo) left;
                ActivityTransitionInfo activityTransitionInfo2 = (ActivityTransitionInfo) right;
                // Preconditions.checkNotNull throws NullPointerException on a null argument before
                // any field is read.
                Preconditions.checkNotNull(activityTransitionInfo);
                Preconditions.checkNotNull(activityTransitionInfo2);
                int activityType = activityTransitionInfo.activityType;
                int activityType2 = activityTransitionInfo2.activityType;
                // A lower activityType sorts first; only equal activity types fall through to
                // transitionType, where the lower value sorts first and equal values give 0.
                if (activityType != activityType2) {
                    if (activityType >= activityType2) {
                        return result;
                    }
                } else {
                    int transitionType = activityTransitionInfo.transitionType;
                    int transitionType2 = activityTransitionInfo2.transitionType;
                    if (transitionType == transitionType2) {
                        return 0;
                    }
                    if (transitionType >= transitionType2) {
                        return result;
                    }
                }
                return -1;
            }
        }
    }
}
