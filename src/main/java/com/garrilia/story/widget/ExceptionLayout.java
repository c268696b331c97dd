/*
 * Shows one of several placeholder screens, chosen by setLayoutState from a LoadState: a loading
 * spinner, empty, failed, no network, hidden or custom. The constructor reads styled attributes
 * for icons, texts, colours and sizes, inflates the child layout and styles its four children.
 * Each later state call toggles child visibility and swaps text and icon resources taken from
 * those stored values. Every child reference may be null, so each access is guarded. Taps on the
 * reload child are forwarded to reloadOnclickListener, which callers may set at any time.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garrilia.story.android.R;

import renvolix.ExceptionLayoutAttrs;
import renvolix.LoadState;
import renvolix.Logger2;
import renvolix.ZeroArgFunction;
import kotlin.Unit;

public final class ExceptionLayout extends FrameLayout implements View.OnClickListener {

    public final TextView reloadButton;
    public final TextView descView;
    public final ImageView iconView;
    public final CircleProgressBar progressBar;
    /**
     * Resource ids read once in the constructor from styled attributes, each falling back to a
     * bundled string or drawable.
     */
    public final int noDataTextRes;
    public final int loadFailedTextRes;
    public final int noNetworkTextRes;
    public final int errorIconRes;
    public final int emptyIconRes;
    public final boolean showReloadButton;
    public final int noNetIconRes;
    /**
     * Read only by ordinal 6 in setLayoutState, on every such call, so a new value shows the next
     * time that state is applied; 0 means unset.
     */
    public int customIconRes;
    public int customTextRes;
    /**
     * Starts as DATA, but the constructor never calls setLayoutState, so the children keep their
     * inflated visibility until the first call.
     */
    @NonNull
    public LoadState currentState;
    @Nullable
    public ZeroArgFunction<?> reloadOnclickListener;

    @NonNull
    public final LoadState getCurrentState() {
        return this.currentState;
    }

    @Nullable
    public final ZeroArgFunction<?> getReloadOnclickListener() {
        return this.reloadOnclickListener;
    }

    public final void setReloadOnclickListener(@Nullable ZeroArgFunction<?> listener) {
        this.reloadOnclickListener = listener;
    }

    @Override
    public final void onClick(@Nullable View view) {
        // Only the reload child registers this class as its listener, and the id check still
        // filters out any other view passed in.
        if (view != null && view.getId() == R.id.tv_reload) {
            if (this.reloadOnclickListener != null) {
                this.reloadOnclickListener.invoke();
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hides the spinner whenever the view leaves the window, as the non-loading states also
        // do.
        if (this.progressBar != null) {
            this.progressBar.hide();
        }
    }

    public final void setIconVisibility(boolean visible) {
        if (this.iconView != null) {
            this.iconView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void setLayoutState(@NonNull LoadState state) {
        // Branches on the enum's ordinal, so reordering LoadState constants changes which screen
        // each value shows. Ordinal 0 shows only the spinner. Ordinal 1 shows the empty icon,
        // no-data text and reload; 2 is the same without reload. Ordinal 3 shows the error icon,
        // failed text and reload, and 4 shows the no-network icon and text with reload. Ordinal 5
        // hides the whole layout, and 6 uses the custom resources.
        switch (state.ordinal()) {
            case 0:
                this.setVisibility(View.VISIBLE);
                if (this.progressBar != null) {
                    this.progressBar.setVisibility(View.VISIBLE);
                }

                if (this.progressBar != null) {
                    this.progressBar.show();
                }

                if (this.iconView != null) {
                    this.iconView.setVisibility(View.GONE);
                }

                if (this.descView != null) {
                    this.descView.setVisibility(View.GONE);
                }

                if (this.reloadButton != null) {
                    this.reloadButton.setVisibility(View.GONE);
                }
                break;
            case 1:
                this.setVisibility(View.VISIBLE);
                if (this.progressBar != null) {
                    this.progressBar.setVisibility(View.GONE);
                }

                if (this.progressBar != null) {
                    this.progressBar.hide();
                }

                if (this.iconView != null) {
                    this.iconView.setVisibility(View.VISIBLE);
                }

                if (this.descView != null) {
                    this.descView.setVisibility(View.VISIBLE);
                }

                if (this.reloadButton != null) {
                    this.reloadButton.setVisibility(View.VISIBLE);
                }

                if (this.descView != null) {
                    this.descView.setText(this.noDataTextRes);
                }

                if (this.iconView != null) {
                    // Clears the foreground image because ordinals 4 and 6 set one; otherwise the
                    // old image would draw over the new background.
                    this.iconView.setImageResource(0);
                }

                if (this.iconView != null) {
                    this.iconView.setBackgroundResource(this.emptyIconRes);
                }
                break;
            case 2:
                this.setVisibility(View.VISIBLE);
                if (this.progressBar != null) {
                    this.progressBar.setVisibility(View.GONE);
                }

                if (this.progressBar != null) {
                    this.progressBar.hide();
                }

                if (this.iconView != null) {
                    this.iconView.setVisibility(View.VISIBLE);
                }

                if (this.descView != null) {
                    this.descView.setVisibility(View.VISIBLE);
                }

                if (this.reloadButton != null) {
                    this.reloadButton.setVisibility(View.GONE);
                }

                if (this.descView != null) {
                    this.descView.setText(this.noDataTextRes);
                }

                if (this.iconView != null) {
                    this.iconView.setImageResource(0);
                }

                if (this.iconView != null) {
                    this.iconView.setBackgroundResource(this.emptyIconRes);
                }
                break;
            case 3:
                this.setVisibility(View.VISIBLE);
                if (this.progressBar != null) {
                    this.progressBar.setVisibility(View.GONE);
                }

                if (this.progressBar != null) {
                    this.progressBar.hide();
                }

                if (this.iconView != null) {
                    this.iconView.setVisibility(View.VISIBLE);
                }

                if (this.descView != null) {
                    this.descView.setVisibility(View.VISIBLE);
                }

                if (this.reloadButton != null) {
                    this.reloadButton.setVisibility(View.VISIBLE);
                }

                if (this.descView != null) {
                    this.descView.setText(this.loadFailedTextRes);
                }

                if (this.iconView != null) {
                    this.iconView.setImageResource(0);
                }

                if (this.iconView != null) {
                    this.iconView.setBackgroundResource(this.errorIconRes);
                }
                break;
            case 4:
                this.setVisibility(View.VISIBLE);
                if (this.progressBar != null) {
                    this.progressBar.setVisibility(View.GONE);
                }

                if (this.progressBar != null) {
                    this.progressBar.hide();
                }

                if (this.iconView != null) {
                    this.iconView.setVisibility(View.VISIBLE);
                }

                if (this.descView != null) {
                    this.descView.setVisibility(View.VISIBLE);
                }

                if (this.reloadButton != null) {
                    this.reloadButton.setVisibility(View.VISIBLE);
                }

                if (this.descView != null) {
                    this.descView.setText(this.noNetworkTextRes);
                }

                if (this.iconView != null) {
                    // The no-network icon goes in the image slot, so the background set by
                    // ordinals 1–3 is cleared first to keep the two from stacking.
                    this.iconView.setBackgroundResource(0);
                }

                if (this.iconView != null) {
                    this.iconView.setImageResource(this.noNetIconRes);
                }

                if (this.iconView != null) {
                    // FIT_CENTER stays in place after leaving this state, because no other state
                    // resets the scale type.
                    this.iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                break;
            case 5:
                if (this.progressBar != null) {
                    // Only the spinner and the whole layout are hidden here. The children keep
                    // their last visibility and content, and any later state restyles them.
                    this.progressBar.hide();
                }

                this.setVisibility(View.GONE);
                break;
            case 6:
                this.setVisibility(View.VISIBLE);
                if (this.progressBar != null) {
                    this.progressBar.setVisibility(View.GONE);
                }

                if (this.progressBar != null) {
                    this.progressBar.hide();
                }

                if (this.iconView != null) {
                    this.iconView.setVisibility(View.VISIBLE);
                }

                if (this.descView != null) {
                    this.descView.setVisibility(View.VISIBLE);
                }

                // Custom text and icon are tested differently: text counts as set when non-zero,
                // the icon only when positive. Unset text clears the description to an empty
                // string, and an unset icon clears the image.
                if (this.customTextRes != 0) {
                    if (this.descView != null) {
                        this.descView.setText(this.customTextRes);
                    }
                } else if (this.descView != null) {
                    this.descView.setText("");
                }

                if (this.iconView != null) {
                    this.iconView.setBackgroundResource(0);
                }

                if (this.customIconRes > 0) {
                    if (this.iconView != null) {
                        this.iconView.setImageResource(this.customIconRes);
                    }
                } else if (this.iconView != null) {
                    this.iconView.setImageResource(0);
                }

                // Only this state reads showReloadButton. Ordinals 1, 3 and 4 show reload
                // unconditionally, and 2 hides it.
                if (this.showReloadButton) {
                    if (this.reloadButton != null) {
                        this.reloadButton.setVisibility(View.VISIBLE);
                    }
                } else if (this.reloadButton != null) {
                    this.reloadButton.setVisibility(View.GONE);
                }
                break;
            default:
                // An ordinal outside 0–6 is logged and returns early, leaving both the children
                // and currentState unchanged.
                Logger2.unexpectedState();
                return;
        }

        // Recorded only after the children are updated, so getCurrentState reports the last state
        // actually applied.
        this.currentState = state;
    }

    public ExceptionLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.currentState = LoadState.DATA;
        // Attributes are read by index into ExceptionLayoutAttrs.EXCEPTION_LAYOUT, so these
        // indices must match that array's order. Every value is copied out before recycle, since
        // the TypedArray must not be read after it is recycled.
        TypedArray array = context.obtainStyledAttributes(attrs, ExceptionLayoutAttrs.EXCEPTION_LAYOUT, 0, 0);
        this.errorIconRes = array.getResourceId(9, R.drawable.icon_g_error);
        this.emptyIconRes = array.getResourceId(8, R.drawable.icon_g_empty);
        this.noNetIconRes = array.getResourceId(12, R.drawable.icon_g_no_net);
        this.customIconRes = array.getResourceId(10, 0);
        int iconSetWidth = array.getDimensionPixelSize(13, 0);
        int iconSetHeight = array.getDimensionPixelSize(11, 0);
        this.noDataTextRes = array.getResourceId(1, R.string.no_data);
        this.loadFailedTextRes = array.getResourceId(2, R.string.load_failed);
        this.noNetworkTextRes = array.getResourceId(4, R.string.no_network);
        this.customTextRes = array.getResourceId(3, 0);
        this.showReloadButton = array.getBoolean(7, false);
        boolean progressGravityCenter = array.getBoolean(0, false);
        // Text colour and size default to app resources, so they are non-zero unless a caller sets
        // zero explicitly, and the guards below then apply them.
        int descColorSet = array.getColor(5, ContextCompat.getColor(context, R.color.exception_text_grey_color));
        int descSizeSet = array.getDimensionPixelSize(6, this.getResources().getDimensionPixelSize(R.dimen.exception_text_size));
        CharSequence buttonText = array.getText(16);
        // Defaults to -1, which has all bits set and as an ARGB colour is opaque white. Being
        // non-zero, it is applied unless the attribute is set to 0.
        int buttonTextColorSet = array.getColor(17, -1);
        int buttonTextSizeSet = array.getDimensionPixelSize(18, this.getResources().getDimensionPixelSize(R.dimen.exception_text_size));
        int buttonBackgroundSet = array.getResourceId(14, 0);
        int reloadMarginTop = array.getDimensionPixelSize(15, this.getResources().getDimensionPixelSize(R.dimen.exception_retry_margin_top));
        array.recycle();
        // Inflating with this view as root attaches the layout's views as children, which is why
        // the findViewById lookups right after can find them.
        LayoutInflater.from(context).inflate(R.layout.view_exception_layout, this);
        this.reloadButton = (TextView) this.findViewById(R.id.tv_reload);
        this.progressBar = (CircleProgressBar) this.findViewById(R.id.refresh_layout);
        this.iconView = (ImageView) this.findViewById(R.id.img_icon);
        this.descView = (TextView) this.findViewById(R.id.tv_desc);
        if (this.reloadButton != null) {
            // This class is the reload click listener, and onClick forwards each click to
            // reloadOnclickListener.
            this.reloadButton.setOnClickListener((OnClickListener) this);
        }

        // The icon size is overridden only when both width and height are given; one alone is
        // ignored. The params are changed in place, with no setLayoutParams call.
        if (iconSetWidth != 0 && iconSetHeight != 0) {
            if (this.iconView != null) {
                ViewGroup.LayoutParams params = this.iconView.getLayoutParams();
                if (params != null) {
                    params.width = iconSetWidth;
                }
            }

            if (this.iconView != null) {
                ViewGroup.LayoutParams params = this.iconView.getLayoutParams();
                if (params != null) {
                    params.height = iconSetHeight;
                }
            }
        }

        if (descColorSet != 0 && this.descView != null) {
            this.descView.setTextColor(descColorSet);
        }

        if (descSizeSet != 0 && this.descView != null) {
            this.descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descSizeSet);
        }

        if (buttonText != null && this.reloadButton != null) {
            this.reloadButton.setText(buttonText);
        }

        if (buttonTextColorSet != 0 && this.reloadButton != null) {
            this.reloadButton.setTextColor(buttonTextColorSet);
        }

        if (buttonTextSizeSet != 0 && this.reloadButton != null) {
            this.reloadButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSizeSet);
        }

        if (buttonBackgroundSet != 0 && this.reloadButton != null) {
            this.reloadButton.setBackgroundResource(buttonBackgroundSet);
        }

        ViewGroup.LayoutParams layoutParams;
        if (reloadMarginTop != 0 && this.reloadButton != null) {
            layoutParams = this.reloadButton.getLayoutParams();
            // The top margin is applied only when the reload child has LinearLayout params; any
            // other params type is left as it is.
            if (layoutParams != null && layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).topMargin = reloadMarginTop;
            }
        }

        // LayoutParams here resolves to FrameLayout's, so the spinner is centred and its top
        // margin cleared only when it has FrameLayout params.
        if (progressGravityCenter && this.progressBar != null) {
            layoutParams = this.progressBar.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof LayoutParams) {
                ((LayoutParams) layoutParams).gravity = Gravity.CENTER;
                ((LayoutParams) layoutParams).topMargin = 0;
            }
        }
    }
}
