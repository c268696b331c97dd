/*
 * Interface extending BottomSheetHost without adding any methods.
 */
package renvolix;

public interface StoryCallback3 extends BottomSheetHost {
}
