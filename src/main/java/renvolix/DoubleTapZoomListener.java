/*
 * Handles double taps on a CropView by picking the next value in a three-step cycle based on the
 * view's current value. It passes that value, with the tap coordinates, to the view's static c.
 * Single taps and double-tap move events are left unhandled, so both return false.
 */
package renvolix;

public final class DoubleTapZoomListener implements android.view.GestureDetector.OnDoubleTapListener {

    public final org.n.account.ui.component.cropview.CropView cropView;

    public DoubleTapZoomListener(org.n.account.ui.component.cropview.CropView cropView1) {
        cropView = cropView1;
    }

    @Override
    public final boolean onDoubleTap(android.view.MotionEvent e) {
        org.n.account.ui.component.cropview.CropView cropView1 = cropView;
        try {
        // The thresholds are checked in order: below firstScale moves to firstScale, otherwise
        // below secondScale moves to secondScale, otherwise it falls through to field b. For
        // example, with b=1, c=2 and d=3, a currentScale of 2.5 goes to 3, and 3 goes back to 1.
        float currentScale = org.n.account.ui.component.cropview.CropView.b(cropView1);
        float x = e.getX();
        float y = e.getY();
        float firstScale = cropView1.c;
        if (currentScale < firstScale) {
            org.n.account.ui.component.cropview.CropView.c(cropView1, firstScale, x, y);
            return true;
        }
        if (currentScale >= firstScale) {
            float secondScale = cropView1.d;
            if (currentScale < secondScale) {
                org.n.account.ui.component.cropview.CropView.c(cropView1, secondScale, x, y);
                return true;
            }
        }
        org.n.account.ui.component.cropview.CropView.c(cropView1, cropView1.b, x, y);
        } catch (ArrayIndexOutOfBoundsException e1) {
        }
        // Reached after the b call, or after an ArrayIndexOutOfBoundsException is caught, so the
        // double tap is reported as consumed in every case.
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(android.view.MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(android.view.MotionEvent e) {
        return false;
    }
}
