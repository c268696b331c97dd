package renvolix;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;

public class PopupLayoutUtils {
    private static int lastKeyboardHeight;

    public static int getStatusBarHeight() {
        Resources system = Resources.getSystem();
        int identifier = system.getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        return system.getDimensionPixelSize(identifier);
    }

    public static int getKeyboardHeight(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int abs = Math.abs(decorView.getBottom() - rect.bottom);
        int navigationBarHeight = getNavigationBarHeight();
        if (abs <= navigationBarHeight) {
            lastKeyboardHeight = abs;
            return 0;
        }
        return abs - lastKeyboardHeight;
    }

    public static int getScreenWidth(Context context) {
        return ((WindowManager) context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay().getWidth();
    }

    public static int dp2px(Context context, float f2) {
        return (int) ((f2 * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Shifts the popup so that the focused input stays above the soft keyboard.
     *
     * @param keyboardHeight current keyboard height
     * @param basePopup      popup to move
     */
    public static void adjustPopupPosition(int keyboardHeight, BasePopup basePopup) {
        if (!basePopup.config.adjustForKeyboard) {
            return;
        }
        if ((basePopup instanceof NonAdjustPopup)) {
            return;
        }
        ArrayList<EditText> arrayList = new ArrayList<>();
        collectEditTexts(arrayList, basePopup);
        Iterator<EditText> it = arrayList.iterator();
        EditText editText = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            EditText editText2 = it.next();
            if (editText2.isFocused()) {
                editText = editText2;
                break;
            }
        }
        int height = basePopup.getPopupContentView().getHeight();
        int width = basePopup.getPopupContentView().getWidth();
        if (basePopup.getPopupImplView() != null) {
            height = Math.min(height, basePopup.getPopupImplView().getMeasuredHeight());
            width = Math.min(width, basePopup.getPopupImplView().getMeasuredWidth());
        }
        int screenHeight = getScreenHeight(basePopup.getContext());
        int implOffset = 0;
        int editTextTop;
        int editTextBottom;
        if (editText != null) {
            int[] iArr = new int[2];
            editText.getLocationInWindow(iArr);
            editTextTop = iArr[1];
            editTextBottom = editText.getMeasuredHeight() + editTextTop;
        } else {
            editTextTop = 0;
            editTextBottom = 0;
        }
        boolean isImmersive = basePopup instanceof ImmersivePopup;
        if (!isImmersive) {
            if ((basePopup instanceof DialogPopup)) {
                return;
            }
        }
        boolean isBottomSheet = basePopup instanceof BottomSheetPopup;
        if ((isBottomSheet || (width == getScreenWidth(basePopup.getContext()) && height == getScreenHeight(basePopup.getContext()) + getStatusBarHeight())) && (keyboardHeight + editTextBottom) < screenHeight) {
            return;
        }
        int offset;
        if (isBottomSheet) {
            offset = (editTextBottom + keyboardHeight) - screenHeight;
            if (editText == null || offset <= 0) {
                offset = 0;
            }
        } else if (basePopup instanceof BaseDialogView) {
            int centerOffset = keyboardHeight - ((screenHeight - height) + getStatusBarHeight()) / 2;
            if (editText != null) {
                int overlap = editTextTop - centerOffset;
                if (overlap < 0) {
                    centerOffset += overlap - getStatusBarHeight();
                }
            }
            offset = Math.max(0, centerOffset);
        } else if (basePopup instanceof BottomPopup) {
            offset = keyboardHeight;
            if (editText != null) {
                int overlap = editTextTop - offset;
                if (overlap < 0) {
                    offset += overlap - getStatusBarHeight();
                }
            }
        } else if (!isSpecialPopup(basePopup) && !(basePopup instanceof TopPopup)) {
            if (isOtherPopup(basePopup)) {
                int overflow = (editTextBottom + keyboardHeight) - screenHeight;
                if (editText != null && overflow > 0) {
                    implOffset = overflow;
                }
                if (implOffset != 0) {
                    basePopup.getPopupImplView().animate().translationY(-implOffset).setDuration(200L).setInterpolator(new OvershootInterpolator(0.0f)).start();
                }
                return;
            }
            offset = 0;
        } else {
            offset = (editTextBottom + keyboardHeight) - screenHeight;
            if (editText == null || offset <= 0) {
                offset = 0;
            }
        }
        if (offset == 0 && basePopup.getPopupContentView().getTranslationY() != 0.0f) {
            return;
        }
        basePopup.getPopupContentView().animate().translationY(-offset).setDuration(200L).setInterpolator(new OvershootInterpolator(0.0f)).start();
    }

    public static void setViewSize(View view, int i2, int i3) {
        if (i2 <= 0 && i3 <= 0) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (i2 > 0) {
            layoutParams.width = i2;
        }
        if (i3 > 0) {
            layoutParams.height = i3;
        }
        view.setLayoutParams(layoutParams);
    }

    public static void limitSize(final ViewGroup viewGroup, final int i2, final int i3) {
        limitSizeAndRun(viewGroup, i2, i3, null);
    }

    public static void limitSizeAndRun(final ViewGroup viewGroup, final int i2, final int i3, final Runnable runnable) {
        viewGroup.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
                View childAt = viewGroup.getChildAt(0);
                ViewGroup.LayoutParams layoutParams2 = childAt.getLayoutParams();

                int measuredWidth = viewGroup.getMeasuredWidth();
                int i = layoutParams2.width;
                if (i2 != 0) {
                    layoutParams.width = Math.min(measuredWidth, i2);
                }
                int measuredHeight = viewGroup.getMeasuredHeight();
                if (layoutParams2.height == -1) {
                    measuredHeight = ((ViewGroup) viewGroup.getParent()).getMeasuredHeight();
                    layoutParams.height = measuredHeight;
                }
                if (i3 != 0) {
                    if (layoutParams.height == -1 || layoutParams.height == PopupLayoutUtils.getScreenHeight(viewGroup.getContext()) + PopupLayoutUtils.getStatusBarHeight()) {
                        layoutParams2.height = Math.min(childAt.getMeasuredHeight(), i3);
                        childAt.setLayoutParams(layoutParams2);
                    } else {
                        layoutParams.height = Math.min(measuredHeight, i3);
                    }
                }
                viewGroup.setLayoutParams(layoutParams);
                Runnable runnable2 = runnable;
                if (runnable2 != null) {
                    runnable2.run();
                }
            }
        });
    }

    public static void resetPopupPosition(BasePopup basePopup) {
        if ((basePopup instanceof NonAdjustPopup)) {
            return;
        }
        if (!(basePopup instanceof ImmersivePopup)) {
            if ((basePopup instanceof DialogPopup)) {
                return;
            }
        }
        if ((basePopup instanceof ImmersivePopup) && !isSpecialPopup(basePopup)) {
            basePopup.getPopupImplView().animate().translationY(0.0f).setInterpolator(new OvershootInterpolator(0.0f)).setDuration(200L).start();
        } else {
            basePopup.getPopupContentView().animate().translationY(0.0f).setInterpolator(new OvershootInterpolator(0.0f)).setDuration(200L).start();
        }
    }

    public static void collectEditTexts(ArrayList<EditText> list, ViewGroup viewGroup) {
        for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
            View childAt = viewGroup.getChildAt(i2);
            if (childAt instanceof EditText) {
                if (childAt.getVisibility() == 0) {
                    list.add((EditText) childAt);
                }
            } else if (childAt instanceof ViewGroup) {
                collectEditTexts(list, (ViewGroup) childAt);
            }
        }
    }

    public static boolean isPointInRect(float f2, float f3, Rect rect) {
        int i2 = rect.left;
        if (f2 >= i2 && f2 <= rect.right) {
            int i3 = rect.top;
            if (f3 >= i3 && f3 <= rect.bottom) {
                return true;
            }
        }
        return false;
    }

    public static int getNavigationBarHeight() {
        Resources system = Resources.getSystem();
        int identifier = system.getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        if (identifier != 0) {
            return system.getDimensionPixelSize(identifier);
        }
        return 0;
    }

    public static int getScreenHeight(Context context) {
        return ((WindowManager) context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay().getHeight();
    }

    private static boolean isSpecialPopup(BasePopup basePopup) {
        return (basePopup instanceof ImmersivePopup) && ((ImmersivePopup) basePopup).translateContent;
    }

    public static boolean hasNavigationBar(Context context) {
        ViewGroup viewGroup = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        int childCount = viewGroup.getChildCount();
        boolean z = false;
        boolean z2 = false;
        for (int i2 = 0; i2 < childCount; i2++) {
            View childAt = viewGroup.getChildAt(i2);
            int id = childAt.getId();
            if (id != -1 && StringDecoder.decode("").equals(context.getResources().getResourceEntryName(id)) && childAt.getVisibility() == 0) {
                z2 = true;
                break;
            }
        }
        if (z2) {
            if ((viewGroup.getSystemUiVisibility() & 2) == 0) {
                return true;
            }
            return false;
        }
        return z;
    }

    private static boolean isOtherPopup(BasePopup basePopup) {
        return (basePopup instanceof ImmersivePopup) && !((ImmersivePopup) basePopup).translateContent;
    }
}
