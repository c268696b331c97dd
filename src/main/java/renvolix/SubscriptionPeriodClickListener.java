/*
 * Click handler for the two subscription period options on a guide screen: monthly when periodType
 * is 0, yearly for any other value. Each click records the choice in the fragment's monthSelected
 * flag, sets the selected state of both option layouts and the secondary label from that flag,
 * shows or hides the primary view, and rewrites the price and instructions text with the matching
 * time unit. The flag is written first and read back afterwards, so the views follow it.
 */
package renvolix;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrilia.story.android.R;
import com.garrilia.story.guide.GuideFirstSubFragment;

public final class SubscriptionPeriodClickListener implements View.OnClickListener {
    /**
     * Only 0 selects the month branch.
     */
    public final int periodType;
    public final GuideFirstSubFragment fragment;
    public final TextView primaryView;
    public final ConstraintLayout layoutA;
    public final ConstraintLayout layoutB;
    public final TextView secondaryView;
    public final String priceText;
    public final ProductDetailInfo commodity;

    public SubscriptionPeriodClickListener(final GuideFirstSubFragment fragment,
                                           final TextView primaryView,
                                           final ConstraintLayout layoutA,
                                           final ConstraintLayout layoutB,
                                           final TextView secondaryView,
                                           final String priceText,
                                           final ProductDetailInfo commodity, int i) {
        this.periodType = i;
        this.fragment = fragment;
        this.primaryView = primaryView;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.secondaryView = secondaryView;
        this.priceText = priceText;
        this.commodity = commodity;
    }

    public final void onClick(final View view) {
        switch (this.periodType) {
            case 0: {
                this.fragment.monthSelected = true;
                // 4 is View.INVISIBLE: the primary view is hidden but keeps its space.
                this.primaryView.setVisibility(4);
                boolean selected = this.fragment.monthSelected;
                final ConstraintLayout layoutA = this.layoutA;
                // The month branch requires layoutA to be non-null, while layoutB and
                // secondaryView may be null; the year branch instead requires layoutB.
                layoutA.setSelected(selected);
                final View layoutB = this.layoutB;
                if (layoutB != null) {
                    layoutB.setSelected(!this.fragment.monthSelected);
                }
                final TextView secondaryView = this.secondaryView;
                if (secondaryView != null) {
                    secondaryView.setSelected(!this.fragment.monthSelected);
                }
                final TextView priceLabel = fragment.getBinding().tvPriceDesc;
                // Example: a priceText of "9.99" becomes "9.99/" followed by the month unit
                // string.
                String text = this.priceText + '/' + this.fragment.getString(R.string.time_unit_month);
                priceLabel.setText(text);
                final TextView instructionsLabel = fragment.getBinding().tvInstructions;
                // The instructions use the commodity's formatted price, not priceText, and pass
                // the unit twice; a null commodity passes null as the price.
                String string = this.fragment.getString(R.string.commodity_subscription_instructions1, commodity != null ? this.commodity.formattedPrice : null, this.fragment.getString(R.string.time_unit_month), this.fragment.getString(R.string.time_unit_month));
                instructionsLabel.setText(string);
                return;
            }
            default: {
                this.fragment.monthSelected = false;
                // 0 is View.VISIBLE, showing the primary view again for the yearly option.
                this.primaryView.setVisibility(0);
                final View layoutA = this.layoutA;
                if (layoutA != null) {
                    layoutA.setSelected(this.fragment.monthSelected);
                }
                final View layoutB = this.layoutB;
                // Trace: the flag was just set false, so this local turns false below and
                // secondaryView is set selected, the same as layoutB.
                boolean monthSelected = true;
                boolean yearSelected = !this.fragment.monthSelected;
                layoutB.setSelected(yearSelected);
                final TextView secondaryView = this.secondaryView;
                if (secondaryView != null) {
                    final GuideFirstSubFragment fragment = this.fragment;
                    if (!fragment.monthSelected) {
                        monthSelected = false;
                    }
                    secondaryView.setSelected(!monthSelected);
                }
                final TextView priceLabel = fragment.getBinding().tvPriceDesc;
                String text = this.priceText + '/' + this.fragment.getString(R.string.time_unit_year);
                priceLabel.setText(text);
                final TextView instructionsLabel = fragment.getBinding().tvInstructions;
                String string = this.fragment.getString(R.string.commodity_subscription_instructions1, commodity != null ? this.commodity.formattedPrice : null, this.fragment.getString(R.string.time_unit_year), this.fragment.getString(R.string.time_unit_year));
                instructionsLabel.setText(string);
                return;
            }
        }
    }
}
