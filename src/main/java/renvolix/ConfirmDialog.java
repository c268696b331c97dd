/*
 * A dialog that shows a confirmation layout, cannot be cancelled and sends taps on its two buttons
 * to a DialogClickListener. The agree button gets code 0 and the other button gets code 1.
 */
package renvolix;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.garrilia.story.android.R;

public final class ConfirmDialog extends Dialog {
    public ItemSelectListener listener;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_confim_layout);
        // Outside touches and the back key are both turned off, so the user leaves the dialog only
        // by tapping one of its buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView agreeButton = findViewById(R.id.agreeButton);
        TextView notUsedButton = findViewById(R.id.notUsedButton);
        agreeButton.setOnClickListener(new DialogClickListener(this, 0));
        notUsedButton.setOnClickListener(new DialogClickListener(this, 1));
    }

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
