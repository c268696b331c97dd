package renvolix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.FragmentSubBootBinding;

/**
 * FragmentSubBootBinding.bind(View) as a typed one-argument function, so that Kotlin's
 * ViewBindingDelegate takes the binding type from it. BINDER is the shared instance.
 */
public final class SubBootBinder implements ParamFunction<View, FragmentSubBootBinding> {
    public static final SubBootBinder BINDER = new SubBootBinder();

    // Looks up each required child in turn; the first missing one is reported by its name.
    @Override
    public final FragmentSubBootBinding invoke(View view) {
        int id = R.id.ll_year_discount;
        LinearLayout llYearDiscount = ViewBindings.findChildViewById(view, id);
        if (llYearDiscount != null) {
            id = R.id.iv_sub_banner;
            ImageView ivSubBanner = ViewBindings.findChildViewById(view, id);
            if (ivSubBanner != null) {
                id = R.id.tv_days_offer;
                TextView tvDaysOffer = ViewBindings.findChildViewById(view, id);
                if (tvDaysOffer != null) {
                    id = R.id.tv_discount_year;
                    TextView tvDiscountYear = ViewBindings.findChildViewById(view, id);
                    if (tvDiscountYear != null) {
                        id = R.id.tv_discount_off;
                        TextView tvDiscountOff = ViewBindings.findChildViewById(view, id);
                        if (tvDiscountOff != null) {
                            return new FragmentSubBootBinding((FrameLayout) view, llYearDiscount, ivSubBanner, tvDaysOffer, tvDiscountYear, tvDiscountOff);
                        }
                    }
                }
            }
        }
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
