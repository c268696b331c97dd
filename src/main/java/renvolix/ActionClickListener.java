/*
 * Routes a view click to one of several handlers, chosen by the action code given at construction.
 * Each handler casts target and payload to the types its branch expects. Code 0 reports a list
 * item click, 1 moves the selection in a mask editor, and 3 stores a chosen country code and
 * dismisses its dialog. Code 4 sends the negative button to an update dialog's listener, and any
 * other code sends the positive button and then dismisses the dialog. A code paired with the wrong
 * objects fails with ClassCastException when the view is clicked.
 */
package renvolix;

import android.app.Dialog;
import android.view.View;

import com.veltatix.engine.bean.MaskInfoData;
import com.veltatix.myvideo.adapter.MaskAdapter;
import com.veltatix.myvideo.view.editview.MaskEditView;
import com.veltatix.third.adpater.BaseQuickAdapter;
import com.veltatix.third.adpater.BaseViewHolder;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; codes with no case of their own, such as 2, take the
     * default branch.
     */
    public final int action;
    public final Object target;
    public final Object payload;

    public ActionClickListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                BaseQuickAdapter adapter = (BaseQuickAdapter) this.target;
                BaseViewHolder holder = (BaseViewHolder) this.payload;
                int pos = holder.getAdapterPosition();
                // -1 is RecyclerView's no-position value, seen once the holder is no longer bound,
                // so the click is dropped.
                if (pos == -1) {
                    return;
                }
                adapter.itemClickListener.e(pos);
                return;
            }
            case 1: {
                MaskAdapter adapter = (MaskAdapter) this.target;
                MaskViewHolder holder = (MaskViewHolder) this.payload;
                int pos = holder.getBindingAdapterPosition();
                // Ignores clicks from an unbound holder or from a position past the end of the
                // mask list.
                if (pos == -1 || pos >= adapter.maskList.size()) {
                    return;
                }
                TypedHolder provider = adapter.shapeProvider;
                if (provider == null) {
                    return;
                }
                MaskInfoData item = (MaskInfoData) adapter.maskList.get(pos);
                MaskEditView owner = (MaskEditView) provider.value;
                owner.selectedMask = item;
                // Selection state lives on the owner's adapter, which is read through the owner
                // rather than taken from target.
                MaskAdapter maskAdapter = owner.adapter;
                int old = maskAdapter.selectedPosition;
                // The old row is redrawn first so its highlight can clear; a negative
                // selectedPosition means nothing was selected, and if old equals pos that row is
                // notified twice.
                if (old >= 0) {
                    maskAdapter.notifyItemChanged(old);
                }
                if (pos >= 0 && pos < maskAdapter.maskList.size()) {
                    maskAdapter.selectedPosition = pos;
                    maskAdapter.notifyItemChanged(pos);
                }
                CallbackAdapter2 cb = owner.listener;
                if (cb == null) {
                    return;
                }
                // The listener runs last, after the selection is stored and both rows are redrawn.
                cb.onMetadataLoaded(item, false);
                return;
            }
            case 3: {
                NationCodeAdapter adapter = (NationCodeAdapter) this.target;
                CountryCode code = (CountryCode) this.payload;
                RecyclerDialog dialog = adapter.listener;
                // The choice is stored on the dialog before dismissal so it is already in place
                // while the dialog closes.
                dialog.pendingRequest = code;
                DialogUtils.dismissSafely(dialog);
                return;
            }
            case 4: {
                UpdateDialog dialog = (UpdateDialog) this.target;
                android.content.DialogInterface.OnClickListener listener = (android.content.DialogInterface.OnClickListener) this.payload;
                // -2 is the platform's negative-button code; this branch does not dismiss the
                // dialog.
                listener.onClick(dialog, -2);
                return;
            }
            default: {
                Dialog dialog = (UpdateDialog) this.target;
                android.content.DialogInterface.OnClickListener listener = (android.content.DialogInterface.OnClickListener) this.payload;
                AppContainer receiver = AppContainer.instance;
                receiver.dispatcher.getClass();
                // -1 is the platform's positive-button code; the dialog is dismissed only after
                // the listener returns.
                listener.onClick(dialog, -1);
                receiver.dispatcher.getClass();
                dialog.dismiss();
            }
        }
    }
}
