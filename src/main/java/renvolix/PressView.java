package renvolix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.LazyKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Lazy;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PressView extends FrameLayout {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    private final Lazy bgColorLazy = LazyKt.lazy(BgColorProvider.INSTANCE);
    private final Lazy downloadColorLazy = LazyKt.lazy(DownloadColorProvider.INSTANCE);
    private final Lazy clearModeLazy = LazyKt.lazy(ClearModeProvider.INSTANCE);
    private int pointerId = -1;
    private float downX = -1.0f;
    private float downY = -1.0f;
    private float centerX = -1.0f;
    private float centerY = -1.0f;
    private final PressIcon[] icons = new PressIcon[3];
    private final float cornerRadius = AppContext2.getAppContext().getResources().getDimensionPixelSize(R.dimen.story_feed_corner_radius);
    private final float bottomTabHeight = AppContext2.getAppContext().getResources().getDimensionPixelSize(R.dimen.home_bottom_tab_height);
    private int topHeightOffset;
    private final int iconMargin = ScreenUtils.dpToPx(12.0f);
    private int layoutState = 0;
    private final int iconSize = ScreenUtils.dpToPx(52.0f);
    private final int centerSize = ScreenUtils.dpToPx(46.0f);
    private final int ringSize = ScreenUtils.dpToPx(37.0f);
    private final float ringRadius = ((this.centerSize / 2.0f) + this.ringSize) + this.iconSize;
    private final float hitRadius = (this.ringRadius - (this.iconSize / 2.0f));
    private final float orbitRadius;
    private final float angleStep = 45.0f;
    private FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
    private final Lazy fillPaintLazy = LazyKt.lazy(new Function0<Paint>() {
        @Override
        public final Paint invoke() {
            PressView view = PressView.this;
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            paint.setColor(view.getDownloadColor());
            return paint;
        }
    });
    private final Lazy bgPaintLazy = LazyKt.lazy(new Function0<Paint>() {
        @Override
        public final Paint invoke() {
            PressView view = PressView.this;
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            paint.setColor(view.getBgColor());
            return paint;
        }
    });
    private final int modeLeft = 8;
    private final int modeBottom = 4;
    private final int modeTop = 2;
    private final int modeRight = 1;
    private final int modeBottomRight = 4 | 2;
    private final int modeBottomLeft = 4 | 1;
    private final int modeTopLeft = 8 | 2;
    private final int modeTopRight = 8 | 1;
    private final float scaleFactor = 1.3f;
    private float scale = 1.0f;
    private Job downJob;
    private TextView textView;
    private RectF highlightRect;
    private int[] windowLocation;
    private Function0<Unit> cancelCallback;
    private boolean pressing;
    private Function1<? super IconLayer, Unit> iconLayerCallback;
    private PressIcon selectedIcon;

    public PressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.orbitRadius = this.ringRadius - (this.iconSize / 2.0f);
        setWillNotDraw(false);
        PressIcon favoriteIcon = new PressIcon(IconLayer.FAVORITE);
        favoriteIcon.setNormalDrawable(ContextCompat.getDrawable(context, R.drawable.ic_press_normal_favorite));
        favoriteIcon.setSelectedDrawable(ContextCompat.getDrawable(context, R.drawable.ic_press_select_favorite));
        favoriteIcon.setTextRes(Integer.valueOf((int) R.string.text_favorite));
        favoriteIcon.setWidth(this.iconSize);
        favoriteIcon.setHeight(this.iconSize);
        PressIcon shareIcon = new PressIcon(IconLayer.SHARE);
        shareIcon.setNormalDrawable(ContextCompat.getDrawable(context, R.drawable.ic_press_normal_share));
        shareIcon.setSelectedDrawable(ContextCompat.getDrawable(context, R.drawable.ic_press_select_share));
        shareIcon.setTextRes(Integer.valueOf((int) R.string.text_share));
        shareIcon.setWidth(this.iconSize);
        shareIcon.setHeight(this.iconSize);
        PressIcon whatsappIcon = new PressIcon(IconLayer.WHATSAPP);
        whatsappIcon.setNormalDrawable(ContextCompat.getDrawable(context, R.drawable.ic_press_normal_whatsapp));
        whatsappIcon.setSelectedDrawable(whatsappIcon.getNormalDrawable());
        whatsappIcon.setTextRes(Integer.valueOf((int) R.string.text_share_whatsapp));
        whatsappIcon.setWidth(this.iconSize);
        whatsappIcon.setHeight(this.iconSize);
        PressIcon[] icons = this.icons;
        icons[0] = favoriteIcon;
        icons[1] = shareIcon;
        icons[2] = whatsappIcon;
    }

    public PressView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final float degreesToRadians(float degrees) {
        return (float) ((3.141592653589793d * ((double) degrees)) / ((double) 180));
    }

    private final float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(Math.pow((double) (x2 - x1), 2.0d) + Math.pow((double) (y2 - y1), 2.0d));
    }

    private final float getPointerX(MotionEvent motionEvent, int pointerIndex) {
        Integer offsetValue;
        float x = motionEvent.getX(pointerIndex);
        int[] location = this.windowLocation;
        int offset = 0;
        if (!(location == null || (offsetValue = StringArrayUtils.getOrNull(location, 0)) == null)) {
            offset = offsetValue.intValue();
        }
        return x + offset;
    }

    private final float getPointerY(MotionEvent motionEvent, int pointerIndex) {
        Integer offsetValue;
        float y = motionEvent.getY(pointerIndex);
        int[] location = this.windowLocation;
        int offset = 0;
        if (!(location == null || (offsetValue = StringArrayUtils.getOrNull(location, 1)) == null)) {
            offset = offsetValue.intValue();
        }
        return y + offset;
    }

    private final Paint getBgPaint() {
        return (Paint) this.bgPaintLazy.getValue();
    }

    private final int getBgColor() {
        return ((Number) this.bgColorLazy.getValue()).intValue();
    }

    private final Paint getPaint() {
        return (Paint) this.fillPaintLazy.getValue();
    }

    private final int getDownloadColor() {
        return ((Number) this.downloadColorLazy.getValue()).intValue();
    }

    private final PorterDuffXfermode getClearMode() {
        return (PorterDuffXfermode) this.clearModeLazy.getValue();
    }

    private final TextView getTextView() {
        TextView textView = this.textView;
        if (textView != null) {
            return textView;
        }
        TextView created = new TextView(getContext());
        created.setLayoutParams(this.layoutParams);
        created.setTextColor(-1);
        created.setTextSize(28.0f);
        created.setTypeface(Typeface.defaultFromStyle(1));
        this.textView = created;
        addView(created);
        return created;
    }

    // Places the label and spreads the icons on an arc around the touch point, turned away from nearby screen edges.
    private final void layoutIcons(float touchX, float touchY) {
        float edgeDistance = ((float) this.iconMargin) + this.ringRadius;
        float rightSpace = ((float) getWidth()) - touchX;
        float bottomSpace = ((float) getHeight()) - touchY;
        this.layoutState = 0;
        this.layoutParams.setMargins(0, 0, 0, 0);
        if (touchX < ((float) getWidth()) / 2.0f) {
            this.layoutParams.gravity = 8388661;
            this.layoutParams.rightMargin = this.iconMargin * 2;
        } else {
            this.layoutParams.gravity = 8388659;
            this.layoutParams.leftMargin = this.iconMargin * 2;
        }
        if (touchY < edgeDistance) {
            this.layoutState = this.layoutState | this.modeRight;
            if (touchX < edgeDistance) {
                this.layoutState |= this.modeBottom;
            } else if (rightSpace < edgeDistance) {
                this.layoutState |= this.modeLeft;
            }
            this.layoutParams.topMargin = (int) (touchY - ((float) this.iconSize));
        } else if (bottomSpace < edgeDistance) {
            this.layoutState = this.layoutState | this.modeTop;
            if (touchX < edgeDistance) {
                this.layoutState |= this.modeBottom;
            } else if (rightSpace < edgeDistance) {
                this.layoutState |= this.modeLeft;
            }
            this.layoutParams.topMargin = (int) ((touchY - this.ringRadius) - ((float) this.iconSize));
        } else {
            this.layoutState = this.layoutState | this.modeTop;
            if (touchX < edgeDistance) {
                this.layoutState |= this.modeBottom;
            } else if (rightSpace < edgeDistance) {
                this.layoutState |= this.modeLeft;
            }
            float topMargin = (touchY - this.ringRadius) - ((float) this.iconSize);
            if (topMargin < ((float) this.iconMargin) * 2.0f) {
                this.layoutParams.topMargin = (int) (touchY - (((float) this.iconSize) / 2.0f));
            } else {
                this.layoutParams.topMargin = (int) topMargin;
            }
        }
        int state = this.layoutState;
        if (state == this.modeLeft) {
            float startAngle = (((float) 180) - (this.angleStep * ((float) (this.icons.length - 1)))) / 2.0f;
            PressIcon[] icons = this.icons;
            int count = icons.length;
            int angleIndex = 0;
            int position = 0;
            while (position < count) {
                PressIcon icon = icons[position];
                float sin = ((float) Math.sin((double) degreesToRadians((this.angleStep * ((float) angleIndex)) + startAngle))) * this.orbitRadius;
                float cos = ((float) Math.cos((double) degreesToRadians((this.angleStep * ((float) angleIndex)) + startAngle))) * this.orbitRadius;
                if (icon != null) {
                    icon.setCenterX(this.centerX - sin);
                    icon.setCenterY(this.centerY + cos);
                    Unit unit = Unit.INSTANCE;
                }
                position++;
                angleIndex++;
            }
        } else if (state == this.modeBottom) {
            float startAngle = (((float) 180) - (this.angleStep * ((float) (this.icons.length - 1)))) / 2.0f;
            PressIcon[] icons = this.icons;
            int count = icons.length;
            int angleIndex = 0;
            int position = 0;
            while (position < count) {
                PressIcon icon = icons[position];
                float sin = ((float) Math.sin((double) degreesToRadians((this.angleStep * ((float) angleIndex)) + startAngle))) * this.orbitRadius;
                float cos = ((float) Math.cos((double) degreesToRadians((this.angleStep * ((float) angleIndex)) + startAngle))) * this.orbitRadius;
                if (icon != null) {
                    icon.setCenterX(this.centerX + sin);
                    icon.setCenterY(this.centerY + cos);
                    Unit unit = Unit.INSTANCE;
                }
                position++;
                angleIndex++;
            }
        } else if (state == this.modeTop) {
            float startAngle = (((float) 180) - (this.angleStep * ((float) (this.icons.length - 1)))) / 2.0f;
            PressIcon[] icons = this.icons;
            int count = icons.length;
            int angleIndex = 0;
            int position = 0;
            while (position < count) {
                PressIcon icon = icons[position];
                float sin = ((float) Math.sin((double) degreesToRadians((this.angleStep * ((float) angleIndex)) + startAngle))) * this.orbitRadius;
                float cos = ((float) Math.cos((double) degreesToRadians((this.angleStep * ((float) angleIndex)) + startAngle))) * this.orbitRadius;
                if (icon != null) {
                    icon.setCenterX(this.centerX - cos);
                    icon.setCenterY(this.centerY - sin);
                    Unit unit = Unit.INSTANCE;
                }
                position++;
                angleIndex++;
            }
        } else if (state == this.modeRight) {
            float startAngle = (((float) 180) - (this.angleStep * ((float) (this.icons.length - 1)))) / 2.0f;
            PressIcon[] icons = this.icons;
            int count = icons.length;
            int angleIndex = 0;
            int position = 0;
            while (position < count) {
                PressIcon icon = icons[position];
                float sin = ((float) Math.sin((double) degreesToRadians((this.angleStep * ((float) angleIndex)) + startAngle))) * this.orbitRadius;
                float cos = ((float) Math.cos((double) degreesToRadians((this.angleStep * ((float) angleIndex)) + startAngle))) * this.orbitRadius;
                if (icon != null) {
                    icon.setCenterX(this.centerX + cos);
                    icon.setCenterY(this.centerY + sin);
                    Unit unit = Unit.INSTANCE;
                }
                position++;
                angleIndex++;
            }
        } else if (state == this.modeTopLeft) {
            float startAngle = (((float) 90) - (this.angleStep * ((float) (this.icons.length - 1)))) / 2.0f;
            PressIcon[] icons = this.icons;
            int count = icons.length;
            int angleIndex = 0;
            int position = 0;
            while (position < count) {
                PressIcon icon = icons[position];
                float cos = ((float) Math.cos((double) degreesToRadians((this.angleStep * ((float) angleIndex)) + startAngle))) * this.orbitRadius;
                float sin = ((float) Math.sin((double) degreesToRadians((this.angleStep * ((float) angleIndex)) + startAngle))) * this.orbitRadius;
                if (icon != null) {
                    icon.setCenterX(this.centerX - cos);
                    icon.setCenterY(this.centerY - sin);
                    Unit unit = Unit.INSTANCE;
                }
                position++;
                angleIndex++;
            }
        } else if (state == this.modeTopRight) {
            float startAngle = (((float) 90) - (this.angleStep * ((float) (this.icons.length - 1)))) / 2.0f;
            PressIcon[] icons = this.icons;
            int count = icons.length;
            int angleIndex = 0;
            int position = 0;
            while (position < count) {
                PressIcon icon = icons[position];
                float cos = ((float) Math.cos((double) degreesToRadians((this.angleStep * ((float) angleIndex)) + startAngle))) * this.orbitRadius;
                float sin = ((float) Math.sin((double) degreesToRadians((this.angleStep * ((float) angleIndex)) + startAngle))) * this.orbitRadius;
                if (icon != null) {
                    icon.setCenterX(this.centerX - cos);
                    icon.setCenterY(this.centerY + sin);
                    Unit unit = Unit.INSTANCE;
                }
                position++;
                angleIndex++;
            }
        } else if (state == this.modeBottomRight) {
            float startAngle = (((float) 90) - (this.angleStep * ((float) (this.icons.length - 1)))) / 2.0f;
            PressIcon[] icons = this.icons;
            int count = icons.length;
            int angleIndex = 0;
            int position = 0;
            while (position < count) {
                PressIcon icon = icons[position];
                float cos = ((float) Math.cos((double) degreesToRadians((this.angleStep * ((float) angleIndex)) + startAngle))) * this.orbitRadius;
                float sin = ((float) Math.sin((double) degreesToRadians((this.angleStep * ((float) angleIndex)) + startAngle))) * this.orbitRadius;
                if (icon != null) {
                    icon.setCenterX(this.centerX + cos);
                    icon.setCenterY(this.centerY - sin);
                    Unit unit = Unit.INSTANCE;
                }
                position++;
                angleIndex++;
            }
        } else if (state == this.modeBottomLeft) {
            float startAngle = (((float) 90) - (this.angleStep * ((float) (this.icons.length - 1)))) / 2.0f;
            PressIcon[] icons = this.icons;
            int count = icons.length;
            int angleIndex = 0;
            int position = 0;
            while (position < count) {
                PressIcon icon = icons[position];
                float cos = ((float) Math.cos((double) degreesToRadians((this.angleStep * ((float) angleIndex)) + startAngle))) * this.orbitRadius;
                float sin = ((float) Math.sin((double) degreesToRadians((this.angleStep * ((float) angleIndex)) + startAngle))) * this.orbitRadius;
                if (icon != null) {
                    icon.setCenterX(this.centerX + cos);
                    icon.setCenterY(this.centerY + sin);
                    Unit unit = Unit.INSTANCE;
                }
                position++;
                angleIndex++;
            }
        }
    }

    private final void updateSelection() {
        this.selectedIcon = null;
        PressIcon[] icons = this.icons;
        Pairs nearest = null;
        int length = icons.length;
        int index = 0;
        while (index < length) {
            PressIcon icon = icons[index];
            if (icon != null) {
                icon.setSelected(false);
                float touchX = this.downX;
                float touchY = this.downY;
                float distance = distance(icon.getCenterX(), icon.getCenterY(), touchX, touchY);
                if (distance < this.hitRadius) {
                    if (nearest == null || distance < ((Number) nearest.getSecond()).floatValue()) {
                        PressIcon previous = nearest == null ? null : (PressIcon) nearest.getFirst();
                        if (previous != null) {
                            previous.setScale(1.0f);
                        }
                        nearest = Tuples.to(icon, Float.valueOf(distance));
                        PressIcon closest = nearest == null ? null : (PressIcon) nearest.getFirst();
                        if (closest != null) {
                            float radius = this.hitRadius;
                            closest.setScale((((radius - distance) / radius) * (this.scaleFactor - 1.0f)) + 1.0f);
                        }
                    }
                } else {
                    icon.setScale(1.0f);
                }
            }
            index++;
        }
        if (nearest != null && ((Number) nearest.getSecond()).floatValue() < (((float) this.iconSize) * this.scaleFactor) / 2.0f) {
            PressIcon selected = (PressIcon) nearest.getFirst();
            if (selected != null) {
                selected.setSelected(true);
                this.selectedIcon = selected;
                Integer textRes = selected.getTextRes();
                if (textRes != null) {
                    int intValue = textRes.intValue();
                    getTextView().setText(intValue);
                }
            }
        } else {
            TextView textView = this.textView;
            if (textView != null) {
                textView.setText((CharSequence) null);
            }
        }
    }

    private final void startDownAnimation() {
        Job job = this.downJob;
        if (job != null && job.isActive()) {
            return;
        }
        PressIcon[] icons = this.icons;
        int length = icons.length;
        int index = 0;
        while (index < length) {
            PressIcon icon = icons[index];
            index++;
            if (icon != null) {
                icon.reset();
            }
        }
        // Grows the icon ring in ten steps, 15 ms apart.
        final class DownAnimationTask extends SuspendLambda implements Function2<Object, Object, Object> {
            int stepCount;
            int step;
            Object target;
            int label;

            DownAnimationTask(Continuation<? super DownAnimationTask> completion) {
                super(2, (Continuation) completion);
            }

            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((DownAnimationTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation) new DownAnimationTask((Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                return invoke((CoroutineScope) scope, (Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                int count;
                PressView view;
                int current;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    int lastStep = step;
                    count = this.stepCount;
                    view = (PressView) target;
                    kotlin.ResultKt.throwOnFailure(result);
                    view.invalidate();
                    current = lastStep + 1;
                } else {
                    kotlin.ResultKt.throwOnFailure(result);
                    view = PressView.this;
                    current = 0;
                    count = 10;
                }
                for (; current < count; current++) {
                    view.scale = (current + 1) / 10.0F;
                    target = view;
                    this.stepCount = count;
                    step = current;
                    label = 1;
                    if (kotlinx.coroutines.DelayKt.delay(15L, this) == suspended) {
                        return suspended;
                    }
                    view.invalidate();
                }
                return Unit.INSTANCE;
            }
        }
        this.downJob = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new DownAnimationTask(null));
    }

    private final boolean isDownAnimating() {
        Job job = this.downJob;
        return job != null && job.isActive();
    }

    private final void cancelDownAnimation() {
        this.scale = 1.0f;
        Job job = this.downJob;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
    }

    private final void drawIcons(Canvas canvas) {
        int save = canvas.save();
        canvas.scale(this.scale, this.scale, this.centerX, this.centerY);
        PressIcon[] icons = this.icons;
        int length = icons.length;
        int index = 0;
        while (index < length) {
            PressIcon icon = icons[index];
            index++;
            if (icon != null) {
                icon.draw(canvas);
            }
        }
        canvas.drawCircle(this.centerX, this.centerY, ((float) this.centerSize) / 2.0f, getPaint());
        canvas.restoreToCount(save);
    }

    private final void removeTextView() {
        this.selectedIcon = null;
        TextView textView = this.textView;
        if (textView != null) {
            textView.setText((CharSequence) "");
            removeView(textView);
        }
        this.textView = null;
        this.textView = null;
    }

    public final void clearCallbacks() {
        this.iconLayerCallback = null;
        this.cancelCallback = null;
    }

    public final Function0<Unit> getOnSelectCancel() {
        return this.cancelCallback;
    }

    public final Function1<IconLayer, Unit> getOnSelectIconLayerCallBack() {
        return (Function1<IconLayer, Unit>) this.iconLayerCallback;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelDownAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.pressing) {
            int saveLayer = canvas.saveLayer(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), null);
            getBgPaint().setXfermode(null);
            getBgPaint().setColor(getBgColor());
            canvas.drawRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), getBgPaint());
            getBgPaint().setXfermode(getClearMode());
            getBgPaint().setColor(0);
            RectF rectF = this.highlightRect;
            if (rectF != null) {
                canvas.drawRoundRect(rectF.left, Math.max(rectF.top, (float) this.topHeightOffset), rectF.right, Math.min(rectF.bottom, ((float) getHeight()) - this.bottomTabHeight), this.cornerRadius, this.cornerRadius, getBgPaint());
            }
            canvas.restoreToCount(saveLayer);
            if (this.pointerId != -1) {
                drawIcons(canvas);
            }
        }
    }

    public final void setHighTargetView(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        this.windowLocation = location;
        this.highlightRect = new RectF((float) location[0], (float) location[1], ((float) location[0]) + ((float) view.getWidth()), ((float) location[1]) + ((float) view.getHeight()));
    }

    public final void setOnSelectCancel(Function0<Unit> function0) {
        this.cancelCallback = function0;
    }

    public final void setOnSelectIconLayerCallBack(Function1<? super IconLayer, Unit> function1) {
        this.iconLayerCallback = function1;
    }

    public final void setTopHeightOffset(int offset) {
        this.topHeightOffset = offset;
    }

    public final void startPress() {
        this.pressing = true;
        startDownAnimation();
    }

    public final void handleTouch(MotionEvent motionEvent) {
        if (this.pressing || motionEvent.getAction() == 0) {
            switch (motionEvent.getActionMasked()) {
                case 0:
                    int actionIndex = motionEvent.getActionIndex();
                    this.downX = getPointerX(motionEvent, actionIndex);
                    this.downY = getPointerY(motionEvent, actionIndex);
                    this.centerX = this.downX;
                    this.centerY = this.downY;
                    layoutIcons(this.centerX, this.centerY);
                    this.pointerId = motionEvent.getPointerId(0);
                    return;
                case 1:
                case 3:
                    this.pointerId = -1;
                    cancelDownAnimation();
                    PressIcon selected = this.selectedIcon;
                    if (selected != null) {
                        Function1<IconLayer, Unit> callback = getOnSelectIconLayerCallBack();
                        if (callback != null) {
                            callback.invoke(selected.getType());
                        }
                    }
                    Function0<Unit> cancel = this.cancelCallback;
                    if (cancel != null) {
                        cancel.invoke();
                    }
                    this.pressing = false;
                    removeTextView();
                    invalidate();
                    return;
                case 2:
                    if (isDownAnimating()) {
                        return;
                    }
                    int findPointerIndex = motionEvent.findPointerIndex(this.pointerId);
                    if (findPointerIndex != -1) {
                        Pairs point = Tuples.to(Float.valueOf(getPointerX(motionEvent, findPointerIndex)), Float.valueOf(getPointerY(motionEvent, findPointerIndex)));
                        float pointX = ((Number) point.component1()).floatValue();
                        float pointY = ((Number) point.component2()).floatValue();
                        this.downX = pointX;
                        this.downY = pointY;
                        updateSelection();
                        invalidate();
                        return;
                    }
                    return;
                case 6:
                    int upIndex = motionEvent.getActionIndex();
                    Integer upPointerId = Integer.valueOf(motionEvent.getPointerId(upIndex));
                    if (upPointerId.intValue() == this.pointerId) {
                        upPointerId.intValue();
                        int nextIndex = upIndex == 0 ? 1 : 0;
                        this.downX = getPointerX(motionEvent, nextIndex);
                        this.downY = getPointerY(motionEvent, nextIndex);
                        this.pointerId = motionEvent.getPointerId(nextIndex);
                        cancelDownAnimation();
                        updateSelection();
                        removeTextView();
                        invalidate();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
