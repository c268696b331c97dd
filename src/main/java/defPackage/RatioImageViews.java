package defPackage;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.widget.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RatioImageViews extends AppCompatImageView {
    public Map<Integer, View> viewCache = (Map)new LinkedHashMap();
    private float ratio;

    public RatioImageViews(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    }

    public RatioImageViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioImageViews);
        Intrinsics.checkNotNullExpressionValue(array, StringDecoder.decode(""));
        this.ratio = array.getFloat(R.styleable.RatioImageViews_wh_ratio, 0.0f);
        array.recycle();
    }

    public RatioImageViews(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    // With a positive ratio the height is derived from the measured width
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, this.ratio > 0.0f ? MeasureSpec.makeMeasureSpec((int)((float)MeasureSpec.getSize((int)widthMeasureSpec) / this.ratio), (int)0x40000000) : heightMeasureSpec);
    }

}
