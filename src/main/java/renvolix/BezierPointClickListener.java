/*
 * Handles clicks on a speed-curve panel, and action picks the job. Action 0 removes the selected
 * point from the view's point list, or, when no point is selected, inserts a point on the curve at
 * the view's u value. Action 1 tells the panel callback to become visible. Any other action resets
 * the view through its own methods.
 */
package renvolix;

import android.view.View;

import com.veltatix.base.view.NvBezierSpeedView;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class BezierPointClickListener implements View.OnClickListener
{
    public final SpeedCurvePanel editor;
    public final int action;
    
	public BezierPointClickListener(SpeedCurvePanel editor, int action) {
        this.action = action;
        this.editor = editor;
    }
    
	@Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
            	NvBezierSpeedView view = this.editor.speedView;
                int selectedPointIndex = this.editor.selectedPointIndex;
                // -1 means no selection. The first segment whose end widths strictly enclose u
                // gets a new point, so a u equal to an existing width, or outside the list,
                // inserts nothing. With fewer than two points the loop does not run.
                if (selectedPointIndex == -1)
                {
                    int i = 0;
                    while (i < view.f.size() - 1)
                    {
                        FloatSize floatSize = (FloatSize) view.f.get(i);
                        ArrayList arrayList = view.f;
                        int i2 = i + 1;
                        FloatSize floatSize2 = (FloatSize) arrayList.get(i2);
                        float f = view.u;
                        if (f > floatSize.width && f < floatSize2.width)
                        {
                        	FloatSize floatSize3 = new FloatSize();
                            floatSize3.width = f;
                            // control points at one and two thirds of the segment, level with its ends
                            float third = (floatSize2.width - floatSize.width) / 3.0f;
                            // For ends at widths 0 and 3, third is 1, which gives control widths 1
                            // and 2.
                            FloatSize w = new FloatSize();
                            w.width = floatSize.width + third;
                            w.height = floatSize.height;
                            FloatSize w2 = new FloatSize();
                            w2.width = third * 2.0f + floatSize.width;
                            w2.height = floatSize2.height;
                            // Newton's method for the curve parameter at the current position
                            double d = 0.5d;
                            // Each step divides the residual by a backward-difference slope taken
                            // over 1e-8. The loop stops early only when the residual is exactly
                            // zero; otherwise it runs 1000 steps.
                            for (int i3 = 0; i3 < 1000; i3++) {
                                double d2 = CollectionUtils2.bezierXOffset(d, f, floatSize, floatSize2, w, w2);
                                double d3 = CollectionUtils2.bezierXOffset(d, f, floatSize, floatSize2, w, w2) - CollectionUtils2.bezierXOffset(d - 1.0E-8d, f, floatSize, floatSize2, w, w2);
                                d -= d2 / (d3 / 1.0E-8d);
                                if (d2 == 0.0d) {
                                    break;
                                }
                            }
                            // t is 1 minus the parameter, so the sum below is the cubic Bezier
                            // height at parameter d.
                            double t = 1.0d - d;
                            double y = Math.pow(t, 3.0d) * floatSize.height
                                    + Math.pow(t, 2.0d) * (w.height * 3.0f * d)
                                    + Math.pow(d, 2.0d) * (w2.height * 3.0f * t)
                                    + Math.pow(d, 3.0d) * floatSize2.height;
                            // Rounds to two places with mode 4, ROUND_HALF_UP, so 0.125 becomes
                            // 0.13.
                            floatSize3.height = new BigDecimal(y).setScale(2, 4).floatValue();
                            // Inserting at i2 puts the point between the two ends whose widths
                            // enclose it.
                            view.f.add(i2, floatSize3);
                            break;
                        }
                        i = i2;
                    }
                }
                else if (CollectionUtils2.isValidIndex(selectedPointIndex, view.f)) {
                    view.f.remove(selectedPointIndex);
                }
                view.invalidate();
                view.c();
                return;
            case 1:
                CallbackAdapter2 callback = this.editor.panelCallback;
                if (callback != null) {
                    callback.onVisibilityChanged(true);
                }
                return;
            default:
            	NvBezierSpeedView view2 = this.editor.speedView;
                view2.b(view2.J);
                view2.u = view2.B;
                view2.invalidate();
                view2.c();
                return;
        }
    }
}
