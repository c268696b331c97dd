package renvolix;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.garrilia.story.base.common.AppConfig;

public final class GuideController implements View.OnKeyListener, View.OnTouchListener {
    public GuideOverlayView overlay;
    public StyleState config;
    public GuideHandler handler;
    public TouchEventListener listener;
    public GuideItem[] items;
    public float downY;

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (AppConfig.DEBUG) Log.d("guide", "keyCode:" + keyCode);
        if (AppConfig.DEBUG) Log.d("guide", "event.getAction():" + keyEvent.getAction());
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        if (config != null && config.clipEnabled) {
            if (AppConfig.DEBUG) Log.d("guide", "onKey dismiss");
            dismiss(2);
            return true;
        }
        return false;
    }


    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        final Handler handler;
        handler = this.handler;
        if (AppConfig.DEBUG) {
            Log.d("guide", "-onTouch motionEvent.getAction():" + motionEvent.getAction());
        }
        if (motionEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (config != null && config.hiddenFlag && !overlay.getTargetRect().contains(motionEvent.getX(), motionEvent.getY())) {
                if (AppConfig.DEBUG) {
                    Log.d("guide", "-mConfiguration.mTouchTargetOut-ACTION_DOWN");
                }
                return false;
            }
            if (config != null && config.selectedFlag) {
                Message obtainMessage = handler.obtainMessage();
                obtainMessage.what = 1;
                obtainMessage.obj = motionEvent;
                handler.sendMessageDelayed(obtainMessage, 400L);
            }
            downY = motionEvent.getY();
            return true;
        } else if (motionEvent.getAction() == KeyEvent.ACTION_UP) {
            if (config != null && config.selectedFlag) {
                handler.removeMessages(1);
            } else {
                // the swipe distance is measured but not acted on
                if (!(downY - motionEvent.getY() > CommonUtils8.dpToPx(30))) {
                    motionEvent.getY();
                    CommonUtils8.dpToPx(30);
                }
                if (overlay.getTargetRect().contains(motionEvent.getX(), motionEvent.getY())) {
                    if (listener != null) {
                        listener.onTargetViewClick(this);
                    }
                    if (config != null && config.hiddenFlag) {
                        if (AppConfig.DEBUG) {
                            Log.d("guide", "-mConfiguration.mTouchTargetOut-ACTION_UP");
                        }
                        if (listener != null) {
                            listener.onMaskViewClick(motionEvent);
                        }
                        if (config != null && config.clipEnabled) {
                            if (AppConfig.DEBUG) {
                                Log.d("guide", "onTouch dismiss 1");
                            }
                            dismiss(3);
                            return true;
                        }

                        return true;
                    }

                }
                if (listener != null) {
                    listener.onMaskViewClick(motionEvent);
                }
            }
            if (config != null && config.clipEnabled) {
                if (AppConfig.DEBUG) {
                    Log.d("guide", "onTouch dismiss 2");
                }
                dismiss(3);
            }
        }
        return true;
    }

    public final void show(Activity activity) {
        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        GuideOverlayView guideOverlayView = new GuideOverlayView(activity);
        guideOverlayView.setFullingColor(activity.getResources().getColor(this.config.borderColor));
        guideOverlayView.setFullingAlpha(this.config.alphaValue);
        guideOverlayView.setHighTargetCorner(this.config.strokeWidth);
        guideOverlayView.setBorderHeight(this.config.aspectRatio);
        guideOverlayView.setPadding(this.config.paddingLeft);
        guideOverlayView.setPaddingLeft(this.config.paddingTop);
        guideOverlayView.setPaddingTop(this.config.paddingRight);
        guideOverlayView.setPaddingRight(this.config.paddingBottom);
        guideOverlayView.setPaddingBottom(this.config.marginValue);
        guideOverlayView.setHighTargetGraphStyle(this.config.cornerRadius);
        guideOverlayView.setOverlayTarget(this.config.shadowEnabled);
        boolean animateEnabled = this.config.animateEnabled;
        int textAlpha = this.config.textAlpha;
        if (!animateEnabled) {
            guideOverlayView.fillPaint.setColor(ViewCompat.MEASURED_STATE_MASK);
            guideOverlayView.fillPaint.setAlpha(textAlpha);
            guideOverlayView.fillPaint.setXfermode(null);
        }
        int textColor = this.config.textColor;
        boolean locked = this.config.lockedFlag;
        boolean pressed = this.config.pressedFlag;
        RectF rectF = this.config.bounds;
        guideOverlayView.lockedTarget = locked;
        guideOverlayView.pressedTarget = pressed;
        guideOverlayView.targetRect.set(rectF);
        guideOverlayView.borderPaint.setColor(textColor);
        if (pressed) {
            guideOverlayView.shadowPaint.setColor(textColor);
            guideOverlayView.shadowPaint.setAlpha(50);
            guideOverlayView.shadowPaint.setXfermode(null);
        }
        guideOverlayView.setOnKeyListener(this);
        int[] location = new int[2];
        viewGroup.getLocationInWindow(location);
        int windowX = location[0];
        int windowY = location[1];
        Rect viewRectOffset = new Rect();
        if (this.config.anchorView != null) {
            viewRectOffset = CommonUtils8.getViewRectOffset(this.config.anchorView, windowX, windowY);
            if (AppConfig.DEBUG) {
                Log.d("guide", "targetRect:" + viewRectOffset);
            }

            guideOverlayView.setTargetRect(viewRectOffset);
        } else {
            View findViewById = activity.findViewById(this.config.strokeColor);
            if (findViewById != null) {
                viewRectOffset = CommonUtils8.getViewRectOffset(findViewById, windowX, windowY);
                guideOverlayView.setTargetRect(viewRectOffset);
            }
        }
        if (this.config.visibleFlag) {
            guideOverlayView.setClickable(false);
        } else {
            guideOverlayView.setOnTouchListener(this);
        }
        for (final GuideItem guideItem : this.items) {
            if (this.config.hasOverlay) {
                guideOverlayView.addView(guideItem.createView(activity.getLayoutInflater(), viewRectOffset));
            } else {
                View createView = guideItem.createView(activity.getLayoutInflater(), null);
                GridLayoutParams frameLayoutParams = new GridLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                frameLayoutParams.weight = guideItem.getWeight();
                frameLayoutParams.offset = guideItem.getOffset();
                frameLayoutParams.columns = guideItem.getColumns();
                frameLayoutParams.cellSize = guideItem.getCellSize();
                createView.setLayoutParams(frameLayoutParams);
                guideOverlayView.addView(createView);
            }
        }
        this.overlay = guideOverlayView;
        viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        if (this.overlay.getParent() == null && this.config.anchorView != null) {
            viewGroup.addView(this.overlay);
            this.config.getClass();
            if (this.listener != null) {
                this.listener.onShown();
            }
        }
    }

    /**
     * Shows the guide once its target has settled with its left edge at targetLeft on screen
     * (GuideHandler's message 0), for a target that is still scrolling into place.
     */
    public final void show(Activity activity, int targetLeft) {
        Message message = handler.obtainMessage();
        message.what = 0;
        message.arg1 = targetLeft;
        message.obj = activity;
        handler.sendMessageDelayed(message, 20L);
    }

    public final void dismiss(int reason) {
        if (this.overlay == null) {
            return;
        }
        ViewParent parent = this.overlay.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this.overlay);
            if (this.listener != null) {
                this.listener.onDismiss(reason);
            }
            this.config = null;
            this.items = null;
            this.listener = null;
            this.overlay.highlightItems.clear();
            this.overlay.removeAllViews();
            this.overlay = null;
            handler.removeCallbacksAndMessages(null);
        }
    }

    public final boolean isShowing() {
        if (overlay == null) {
            return false;
        } else if (overlay.getParent() == null) {
            return false;
        } else {
            return overlay.getVisibility() == View.VISIBLE;
        }
    }

    public final void updateTargetRect(FragmentActivity fragmentActivity) {
        if (fragmentActivity == null || fragmentActivity.isFinishing()) {
            return;
        }
        if (overlay != null && config != null) {
            ViewGroup viewGroup = (ViewGroup) fragmentActivity.getWindow().getDecorView();
            int[] location = new int[2];
            viewGroup.getLocationInWindow(location);
            int windowX = location[0];
            int windowY = location[1];
            Rect rect = new Rect();
            if (config.anchorView != null) {
                rect = CommonUtils8.getViewRectOffset(config.anchorView, windowX, windowY);
                overlay.setTargetRect(rect);
            } else {
                View findViewById = fragmentActivity.findViewById(config.strokeColor);
                if (findViewById != null) {
                    rect = CommonUtils8.getViewRectOffset(findViewById, windowX, windowY);
                    overlay.setTargetRect(rect);
                }
            }
            overlay.requestLayout();
            overlay.invalidate();
        }
    }

}
