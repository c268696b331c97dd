/*
 * Handles a click on one of two subscription options in GuideFirstSubFragment, with mode choosing
 * which: 0 selects the yearly option and any other value the monthly one. Each click stores the
 * choice in the fragment's monthSelected, marks one layout selected and clears the other. It also
 * shows the hint only for the yearly choice and rewrites the instructions text with the plan's
 * price and the matching time unit.
 */
package renvolix;

import android.view.View;
import android.widget.TextView;

import com.garrilia.story.android.R;
import com.garrilia.story.guide.GuideFirstSubFragment;

public final class GuideSubscriptionClickListener implements View.OnClickListener {
    public final int mode;

    public final GuideFirstSubFragment fragment;
    public final View yearLayout;
    public final View monthLayout;
    public final TextView hintView;
    public final ProductDetailInfo plan;

    public GuideSubscriptionClickListener(GuideFirstSubFragment guideFirstSubFragment, View linearLayout, View linearLayout2, TextView textView, ProductDetailInfo productDetailInfo, int mode) {
        this.mode = mode;
        this.fragment = guideFirstSubFragment;
        this.yearLayout = linearLayout;
        this.monthLayout = linearLayout2;
        this.hintView = textView;
        this.plan = productDetailInfo;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 uses yearLayout without a null check, and the other mode does the same with
        // monthLayout, so the layout for the chosen option must be non-null.
        switch (this.mode) {
            case 0:
                GuideFirstSubFragment guideFragment = this.fragment;
                guideFragment.monthSelected = false;
                this.yearLayout.setSelected(true);
                View linearLayout = this.monthLayout;
                if (linearLayout != null) {
                    linearLayout.setSelected(guideFragment.monthSelected);
                }
                TextView hintTextView = this.hintView;
                if (hintTextView != null) {
                    // Visibility 4 is INVISIBLE and 0 is VISIBLE, so the hint keeps its space in
                    // the layout while hidden.
                    hintTextView.setVisibility(guideFragment.monthSelected ? 4 : 0);
                }
                // The year unit fills two format arguments; a null plan passes null as the price.
                guideFragment.getBinding().tvInstructions.setText(guideFragment.getString(R.string.commodity_subscription_instructions1, new Object[]{this.plan != null ? this.plan.formattedPrice : null, guideFragment.getString(R.string.time_unit_year), guideFragment.getString(R.string.time_unit_year)}));
                return;
            default:
                final GuideFirstSubFragment guideFragment2 = this.fragment;
                guideFragment2.monthSelected = true;
                View linearLayout2 = this.yearLayout;
                if (linearLayout2 != null) {
                    linearLayout2.setSelected(false);
                }
                this.monthLayout.setSelected(guideFragment2.monthSelected);
                TextView hintTextView2 = this.hintView;
                if (hintTextView2 != null) {
                    hintTextView2.setVisibility(guideFragment2.monthSelected ? 4 : 0);
                }
                guideFragment2.getBinding().tvInstructions.setText(guideFragment2.getString(R.string.commodity_subscription_instructions1, new Object[]{this.plan != null ? this.plan.formattedPrice : null, guideFragment2.getString(R.string.time_unit_month), guideFragment2.getString(R.string.time_unit_month)}));
                return;
        }
    }
}
