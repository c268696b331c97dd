package com.veltatix.myvideo.view.editview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.veltatix.engine.bean.MaskInfoData;

/**
 * The touch layer over the editor's clip mask: one finger moves the mask shape of its MaskView,
 * two fingers scale it. It takes touches only within the preview's height and while a mask is
 * shown; the clip's mask info sets the shape that it works on.
 */
public class ZoomView extends View {
    private MaskView maskView;
    private int videoFragmentHeight;
    private float lastX;
    private float lastY;
    private final ScaleGestureDetector scaleDetector;

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (maskView != null) {
                    maskView.scaleBy(detector.getScaleFactor());
                }
                return true;
            }
        });
    }

    public void setMaskView(MaskView maskView) {
        this.maskView = maskView;
    }

    public void setVideoFragmentHeight(int height) {
        this.videoFragmentHeight = height;
    }

    /** The selected clip's mask: its shape and reversal go to the mask view; none resets it. */
    public void setMaskInfoData(MaskInfoData maskInfoData) {
        if (maskView == null) {
            return;
        }
        if (maskInfoData == null) {
            maskView.reset();
        } else {
            maskView.setMask(maskInfoData.getMaskType(), maskInfoData.isReverse());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (maskView == null || maskView.getMaskType() == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                && videoFragmentHeight > 0 && event.getY() > videoFragmentHeight) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    maskView.translate(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        return true;
    }
}
