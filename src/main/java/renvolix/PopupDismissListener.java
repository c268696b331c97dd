package renvolix;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.fragment.DraftTemplateFragment;

/**
 * Kind 0 (an activity): a popup's dismiss listener that gives the activity's window back its full
 * alpha, as PopupHelperBuilder does for a dimmed popup (MakeStoryBottomArea's edit popup).
 * Kind 1: a tap in a draft's options popup (DraftOptionClickListener): rename opens the rename
 * popup, the other entry deletes the draft through the fragment's presenter. The options popup
 * closes either way.
 */
public final class PopupDismissListener implements PopupHelper.ViewClickListener, PopupWindow.OnDismissListener {
    public final Activity activity;
    public final DraftTemplateFragment fragment;
    public final MyStoryData data;
    public final int position;
    public final int kind;

    public PopupDismissListener(Activity activity) {
        this.activity = activity;
        this.fragment = null;
        this.data = null;
        this.position = 0;
        this.kind = 0;
    }

    public PopupDismissListener(DraftTemplateFragment fragment, MyStoryData data, int position, int kind) {
        this.activity = null;
        this.fragment = fragment;
        this.data = data;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = 1.0F;
        activity.getWindow().setAttributes(attributes);
    }

    @Override
    public void onViewClick(PopupHelper helper, View view) {
        helper.popupWindow.dismiss();
        if (view.getId() == R.id.ll_rename) {
            fragment.showRenameDialog(data, position);
            return;
        }
        // Deleting the first draft clears this flag, as the fragment's .java twin does.
        if (position == 0) {
            KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Boolean.FALSE);
        }
        MyStoryDraftPresenter presenter = fragment.presenter;
        if (presenter != null) {
            presenter.deleteStoryData(position, data);
        }
    }
}
