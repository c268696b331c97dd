/*
 * Bottom popup whose content is inflated from the common_dialog layout. It keeps references to its
 * title, message, two button and divider views, plus the texts meant for them.
 */
package renvolix;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garrilia.story.android.R;

public final class CommonDialog2 extends BottomPopupHost {
    public TextView titleView;
    public TextView messageView;
    public TextView negativeButton;
    public TextView positiveButton;
    public View divider;
    public String negativeText;
    public String positiveText;
    public String title;
    public String message;

    @Override
    public int getImplLayoutId() {
        return R.layout.common_dialog;
    }

    public CommonDialog2(Context context) {
        super(context);
    }
}
