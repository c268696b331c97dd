/*
 * Dims the view except for a rounded hole over one target view and, during a press, draws a fan of
 * three circular share buttons around the touch point, reporting the button under the finger when
 * it lifts. Callers register the target with setHighTargetView, call show to start the entrance
 * coroutine, and forward motion events to handleTouchEvent. A down event fixes the fan center,
 * picks a direction from the room left to the view edges and places each item. Moves run
 * updateSelection to scale and mark the nearest item, and up or cancel fires the callbacks and
 * hides the overlay. onDraw paints from that shared state.
 */
package renvolix;

import kotlinx.coroutines.Job;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garrilia.story.android.R;

/**
 * Full-screen overlay that dims everything except the highlighted target view and shows a fan of
 * share actions around the touch point.
 */
public final class ShareFanView extends FrameLayout {
    /**
     * Coroutine launched by show. While it is active, show does nothing more and move events are
     * ignored. It is cancelled on up, on cancel, when the active pointer lifts, and on detach.
     */
    public Job animationJob;
    /**
     * Item that was closest to the touch and inside the tighter selection threshold on the last
     * updateSelection. It is handed to onSelectIconLayerCallBack on up or cancel, then cleared.
     */
    public ShareItem selectedItem;
    public kotlin.jvm.functions.Function1 onSelectIconLayerCallBack;
    public kotlin.jvm.functions.Function0 onSelectCancel;
    /**
     * Set by show and cleared on up or cancel. onDraw paints nothing while it is false, and
     * handleTouchEvent ignores everything but a primary down.
     */
    public boolean showing;
    /**
     * Screen position of the target view, set by setHighTargetView. Its x and y are added to event
     * coordinates so touches land in the same frame as highTarget.
     */
    public int[] targetLocation;
    /**
     * Screen-space bounds of the target view. onDraw clears this rectangle, clamped vertically,
     * out of the dim layer.
     */
    public RectF highTarget;
    /**
     * Smallest y at which the cleared hole may start.
     */
    public int topHeightOffset;
    /**
     * Created lazily by getTextView on the first selection and removed when the gesture ends, so
     * it only exists while a label can be shown.
     */
    public TextView textView;
    /** Bit set of the flags below describing where the fan opens. */
    public int direction;
    public final kotlin.Lazy bgColorLazy;
    public final kotlin.Lazy downloadColorLazy;
    public final kotlin.Lazy clearModeLazy;
    /**
     * Id of the pointer that drives the fan, or -1 when no gesture is in progress. onDraw draws
     * the fan only when this is not -1.
     */
    public int activePointerId;
    /**
     * Last pointer position after the offset from getTouchX and getTouchY; -1 until the first
     * down.
     */
    public float touchX;
    public float touchY;
    /**
     * Press point recorded on down. The item positions, the center circle and the fanScale
     * transform are all anchored here.
     */
    public float centerX;
    public float centerY;
    public final ShareItem[] items;
    /**
     * Corner radius of the cleared hole around the target.
     */
    public final float cornerRadius;
    /**
     * Height kept clear at the bottom: onDraw never lets the hole extend below getHeight() minus
     * this value.
     */
    public final float bottomTabHeight;
    public final int margin;
    public final int itemSize;
    public final int centerSize;
    /**
     * Distance from the press point to the far edge of an item. Adding margin to it gives the edge
     * clearance that decides the fan direction.
     */
    public final float outerRadius;
    /**
     * Radius inside which an item starts to grow. The same value is the distance of each item
     * center from the press point.
     */
    public final float selectRadius;
    public final float itemRadius;
    /**
     * Angle in degrees between neighbouring items on the fan.
     */
    public final float angleStep;
    /**
     * Reused for every gesture; the down handler rewrites its gravity and margins before the label
     * is laid out.
     */
    public final FrameLayout.LayoutParams textLayoutParams;
    public final kotlin.Lazy paintLazy;
    public final kotlin.Lazy bgPaintLazy;
    /**
     * Single-bit flags (8, 4, 2, 1) are combined by addition into direction. The four combined
     * values below are sums of one vertical and one horizontal flag, e.g. up 2 + right 8 = 10.
     */
    public final int flagRight;
    public final int flagLeft;
    public final int flagUp;
    public final int flagDown;
    public final int flagUpLeft;
    public final int flagDownLeft;
    public final int flagUpRight;
    public final int flagDownRight;
    /**
     * Largest item scale, reached when the touch is on an item center. It also widens the final
     * selection threshold to 1.3 × itemSize / 2.
     */
    public final float maxItemScale;
    /**
     * Scale of the whole fan around the press point; reset to 1 whenever the animation job is
     * cancelled.
     */
    public float fanScale;

    /**
     * Builds the fixed three-item fan and sizes it from resources and dpToPx. No touch or target
     * state is set, so nothing is drawn until show and a down event.
     */
    public ShareFanView(Context context) {
        super(context, null, 0);
        LazyInit bgColorInit = new LazyInit(8);
        bgColorLazy = kotlin.LazyKt.lazy(bgColorInit);
        LazyInit downloadColorInit = new LazyInit(9);
        downloadColorLazy = kotlin.LazyKt.lazy(downloadColorInit);
        LazyInit clearModeInit = new LazyInit(10);
        clearModeLazy = kotlin.LazyKt.lazy(clearModeInit);
        // -1 marks "no active pointer" here and "no position yet" for the four coordinates below.
        activePointerId = -1;
        this.touchX = -1.0F;
        touchY = -1.0F;
        centerX = -1.0F;
        centerY = -1.0F;
        items = new ShareItem[3];
        // Both dimensions are read through the application-wide context, not the constructor
        // argument.
        cornerRadius = AppHolder.instance.context.getResources().getDimensionPixelSize(R.dimen.story_feed_corner_radius);
        bottomTabHeight = AppHolder.instance.context.getResources().getDimensionPixelSize(R.dimen.home_bottom_tab_height);
        margin = CommonUtils8.dpToPx(12.0F);
        itemSize = CommonUtils8.dpToPx(52.0F);
        centerSize = CommonUtils8.dpToPx(46.0F);
        // Worked example, assuming dpToPx maps 1 dp to 1 px: base = 46 / 2 + 37 = 60, outerRadius
        // = 60 + 52 = 112, and selectRadius = itemRadius = 112 - 26 = 86. Each item center
        // therefore sits half an item inside the outer edge.
        float base = centerSize / 2.0F + CommonUtils8.dpToPx(37.0F);
        float size = itemSize;
        outerRadius = base + size;
        selectRadius = outerRadius - size / 2.0F;
        this.itemRadius = selectRadius;
        this.angleStep = 45.0F;
        // Both dimensions are -2 (WRAP_CONTENT), so the label sizes itself to its text.
        textLayoutParams = new FrameLayout.LayoutParams(-2, -2);
        FanPaintInit paintInit = new FanPaintInit(this, 0);
        paintLazy = kotlin.LazyKt.lazy(paintInit);
        FanPaintInit bgPaintInit = new FanPaintInit(this, 1);
        bgPaintLazy = kotlin.LazyKt.lazy(bgPaintInit);
        flagRight = 8;
        flagLeft = 4;
        flagUp = 2;
        flagDown = 1;
        flagUpLeft = 6;
        flagDownLeft = 5;
        flagUpRight = 10;
        flagDownRight = 9;
        maxItemScale = 1.3F;
        // A ViewGroup skips onDraw by default; without this flag neither the dim layer nor the fan
        // would be painted.
        setWillNotDraw(false);
        // Array order fixes fan order: index 0 (favorite) takes the first angle and index 2
        // (WhatsApp) the last.
        ShareItem favorite = new ShareItem(ShareTarget.FAVORITES);
        favorite.normalIcon = ContextCompat.getDrawable(context, R.drawable.ic_press_normal_favorite);
        favorite.selectedIcon = ContextCompat.getDrawable(context, R.drawable.ic_press_select_favorite);
        favorite.textRes = R.string.text_favorite;
        favorite.width = itemSize;
        favorite.height = itemSize;
        ShareItem share = new ShareItem(ShareTarget.SHARE);
        share.normalIcon = ContextCompat.getDrawable(context, R.drawable.ic_press_normal_share);
        share.selectedIcon = ContextCompat.getDrawable(context, R.drawable.ic_press_select_share);
        share.textRes = R.string.text_share;
        share.width = itemSize;
        share.height = itemSize;
        ShareItem whatsapp = new ShareItem(ShareTarget.WHATSAPP);
        // WhatsApp uses one drawable for both states; its selected look comes from the gradient
        // fill in onDraw instead.
        whatsapp.selectedIcon = whatsapp.normalIcon = ContextCompat.getDrawable(context, R.drawable.ic_press_normal_whatsapp);
        whatsapp.textRes = R.string.text_share_whatsapp;
        whatsapp.width = itemSize;
        whatsapp.height = itemSize;
        items[0] = favorite;
        items[1] = share;
        items[2] = whatsapp;
        fanScale = 1.0F;
    }

    /**
     * Fill-style, anti-aliased paint colored with the lazily resolved background color of the
     * given view.
     */
    public static Paint createBgPaint(ShareFanView view) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(view.getBgColor());
        return paint;
    }

    /**
     * Same as createBgPaint, but colored with the view's download color.
     */
    public static Paint createDownloadPaint(ShareFanView view) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(view.getDownloadColor());
        return paint;
    }

    /**
     * For example, 90 degrees gives about 1.5708; the double result is narrowed to float.
     */
    public static float toRadians(float degrees) {
        return (float) (degrees * 3.141592653589793 / 180);
    }

    /**
     * The lazy getters below resolve their value on first use and return the cached object on
     * later calls.
     */
    private final int getBgColor() {
        return ((Number) bgColorLazy.getValue()).intValue();
    }

    private final Paint getBgPaint() {
        return (Paint) bgPaintLazy.getValue();
    }

    private final PorterDuffXfermode getClearMode() {
        return (PorterDuffXfermode) clearModeLazy.getValue();
    }

    private final int getDownloadColor() {
        return ((Number) downloadColorLazy.getValue()).intValue();
    }

    private final Paint getPaint() {
        return (Paint) paintLazy.getValue();
    }

    /**
     * Returns the existing label, or creates a white, bold, 28 sp one. The new label is added as a
     * child with textLayoutParams, so the gravity and margins set on down apply to it.
     */
    private final TextView getTextView() {
        TextView view = textView;
        if (view != null) {
            return view;
        }
        TextView created = new TextView(getContext());
        created.setLayoutParams(textLayoutParams);
        created.setTextColor(-1);
        created.setTextSize(28.0F);
        created.setTypeface(Typeface.defaultFromStyle(1));
        textView = created;
        addView(created);
        return created;
    }

    /**
     * Marks the overlay visible. Unless an earlier animation job is still running, it resets every
     * item to unselected at scale 1 and starts FanAnimationTask on the main dispatcher.
     */
    public final void show() {
        showing = true;
        Job job = animationJob;
        // Returning here leaves a running animation and the item state untouched, though showing
        // has already been set.
        if (job != null && job.isActive()) {
            return;
        }
        for (ShareItem item : items) {
            if (item != null) {
                item.selected = false;
                item.scale = 1.0F;
            }
        }
        // The job is stored so that touch handling and detach can check and cancel it.
        animationJob = CoroutineLauncher.launch(CoroutineScopes.createDefaultScope(), kotlinx.coroutines.Dispatchers.getMain(), new FanAnimationTask(this, null), 2);
    }

    /** Scales items by their distance to the touch point and selects the closest one in reach. */
    public final void updateSelection() {
        // Cleared first, so a touch that reaches no item leaves nothing selected.
        selectedItem = null;
        ShareItem[] items = this.items;
        int length = items.length;
        kotlin.Pair closest = null;
        int index = 0;
        float maxScale;
        while (true) {
            maxScale = maxItemScale;
            if (index >= length) {
                break;
            }
            ShareItem item = items[index];
            if (item != null) {
                item.selected = false;
                float itemX = item.centerX;
                float itemY = item.centerY;
                float x = this.touchX;
                float y = this.touchY;
                double dxSquared = Math.pow(x - itemX, 2.0);
                // Euclidean distance between the touch point and this item's center.
                float distance = (float) Math.sqrt(Math.pow(y - itemY, 2.0) + dxSquared);
                float reach = this.selectRadius;
                // Only items whose center is within selectRadius compete; the others drop back to
                // scale 1.
                if (distance < reach) {
                    // A nearer candidate replaces the previous one, whose scale is reset so only
                    // the current winner stays enlarged.
                    if (closest == null || distance < ((Number) closest.getSecond()).floatValue()) {
                        if (closest != null) {
                            ShareItem previous = (ShareItem) closest.getFirst();
                            if (previous != null) {
                                previous.scale = 1.0F;
                            }
                        }
                        Float boxedDistance = distance;
                        closest = new kotlin.Pair(item, boxedDistance);
                        // The fraction is 0 at the edge of reach and 1 at the item center. For
                        // example, reach 86 and distance 43 give 0.5, which LogUtils.interpolate
                        // combines with 1.3 and 1.
                        item.scale = LogUtils.interpolate(maxScale, 1.0F, (reach - distance) / reach, 1.0F);
                    }
                } else {
                    item.scale = 1.0F;
                }
            }
            index++;
        }
        // Selection needs a tighter hit than scaling: distance below itemSize × 1.3 / 2. For
        // example, 52 × 1.3 / 2 = 33.8, about the radius of an item at full scale.
        if (closest != null && ((Number) closest.getSecond()).floatValue() < itemSize * maxScale / 2.0F) {
            ShareItem best = (ShareItem) closest.getFirst();
            if (best != null) {
                best.selected = true;
                selectedItem = best;
                Number textRes = best.textRes;
                if (textRes != null) {
                    int resId = textRes.intValue();
                    // getTextView recreates and attaches the label if the end of a previous
                    // gesture removed it.
                    getTextView().setText(resId);
                    return;
                }
            }
        } else {
            // No hit: blank the label if it exists, without creating one.
            TextView view = textView;
            if (view != null) {
                view.setText(null);
            }
        }
    }

    /** X of the pointer in screen coordinates, shifted by the target view's location. */
    public final float getTouchX(MotionEvent event, int pointerIndex) {
        float x = event.getX(pointerIndex);
        int[] location = targetLocation;
        // A missing or empty location leaves the offset at 0, so the raw event x is used.
        int offset = 0;
        if (location != null) {
            Integer value;
            if (location.length > 0) {
                value = location[0];
            } else {
                value = null;
            }
            if (value != null) {
                offset = value;
            }
        }
        return x + offset;
    }

    /** Y of the pointer in screen coordinates, shifted by the target view's location. */
    public final float getTouchY(MotionEvent event, int pointerIndex) {
        float y = event.getY(pointerIndex);
        int[] location = targetLocation;
        // Same fallback as getTouchX: without a second location entry the offset is 0.
        int offset;
        if (location != null) {
            Integer value;
            if (1 < location.length) {
                value = location[1];
            } else {
                value = null;
            }
            if (value != null) {
                offset = value;
            } else {
                offset = 0;
            }
        } else {
            offset = 0;
        }
        return y + offset;
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getOnSelectCancel() {
        return onSelectCancel;
    }

    public final kotlin.jvm.functions.Function1<ShareTarget, kotlin.Unit> getOnSelectIconLayerCallBack() {
        return onSelectIconLayerCallBack;
    }

    /**
     * Drives the fan from motion events. Down lays out the fan, move updates the selection, an
     * active-pointer up hands the gesture to another finger, and up or cancel reports and hides.
     * Coordinates are offset by the location from setHighTargetView when one is set.
     */
    public final void handleTouchEvent(MotionEvent event) {
        // getAction() still carries the pointer-index bits, so it equals 0 only for a primary
        // down. While the overlay is hidden, every other event is dropped, including a
        // secondary-pointer down.
        if (showing || event.getAction() == 0) {
            int action = event.getActionMasked();
            int remainingIndex = 0;
            // 0 = down, 1 = up, 2 = move, 3 = cancel, 6 = pointer up
            if (action != 0) {
                if (action != 1) {
                    if (action == 2) {
                        Job job = animationJob;
                        // While the entrance animation runs, moves change neither the touch point
                        // nor the selection.
                        if (job != null && job.isActive()) {
                            return;
                        }
                        // findPointerIndex returns -1 when the tracked pointer is not in this
                        // event; the move is then skipped.
                        int pointerIndex = event.findPointerIndex(activePointerId);
                        if (pointerIndex != -1) {
                            Number moveX = getTouchX(event, pointerIndex);
                            Number moveY = getTouchY(event, pointerIndex);
                            float newX = moveX.floatValue();
                            float newY = moveY.floatValue();
                            this.touchX = newX;
                            this.touchY = newY;
                            updateSelection();
                            invalidate();
                        }
                        return;
                    }
                    if (action != 3) {
                        if (action != 6) {
                            return;
                        }
                        int actionIndex = event.getActionIndex();
                        int pointerId = event.getPointerId(actionIndex);
                        Integer boxedId = pointerId;
                        // Acts only when the lifted finger is the one driving the fan; other
                        // fingers lifting are ignored.
                        if ((pointerId != activePointerId ? null : boxedId) != null) {
                            // The replacement is the other of the first two pointers: index 1 if
                            // index 0 lifted, otherwise index 0. For example, lifting index 2
                            // hands over to index 0.
                            if (actionIndex == 0) {
                                remainingIndex = 1;
                            }
                            this.touchX = getTouchX(event, remainingIndex);
                            this.touchY = getTouchY(event, remainingIndex);
                            activePointerId = event.getPointerId(remainingIndex);
                            fanScale = 1.0F;
                            Job job = animationJob;
                            if (job != null) {
                                job.cancel(null);
                            }
                            // Scales are recomputed at the new position, but the selection and
                            // label are then dropped, so a later move must reselect before lifting
                            // can report anything.
                            updateSelection();
                            selectedItem = null;
                            TextView view = textView;
                            if (view != null) {
                                view.setText("");
                                removeView(view);
                            }
                            textView = null;
                            invalidate();
                            return;
                        }
                        return;
                    }
                }
                // Up and cancel share this path. The selection callback runs first, only when an
                // item is selected, and onSelectCancel runs after it in every case.
                activePointerId = -1;
                fanScale = 1.0F;
                Job job = animationJob;
                if (job != null) {
                    job.cancel(null);
                }
                ShareItem item = selectedItem;
                if (item != null) {
                    kotlin.jvm.functions.Function1 callback = onSelectIconLayerCallBack;
                    if (callback != null) {
                        // Receives the selected item's ShareTarget.
                        callback.invoke(item.target);
                    }
                }
                kotlin.jvm.functions.Function0 cancel = onSelectCancel;
                if (cancel != null) {
                    cancel.invoke();
                }
                // showing and the selection are cleared only after both callbacks, so callbacks
                // still see the overlay as shown.
                showing = false;
                selectedItem = null;
                TextView view = textView;
                if (view != null) {
                    view.setText("");
                    removeView(view);
                }
                textView = null;
                invalidate();
                return;
            }
            // Down: the press point becomes both the touch point and the fan center.
            int actionIndex = event.getActionIndex();
            this.touchX = getTouchX(event, actionIndex);
            float downY = getTouchY(event, actionIndex);
            this.touchY = downY;
            float downX = this.touchX;
            centerX = downX;
            this.centerY = downY;
            int margin = this.margin;
            float outerRadius = this.outerRadius;
            // Room needed on a side for the whole fan. Under the 1 dp = 1 px example this is 12 +
            // 112 = 124 px.
            float edgeLimit = margin + outerRadius;
            float spaceRight = getWidth() - downX;
            float spaceBottom = getHeight() - downY;
            this.direction = 0;
            FrameLayout.LayoutParams params = this.textLayoutParams;
            // Clears margins left from the previous gesture, since the same params object is
            // reused.
            params.setMargins(0, 0, 0, 0);
            // 8388661 = Gravity.TOP | Gravity.END, 8388659 = Gravity.TOP | Gravity.START
            if (downX < getWidth() / 2.0F) {
                params.gravity = 8388661;
                params.rightMargin = margin * 2;
            } else {
                params.gravity = 8388659;
                params.leftMargin = margin * 2;
            }
            int currentDirection = this.direction;
            int down = flagDown;
            int up = this.flagUp;
            int itemSize = this.itemSize;
            int right = this.flagRight;
            int left = this.flagLeft;
            // Within edgeLimit of the top the fan gets the down flag, otherwise up; nearness to
            // the left edge, checked first, or to the right edge adds a horizontal flag. Example
            // with width 1080 and height 2000, press at (1000, 1500): spaceRight 80 < 124 and both
            // vertical edges are clear, so direction = 2 + 8 = 10, flagUpRight.
            if (downY < edgeLimit) {
                int vertical = currentDirection + down;
                this.direction = vertical;
                if (downX < edgeLimit) {
                    this.direction = vertical + left;
                } else if (spaceRight < edgeLimit) {
                    this.direction = vertical + right;
                }
                // Near the top, the label sits one item height above the press.
                params.topMargin = (int) (downY - itemSize);
            } else if (spaceBottom < edgeLimit) {
                int vertical = currentDirection + up;
                this.direction = vertical;
                if (downX < edgeLimit) {
                    this.direction = vertical + left;
                } else if (spaceRight < edgeLimit) {
                    this.direction = vertical + right;
                }
                // Near the bottom, the label sits above the whole fan.
                params.topMargin = (int) (downY - outerRadius - itemSize);
            } else {
                int vertical = currentDirection + up;
                this.direction = vertical;
                if (downX < edgeLimit) {
                    this.direction = vertical + left;
                } else if (spaceRight < edgeLimit) {
                    this.direction = vertical + right;
                }
                float size = itemSize;
                float top = downY - outerRadius - size;
                // If the label would come closer than twice the margin to the top, it is centered
                // on the press height instead. For example, downY 150 gives 150 - 112 - 52 = -14 <
                // 24, so topMargin = 150 - 26 = 124.
                if (top < margin * 2) {
                    params.topMargin = (int) (downY - size / 2.0F);
                } else {
                    params.topMargin = (int) top;
                }
            }
            // Each branch spreads the items on a circle of itemRadius around the press point, step
            // degrees apart, centered in a half circle or a quarter circle. Each branch maps sin
            // and cos to x and y differently to point the fan.
            int finalDirection = this.direction;
            ShareItem[] items = this.items;
            float radius = this.itemRadius;
            float step = this.angleStep;
            if (finalDirection == right) {
                // Half-circle start: (180 - 2 × 45) / 2 = 45, so the three items sit at 45, 90 and
                // 135 degrees. With x = center - sin, they lie left of the press, from lower-left
                // through left to upper-left.
                float startAngle = (180 - (items.length - 1) * step) / 2.0F;
                int index = 0;
                for (ShareItem item : items) {
                    int next = index + 1;
                    float angle = index * step + startAngle;
                    float sinOffset = (float) Math.sin(toRadians(angle)) * radius;
                    float cosOffset = (float) Math.cos(toRadians(angle)) * radius;
                    if (item != null) {
                        item.centerX = centerX - sinOffset;
                        item.centerY = this.centerY + cosOffset;
                    }
                    index = next;
                }
            } else if (finalDirection == left) {
                // With x = center + sin, this mirrors the previous layout to the right of the
                // press.
                float startAngle = (180 - (items.length - 1) * step) / 2.0F;
                int index = 0;
                for (ShareItem item : items) {
                    int next = index + 1;
                    float angle = index * step + startAngle;
                    float sinOffset = (float) Math.sin(toRadians(angle)) * radius;
                    float cosOffset = (float) Math.cos(toRadians(angle)) * radius;
                    if (item != null) {
                        item.centerX = centerX + sinOffset;
                        item.centerY = this.centerY + cosOffset;
                    }
                    index = next;
                }
            } else if (finalDirection == up) {
                // Angles 45, 90 and 135 with x - cos and y - sin place the items upper-left,
                // straight above and upper-right.
                float startAngle = (180 - (items.length - 1) * step) / 2.0F;
                int index = 0;
                for (ShareItem item : items) {
                    int next = index + 1;
                    float angle = index * step + startAngle;
                    float sinOffset = (float) Math.sin(toRadians(angle)) * radius;
                    float cosOffset = (float) Math.cos(toRadians(angle)) * radius;
                    if (item != null) {
                        item.centerX = centerX - cosOffset;
                        item.centerY = this.centerY - sinOffset;
                    }
                    index = next;
                }
            } else if (finalDirection == down) {
                // With x + cos and y + sin the fan mirrors below: item 0 lower-right, item 1
                // straight below, item 2 lower-left.
                float startAngle = (180 - (items.length - 1) * step) / 2.0F;
                int index = 0;
                for (ShareItem item : items) {
                    int next = index + 1;
                    float angle = index * step + startAngle;
                    float sinOffset = (float) Math.sin(toRadians(angle)) * radius;
                    float cosOffset = (float) Math.cos(toRadians(angle)) * radius;
                    if (item != null) {
                        item.centerX = centerX + cosOffset;
                        item.centerY = this.centerY + sinOffset;
                    }
                    index = next;
                }
            } else if (finalDirection == flagUpRight) {
                // Quarter-circle start: (90 - 2 × 45) / 2 = 0, giving angles 0, 45 and 90. With x
                // - cos and y - sin, item 0 is directly left, item 1 up-left and item 2 straight
                // above.
                float startAngle = (90 - (items.length - 1) * step) / 2.0F;
                int index = 0;
                for (ShareItem item : items) {
                    int next = index + 1;
                    float angle = index * step + startAngle;
                    float cosOffset = (float) Math.cos(toRadians(angle)) * radius;
                    float sinOffset = (float) Math.sin(toRadians(angle)) * radius;
                    if (item != null) {
                        item.centerX = centerX - cosOffset;
                        item.centerY = this.centerY - sinOffset;
                    }
                    index = next;
                }
            } else if (finalDirection == flagDownRight) {
                // Same angles with y + sin: left, down-left, straight below.
                float startAngle = (90 - (items.length - 1) * step) / 2.0F;
                int index = 0;
                for (ShareItem item : items) {
                    int next = index + 1;
                    float angle = index * step + startAngle;
                    float cosOffset = (float) Math.cos(toRadians(angle)) * radius;
                    float sinOffset = (float) Math.sin(toRadians(angle)) * radius;
                    if (item != null) {
                        item.centerX = centerX - cosOffset;
                        item.centerY = this.centerY + sinOffset;
                    }
                    index = next;
                }
            } else if (finalDirection == flagUpLeft) {
                // With x + cos and y - sin: right, up-right, straight above.
                float startAngle = (90 - (items.length - 1) * step) / 2.0F;
                int index = 0;
                for (ShareItem item : items) {
                    int next = index + 1;
                    float angle = index * step + startAngle;
                    float cosOffset = (float) Math.cos(toRadians(angle)) * radius;
                    float sinOffset = (float) Math.sin(toRadians(angle)) * radius;
                    if (item != null) {
                        item.centerX = centerX + cosOffset;
                        item.centerY = this.centerY - sinOffset;
                    }
                    index = next;
                }
            } else if (finalDirection == flagDownLeft) {
                // With x + cos and y + sin: right, down-right, straight below.
                float startAngle = (90 - (items.length - 1) * step) / 2.0F;
                int index = 0;
                for (ShareItem item : items) {
                    int next = index + 1;
                    float angle = index * step + startAngle;
                    float cosOffset = (float) Math.cos(toRadians(angle)) * radius;
                    float sinOffset = (float) Math.sin(toRadians(angle)) * radius;
                    if (item != null) {
                        item.centerX = centerX + cosOffset;
                        item.centerY = this.centerY + sinOffset;
                    }
                    index = next;
                }
            }
            // A primary down always has its pointer at index 0, so that pointer becomes the
            // tracked one.
            activePointerId = event.getPointerId(0);
            return;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        fanScale = 1.0F;
        // Cancelling stops the job once the view has left the window; fanScale goes back to 1 for
        // any later draw.
        Job job = animationJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showing) {
            // The offscreen layer confines the CLEAR mode below to the dim fill inside this layer,
            // so the content under the overlay shows through the hole.
            int layer = canvas.saveLayer(0.0F, 0.0F, getWidth(), getHeight(), null);
            getBgPaint().setXfermode(null);
            // Xfermode and color are reset every frame, because the same paint is switched to
            // clear mode afterwards.
            getBgPaint().setColor(getBgColor());
            canvas.drawRect(0.0F, 0.0F, getWidth(), getHeight(), getBgPaint());
            // Punch a hole for the highlighted target view
            getBgPaint().setXfermode(getClearMode());
            Paint bgPaint = getBgPaint();
            int index = 0;
            bgPaint.setColor(0);
            RectF target = highTarget;
            if (target != null) {
                float left = target.left;
                // The hole is clamped to topHeightOffset at the top and to getHeight() -
                // bottomTabHeight at the bottom. For example, a target top of -40 with an offset
                // of 100 starts the hole at 100.
                float top = Math.max(target.top, topHeightOffset);
                float right = target.right;
                float bottom = Math.min(target.bottom, getHeight() - this.bottomTabHeight);
                float radius = this.cornerRadius;
                canvas.drawRoundRect(left, top, right, bottom, radius, radius, getBgPaint());
            }
            // Restoring the layer composites the dimmed, holed layer onto the canvas before the
            // fan is drawn over it.
            canvas.restoreToCount(layer);
            if (activePointerId != -1) {
                int save = canvas.save();
                float scale = fanScale;
                // fanScale scales the whole fan, center circle included, around the press point.
                canvas.scale(scale, scale, centerX, this.centerY);
                ShareItem[] items = this.items;
                int length = items.length;
                for (; index < length; index++) {
                    ShareItem item = items[index];
                    if (item != null) {
                        kotlin.Lazy normalColor = item.normalColor;
                        int itemSave = canvas.save();
                        float itemScale = item.scale;
                        // Each item is then scaled around its own center by the value from
                        // updateSelection.
                        canvas.scale(itemScale, itemScale, item.centerX, item.centerY);
                        float itemX = item.centerX;
                        float halfWidth = item.width / 2.0F;
                        float left = itemX - halfWidth;
                        float itemY = item.centerY;
                        float halfHeight = item.height / 2.0F;
                        float top = itemY - halfHeight;
                        float right = halfWidth + itemX;
                        float bottom = halfHeight + itemY;
                        // Clipping to the item's own box means the circle, whose diameter equals
                        // the width, and the icon both fit inside it.
                        canvas.clipRect(left, top, right, bottom);
                        // The WhatsApp item switches between a gradient shader when selected and a
                        // plain normal color, clearing the shader when unselected.
                        if (item.target == ShareTarget.WHATSAPP) {
                            if (item.selected) {
                                item.getPaint().setColor(-16777216);
                                item.getPaint().setShader((LinearGradient) item.gradient.getValue());
                            } else {
                                item.getPaint().setShader(null);
                                item.getPaint().setColor(((Number) normalColor.getValue()).intValue());
                            }
                        } else {
                            // The other items switch between their selected and normal colors.
                            item.getPaint().setColor(item.selected ? ((Number) item.selectedColor.getValue()).intValue()
                                    : ((Number) normalColor.getValue()).intValue());
                        }
                        canvas.drawCircle(item.centerX, item.centerY, item.width / 2.0F, item.getPaint());
                        if (item.selected) {
                            Drawable selectedIcon = item.selectedIcon;
                            if (selectedIcon != null) {
                                // Icons are stretched to the same box as the circle.
                                selectedIcon.setBounds((int) left, (int) top, (int) right, (int) bottom);
                            }
                            Drawable selectedIconToDraw = item.selectedIcon;
                            if (selectedIconToDraw != null) {
                                selectedIconToDraw.draw(canvas);
                            }
                        } else {
                            Drawable normalIcon = item.normalIcon;
                            if (normalIcon != null) {
                                normalIcon.setBounds((int) left, (int) top, (int) right, (int) bottom);
                            }
                            Drawable normalIconToDraw = item.normalIcon;
                            if (normalIconToDraw != null) {
                                normalIconToDraw.draw(canvas);
                            }
                        }
                        // Restoring undoes this item's scale and clip before the next item is
                        // drawn.
                        canvas.restoreToCount(itemSave);
                    }
                }
                // The center circle is drawn last, above the items, with the fan scale still
                // applied.
                canvas.drawCircle(centerX, this.centerY, centerSize / 2.0F, getPaint());
                canvas.restoreToCount(save);
            }
        }
    }

    /**
     * Records the target's screen position for the touch offset and its screen bounds for the
     * hole. Changes show at the next draw.
     */
    public final void setHighTargetView(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        targetLocation = location;
        int left;
        highTarget = new RectF(left = location[0], location[1], (float) left + view.getWidth(), (float) location[1] + view.getHeight());
    }

    public final void setOnSelectCancel(kotlin.jvm.functions.Function0<?> callback) {
        onSelectCancel = callback;
    }

    public final void setOnSelectIconLayerCallBack(kotlin.jvm.functions.Function1<? super ShareTarget, ?> callback) {
        onSelectIconLayerCallBack = callback;
    }

    /**
     * Sets the top limit used to clamp the hole in onDraw.
     */
    public final void setTopHeightOffset(int offset) {
        topHeightOffset = offset;
    }
}
