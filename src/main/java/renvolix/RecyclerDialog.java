/*
 * Dialog that holds a RecyclerView, its NationCodeAdapter and a pending CountryCode. show clears
 * the pending value only after the dialog has been displayed.
 */
package renvolix;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerDialog extends Dialog {
    public RecyclerView recyclerView;
    public NationCodeAdapter adapter;
    public CountryCode pendingRequest;

    @Override
    public final void show() {
        super.show();
        this.pendingRequest = null;
    }

    public RecyclerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
