/*
 * Builds one of five onboarding guide views chosen by type, each inflated from its own layout. For
 * types 0 to 3, the view is tagged with GridLayoutParams holding an offset, a weight, a column
 * count and a cell size; getColumns and getCellSize return the same counts and sizes createView
 * writes. mirrored comes from CommonUtils8.isRtl unless it is passed in, and it flips artwork,
 * picks layouts, and changes cell sizes and margins. Types 1 and 3 also use the anchor rectangle
 * to line up an arrow or shift the view.
 */
package renvolix;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrilia.story.android.R;

public final class GuideStep implements GuideItem {
    public final int type;
    public final boolean mirrored;

    public GuideStep(int type) {
        this.type = type;
        // Every branch computes the same value, so type has no effect on mirrored here.
        switch (type) {
            case 1:
                mirrored = CommonUtils8.isRtl();
                return;
            case 3:
                mirrored = CommonUtils8.isRtl();
                return;
            default:
                mirrored = CommonUtils8.isRtl();
                return;
        }
    }

    /**
     * Lets the caller set mirroring directly, whatever the layout direction.
     */
    public GuideStep(boolean mirrored, int type) {
        this.type = type;
        this.mirrored = mirrored;
    }

    @Override
    public int getColumns() {
        switch (type) {
            case 0:
                return 6;
            case 1:
                return 4;
            case 2:
                return 2;
            case 3:
                return 4;
            default:
                return 2;
        }
    }

    /**
     * Example: type 0 gives 48 when mirrored and 16 otherwise; type 1 and unknown types ignore
     * mirrored.
     */
    @Override
    public int getCellSize() {
        switch (type) {
            case 0:
                return mirrored ? 48 : 16;
            case 1:
                return 64;
            case 2:
                return mirrored ? 16 : 32;
            case 3:
                return mirrored ? 16 : 48;
            default:
                return 32;
        }
    }

    @Override
    public View createView(LayoutInflater inflater, Rect anchor) {
        switch (type) {
            case 0: {
                final View view = inflater.inflate(R.layout.guide_view_built_in_media, null);
                int screenWidth = CommonUtils8.getRealScreenWidth();
                // Full screen width at a 3:2 ratio using integer division: 1080 px wide gives 720
                // px tall.
                GridLayoutParams params = new GridLayoutParams(screenWidth, screenWidth * 2 / 3);
                if (mirrored) {
                    // A scaleX of -1 flips the whole view, including its text, horizontally.
                    view.setScaleX(-1.0F);
                }
                params.offset = -0.5F;
                params.weight = 0.35F;
                params.columns = 6;
                params.cellSize = getCellSize();
                view.setLayoutParams(params);
                return view;
            }
            case 1: {
                final View view = inflater.inflate(R.layout.layout_album_orientation_guide_dialog, null);
                int screenWidth = CommonUtils8.getRealScreenWidth();
                // The inset is 12% of the width, truncated to int, so 1080 px gives 129 px;
                // insetOffset holds the same amount in dp.
                int inset = (int) (screenWidth * 0.12);
                float insetOffset = CommonUtils8.pxToDp(inset);
                if (anchor != null) {
                    // Example at 1080 px wide: when not mirrored, left 300 is at most 360 and
                    // clears the inset; when mirrored, left 800 is above 720 and clears it.
                    int left = anchor.left;
                    // No inset when the anchor sits on the near third of the screen.
                    if (mirrored ? left > screenWidth * 2 / 3 : left <= screenWidth / 3) {
                        insetOffset = 0.0F;
                        inset = 0;
                    }
                    int right = anchor.right;
                    int arrowMargin;
                    // Centers a 16 dp arrow on the anchor, measured from the right edge when
                    // mirrored and from the left otherwise, minus the inset. Example (not
                    // mirrored): right 500, width 100, 16 dp = 48 px, inset 129 gives 500 - 74 -
                    // 129 = 297.
                    if (mirrored) {
                        arrowMargin = (anchor.width() - CommonUtils8.dpToPx(16.0F)) / 2 + (screenWidth - right - inset);
                    } else {
                        int width = anchor.width();
                        arrowMargin = right - (CommonUtils8.dpToPx(16.0F) + width) / 2 - inset;
                    }
                    ImageView arrow = view.findViewById(R.id.iv_arrow);
                    LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (mirrored) {
                        arrowParams.rightMargin = arrowMargin;
                    } else {
                        arrowParams.leftMargin = arrowMargin;
                    }
                    arrow.setLayoutParams(arrowParams);
                }
                // The view spans the width minus the inset. Weight carries the dp inset only when
                // not mirrored, and the offset is fixed at 1.0.
                GridLayoutParams params = new GridLayoutParams(screenWidth - inset, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.weight = !mirrored ? insetOffset : 0.0F;
                params.offset = 1.0F;
                params.columns = 4;
                params.cellSize = 64;
                view.setLayoutParams(params);
                return view;
            }
            case 2: {
                final View view;
                // Mirroring here picks a different layout rather than flipping the view.
                if (mirrored) {
                    view = inflater.inflate(R.layout.guide_view_new_user_replace_material_first, null);
                } else {
                    view = inflater.inflate(R.layout.guide_view_new_user_replace_material, null);
                }
                GridLayoutParams params = new GridLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView lottieView = view.findViewById(R.id.lottie_view);
                TextView tapUse = view.findViewById(R.id.tv_tap_use);
                params.weight = 0.0F;
                params.offset = 40.0F;
                params.columns = 2;
                params.cellSize = getCellSize();
                view.setLayoutParams(params);
                return view;
            }
            case 3: {
                final View view = inflater.inflate(R.layout.guide_view_for_template_download, null);
                View arrow = view.findViewById(R.id.iv_arrow);
                // Only the arrow is flipped, and this follows isRtl, not the mirrored field.
                if (CommonUtils8.isRtl() && arrow != null) {
                    arrow.setScaleX(-1.0F);
                }
                GridLayoutParams params = new GridLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.columns = 4;
                params.cellSize = getCellSize();
                // Without an anchor, offset and weight keep whatever values GridLayoutParams
                // starts with.
                if (anchor != null) {
                    int height = anchor.height();
                    int width = anchor.width();
                    // The offset moves the view up by the anchor height in dp. The weight shifts
                    // it sideways by 110% of the anchor width, positive when mirrored and negative
                    // otherwise; for example, a 100 px anchor gives 110 px converted to dp.
                    params.offset = -CommonUtils8.pxToDp(height * 1.0F);
                    params.weight = CommonUtils8.pxToDp(width * 1.1F) * (mirrored ? 1.0F : -1.0F);
                }
                view.setLayoutParams(params);
                // AnimationRunner with kind 0 runs on the view's queue 200 ms after the view is
                // created.
                view.postDelayed(new AnimationRunner(view, 0), 200L);
                return view;
            }
            default: {
                // This type sets no GridLayoutParams, so the view keeps whatever params it is
                // given later.
                final View view = inflater.inflate(R.layout.guide_view_portrait_only, null);
                // When mirrored, the subtitle gets a fixed width.
                final TextView subTitle = view.findViewById(R.id.tv_subtitle);
                if (mirrored) {
                    final ViewGroup.LayoutParams p = subTitle.getLayoutParams();
                    p.width = CommonUtils8.dpToPx(120);
                    subTitle.setLayoutParams(p);
                }

                return view;
            }
        }
    }

    /**
     * Offsets are always zero; placement comes from the GridLayoutParams set in createView.
     */
    @Override
    public int getWeight() {
        return 0;
    }

    @Override
    public int getOffset() {
        return 0;
    }
}
