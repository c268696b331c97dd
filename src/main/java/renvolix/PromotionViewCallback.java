package renvolix;

import android.graphics.Paint;
import android.view.View;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.DialogRandomVipPromotionsBinding;
import com.garrilia.story.dialog.RandomVipPromotionsDialog;
import com.garrilia.story.widget.PromotionVipView;

import kotlin.Unit;

/**
 * The random promotion dialog's callbacks on its rolling discount view. Kind 0 (time ran out
 * before the discount landed) rolls again and queries the products again, as the dialog's
 * retry does; kind 1 (the roll finished) shows the discounted and the old price, as the
 * discount dialog's updatePriceText does, and lets back close the dialog.
 */
public final class PromotionViewCallback implements ZeroArgFunction<Unit> {
    public final RandomVipPromotionsDialog dialog;
    public final int kind;

    public PromotionViewCallback(RandomVipPromotionsDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        DialogRandomVipPromotionsBinding binding = dialog.getBinding19();
        if (kind == 0) {
            PromotionVipView vipView = binding.promotionView;
            if (vipView.recyclerView != null) {
                vipView.recyclerView.smoothScrollToPosition(Integer.MAX_VALUE - 1);
            }
            vipView.startTime = System.currentTimeMillis();
            vipView.handler.sendEmptyMessageDelayed(1, 500L);
            dialog.requestProducts();
            return Unit.INSTANCE;
        }
        ProductDetailInfo primary = BillingUtils.buildOfferDetails(dialog.getPrimaryProduct());
        ProductDetailInfo secondary = BillingUtils.buildOfferDetails(dialog.getSecondaryProduct());
        int title = BillingSkus.isYearlyOrTemplateSku(JavaNetCookies.text) ? R.string.txt_discount_year : R.string.txt_pro_each_month;
        binding.tvDiscountPrice.setText(dialog.getString(title, primary == null ? null : primary.formattedPrice));
        binding.tvOldPrice.setText(secondary == null ? null : secondary.formattedPrice);
        binding.tvOldPrice.getPaint().setFlags(binding.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.tvDiscountPrice.setVisibility(View.VISIBLE);
        binding.tvOldPrice.setVisibility(View.VISIBLE);
        binding.tvTitle1.setVisibility(View.VISIBLE);
        dialog.setDismissOnBack(true);
        return Unit.INSTANCE;
    }
}
