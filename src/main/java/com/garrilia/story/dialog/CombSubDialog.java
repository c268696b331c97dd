/*
 * Shows a full-screen dialog that offers a bundle of yearly subscription SKUs. onViewCreated reads
 * "type" and "from" from the arguments and builds the SKU list. Type 0 restyles the layout as a
 * buy-now offer and lists every yearly template SKU; any other type lists only the yearly SKUs
 * found in the stored "sb_pro" string. An empty list dismisses the dialog at once. One SKU shows a
 * single-item layout, and two or more fill a two-column grid with a gutter. The back key dismisses
 * the dialog, touching outside does not, and show() falls back to a state-loss commit when the
 * normal show throws IllegalStateException.
 */
package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.DialogCombSubBinding;
import com.garrilia.story.widget.dialog.BaseDialogFragment;

import renvolix.DialogCombSubBinder;
import renvolix.StoryHelper;
import renvolix.PropertyReference;
import renvolix.AppHolder;
import renvolix.ServiceDispatcher;
import renvolix.StringUtils;
import renvolix.FragmentField;
import renvolix.BillingSkus;
import renvolix.BillingPrefs;
import renvolix.ViewBindingDelegate;
import renvolix.DensityUtils;
import renvolix.DialogClickListener3;

import java.util.ArrayList;

/**
 * 订阅组合弹窗
 * type:
 * 0:展示全部套餐
 * 其他:只展示 sb_pro 中包含的套餐
 */
public final class CombSubDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    /**
     * Property descriptor passed to bindingProperty.getValue; index 0 describes the binding
     * property that getBinding10 reads.
     */
    public static final FragmentField[] delegateProperties;
    public static final ServiceDispatcher serviceDispatcher;
    static {
        delegateProperties = new FragmentField[]{new PropertyReference(CombSubDialog.class, "binding", "getBinding()Lcom/garrilia/story/android/databinding/DialogCombSubBinding;")};
        serviceDispatcher = new ServiceDispatcher(14);
    }
    /**
     * Supplies the view binding read by getBinding10, built through DialogCombSubBinder for this
     * fragment.
     */
    public final ViewBindingDelegate bindingProperty;
    /**
     * 0 selects the buy-now styling with all yearly template SKUs; any other value filters by the
     * stored "sb_pro" string. It is set in onViewCreated and handed to the grid adapter.
     */
    public int type;
    /**
     * Stays null when there are no arguments or the "from" key is absent.
     */
    public String from;
    public CombSubDialog() {
        bindingProperty = new ViewBindingDelegate(this, DialogCombSubBinder.INSTANCE);
    }
    public final DialogCombSubBinding getBinding10() {
        return (DialogCombSubBinding) bindingProperty.getValue(this, delegateProperties[0]);
    }
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, so the dialog has no title bar and uses the
        // full-screen theme.
        setStyle(1, R.style.FragmentDialogFullScreen);
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup view, Bundle bundle) {
        // attachToRoot is false because the dialog framework attaches the returned view itself.
        View view2 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_comb_sub, view, false);
        return view2;
    }
    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. Returning true consumes it so the default cancel
        // does not also run. Other keys return false and keep their default handling.
        if (i == 4) {
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // getDialog is null when the fragment is not shown as a dialog, hence the null checks
        // before each setup call.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(this);
        }
        Dialog dialog1 = getDialog();
        if (dialog1 != null) {
            // Taps outside the content no longer dismiss the dialog.
            dialog1.setCanceledOnTouchOutside(false);
        }
        Bundle arguments = this.getArguments();
        int typeArg;
        if (arguments != null) {
            // getInt returns 0 for a missing key, the same as the no-arguments branch, so either
            // case falls back to type 0.
            typeArg = arguments.getInt("type");
        } else {
            typeArg = 0;
        }
        this.type = typeArg;
        Bundle arguments1 = this.getArguments();
        String fromArg;
        if (arguments1 != null) {
            fromArg = arguments1.getString("from");
        } else {
            fromArg = null;
        }
        this.from = fromArg;
        ArrayList<String> list = new ArrayList<>();
        if (type == 0) {
            // Type 0 rewrites the button label, benefit text, text colour, background and tip
            // image of the shared layout, so the other type keeps the layout's own values.
            getBinding10().buyButton.setText(com.garrilia.story.android.R.string.buy_now);
            getBinding10().benefitText.setText(com.garrilia.story.android.R.string.comb_sub_have_show_benefit);
            getBinding10().benefitText.setTextColor(Color.parseColor("#ffffff"));
            getBinding10().contentLayout.setBackgroundResource(R.drawable.bg_round16_solid_38146d);
            getBinding10().tipImage.setImageResource(com.garrilia.story.android.R.drawable.ic_comb_sub_benefit_tip);
            ViewGroup.LayoutParams layoutParams = getBinding10().benefitText.getLayoutParams();
            // The cast requires benefitText's parent to be a LinearLayout; any other parent throws
            // ClassCastException here.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)layoutParams;
            linearParams.topMargin = DensityUtils.dpToPx(40.0F);
            list.addAll(BillingSkus.yearlyTemplateSkus);
        } else {
            // Keeps only the yearly SKUs found in the stored "sb_pro" string. The result follows
            // the order of yearlyTemplateSkus, not the order in the stored string.
            String subscribedSkus = BillingPrefs.getStringPref(AppHolder.holder.context, "sb_pro");
            // If the stored string names none of these SKUs, the list stays empty and the dialog
            // dismisses below.
            ArrayList skuList = BillingSkus.yearlyTemplateSkus;
            int size = skuList.size();
            for(int index = 0; index < size; ++index) {
                String sku = (String) skuList.get(index);
                if (StringUtils.contains(subscribedSkus, sku, false)) {
                    list.add(sku);
                }
            }
        }
        // On an empty list nothing is bound; no click listeners are attached before dismissal.
        if (list.isEmpty()) {
            this.dismissAllowingStateLoss();
        } else {
            // The integer picks the action inside DialogClickListener3: 0 is bound to the buy
            // button and 1 to the close button.
            getBinding10().buyButton.setOnClickListener(new DialogClickListener3(this, 0));
            getBinding10().closeButton.setOnClickListener(new DialogClickListener3(this, 1));
            // With exactly one SKU the grid is hidden, and the sell-point text and icon are looked
            // up from that SKU.
            if (list.size() == 1) {
                getBinding10().recyclerView.setVisibility(View.GONE);
                getBinding10().singleItemLayout.setVisibility(View.VISIBLE);
                getBinding10().sellPointText.setText(StoryHelper.getSubsSellPointRes((String)list.get(0)));
                getBinding10().iconImage.setImageResource(StoryHelper.getSubsIconRes((String)list.get(0)));
            } else {
                // dataList is cleared and refilled before setAdapter, so the grid binds the whole
                // list on its first layout.
                SubCombDialogAdapter adapter = new SubCombDialogAdapter(type);
                ArrayList items = adapter.dataList;
                items.clear();
                items.addAll(list);
                adapter.notifyDataSetChanged();
                RecyclerView recyclerView = getBinding10().recyclerView;
                recyclerView.setAdapter(adapter);
                // A span count of 2 puts positions 0, 2, 4 in the left column and 1, 3, 5 in the
                // right, which matches the odd-position test in the decoration.
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
                // 10 dp is converted to pixels once and used as the gap for every right-column
                // item.
                int spacing = DensityUtils.dpToPx(10.0F);
                CombSubDialog$onViewCreated$5$1 decoration = new CombSubDialog$onViewCreated$5$1(spacing);
                // Each call adds another decoration, so this relies on onViewCreated running once
                // for each new RecyclerView.
                recyclerView.addItemDecoration(decoration);
            }
        }
    }

    @Override
    public final void show(FragmentManager fragmentManager, String tag) {
        // An already added fragment cannot be added again, so a repeated show is ignored.
        if (isAdded()) {
            return;
        }
        try {
            super.show(fragmentManager, tag);
        } catch (IllegalStateException e) {
            // super.show commits normally and throws IllegalStateException once the host state is
            // saved. In that case the add is redone with commitAllowingStateLoss, unless the
            // manager is already destroyed.
            if (!fragmentManager.isDestroyed()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }
}
