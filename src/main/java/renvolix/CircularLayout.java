/*
 * A ConstraintLayout that paints itself as a circle-cornered white shape and arranges its children
 * on a ring around a centre view, at a radius read from styled attributes. The ring is laid out
 * once after inflation. After that, each add or remove re-posts redrawTask to the view's handler,
 * replacing any pending copy so that a burst of changes queues a single run.
 */
package renvolix;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.garrilia.story.android.R;

public abstract class CircularLayout extends ConstraintLayout {
    /**
     * Shape drawable used as this view's background; setBackgroundColor changes only its fill, so
     * the rounded shape is kept.
     */
    public final MaterialShapeDrawable background;
    public final TaskRunner2 redrawTask;
    public int radius;

    public CircularLayout(Context context, AttributeSet attr) {
        super(context, attr, R.attr.materialClockStyle);
        LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);
        background = new MaterialShapeDrawable();
        // Each corner is half the bounds, which makes the shape an oval, and a circle when the
        // view is square.
        com.google.android.material.shape.RelativeCornerSize relativeCornerSize = new com.google.android.material.shape.RelativeCornerSize(0.5F);

        ShapeAppearanceModel.Builder shapeAppearanceBuilder = background.getShapeAppearanceModel().toBuilder();
        shapeAppearanceBuilder.setTopLeftCornerSize(relativeCornerSize);
        shapeAppearanceBuilder.setTopRightCornerSize(relativeCornerSize);
        shapeAppearanceBuilder.setBottomRightCornerSize(relativeCornerSize);
        shapeAppearanceBuilder.setBottomLeftCornerSize(relativeCornerSize);

        background.setShapeAppearanceModel(shapeAppearanceBuilder.build());
        // -1 is 0xFFFFFFFF, opaque white, until setBackgroundColor replaces it.
        background.setFillColor(ColorStateList.valueOf(-1));
        ViewCompat.setBackground(this, background);
        TypedArray attributes = context.obtainStyledAttributes(attr, R.styleable.RadialViewGroup, R.attr.materialClockStyle, 0);
        // Index 0 of RadialViewGroup, in pixels; 0 when the attribute is absent, which places
        // every ring child on the centre.
        radius = attributes.getDimensionPixelSize(0, 0);
        redrawTask = new TaskRunner2(this, 5);

        attributes.recycle();
    }

    // places every child except the center and "skip"-tagged views evenly on a circle
    public final void layoutCircle() {
        int childCount = getChildCount();
        // Starts at 1 to count the circle_center child, which the loop below also leaves off the
        // ring, like views tagged skip.
        int skippedCount = 1;
        for (int i = 0; i < childCount; i++) {
            if ("skip".equals(getChildAt(i).getTag())) {
                skippedCount++;
            }
        }

        ConstraintSet constraintSet = new ConstraintSet();
        // Cloned from the current constraints, so only the circle constraints of ring children
        // change when applied.
        constraintSet.clone(this);
        int childId;
        float angle = 0;
        for (int i = 0; i < childCount; i++) {
            childId = getChildAt(i).getId();
            if (childId == R.id.circle_center || "skip".equals(getChildAt(i).getTag())) {
                continue;
            }
            constraintSet.constrainCircle(childId, R.id.circle_center, radius, angle);
            // Even spacing: with 5 children, one centre and none tagged skip, the step is
            // 360/(5-1)=90, giving angles 0, 90, 180 and 270.
            angle = 360F / (childCount - skippedCount) + angle;
        }
        constraintSet.applyTo(this);
    }

    @Override
    public final void onViewRemoved(View child) {
        super.onViewRemoved(child);

        // getHandler returns null while the view is detached, so changes made then post nothing.
        Handler handler = getHandler();
        if (handler != null) {
            // Removing before posting keeps at most one pending redrawTask.
            handler.removeCallbacks(redrawTask);
            handler.post(redrawTask);
        }
    }

    @Override
    public final void setBackgroundColor(int color) {
        background.setFillColor(ColorStateList.valueOf(color));
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);

        // -1 is View.NO_ID; ConstraintSet addresses children by id, so every added child is given
        // one.
        if (child.getId() == -1) {
            child.setId(ViewCompat.generateViewId());
        }

        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(redrawTask);
            handler.post(redrawTask);
        }

    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Places the children declared in XML once inflation completes.
        layoutCircle();
    }

}
