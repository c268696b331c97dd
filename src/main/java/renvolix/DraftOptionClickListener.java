/*
 * Handles the "more" click on a draft row by showing a popup of draft options beside that row's
 * more icon. It reads the clicked MyStoryData from the fragment's adapter and finds the row view
 * through the RecyclerView's layout manager. It then builds a PopupHelper through
 * PopupHelperBuilder and stores it on the fragment. Finally it shows the popup window at a
 * horizontal offset that depends on layout direction.
 */
package renvolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.base.adapter.BaseAdapter;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.fragment.DraftTemplateFragment;

/**
 * 更多点击事件
 */
public final class DraftOptionClickListener implements BaseAdapter.OnItemClickListener {

    public final DraftTemplateFragment fragment;

    public DraftOptionClickListener(DraftTemplateFragment draftTemplateFragment) {
        this.fragment = draftTemplateFragment;
    }

    @Override
    public final void onItemClick(int position) {
        DraftTemplateFragment draftTemplateFragment = fragment;
        BaseAdapter baseAdapter = draftTemplateFragment.adapter;
        // Clicks that arrive before the adapter exists, or for a position with no item, do
        // nothing.
        if (baseAdapter == null) {
            return;
        }
        MyStoryData value = (MyStoryData) baseAdapter.getItem(position);
        if (value == null) {
            return;
        }
        ImageView optionMenu = null;
        RecyclerView.LayoutManager layoutManager =
                draftTemplateFragment.getBinding().recyclerView.getLayoutManager();
        if (layoutManager != null) {
            View view = layoutManager.findViewByPosition(position);
            if (view != null) {
                // optionMenu is found only when the row at this position is currently laid out.
                optionMenu = view.findViewById(R.id.iv_more);
            }
        }
        DraftTemplateFragment draftTemplateFragment1 = fragment;
        PopupHelperBuilder builder = new PopupHelperBuilder(draftTemplateFragment1.getContext());
        PopupHelper config = (PopupHelper) builder.helper;
        config.backgroundAlpha = 0.6F;
        config.layoutId = R.layout.guide_view_draft_opt;
        config.contentView = null;
        // The dismiss listener gets the fragment, the item, its position and the value 1.
        config.onDismissListener = new PopupDismissListener(draftTemplateFragment1, value, position, 1);
        config.outsideTouchable = true;
        config.clippingEnabled = false;
        // The helper is kept on the fragment, and the offset code below reads popupWidth from it.
        draftTemplateFragment1.helper = builder.create();
        // The offset starts at 32dp. In RTL it becomes -32dp + 3dp. In LTR it becomes 32dp -
        // (popupWidth + 3dp). For example, at 2px per dp with popupWidth 120: 64 - (120 + 6) =
        // -62px.
        int i = DensityUtils.dpToPx(32F);
        if (CommonUtils8.isRtl()) {
            PopupHelper helper = draftTemplateFragment1.helper;
            if (helper != null) {
                int j = DensityUtils.dpToPx(3F);
                i = -i + j;
            }
        } else {
            PopupHelper helper = draftTemplateFragment1.helper;
            if (helper != null) {
                int k = helper.popupWidth;
                int l = DensityUtils.dpToPx(3F);
                i -= k + l;
            }
        }
        PopupHelper helper = draftTemplateFragment1.helper;
        if (helper == null) return;
        PopupWindow popupWindow = helper.popupWindow;
        if (popupWindow == null) return;
        popupWindow.showAsDropDown(optionMenu, i, 0, 8388611);
    }
}
