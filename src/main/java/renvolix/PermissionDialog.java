package renvolix;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.garrilia.story.android.R;

/**
 * The web page's permission prompt (geolocation, camera, microphone): a message and two buttons.
 * The positive button answers listener.onConfirmClick, the negative one listener.onCancel; either
 * closes the dialog first. Its views exist once it is shown.
 */
public final class PermissionDialog extends Dialog {
    public TextView message;
    public TextView positiveButton;
    public TextView negativeButton;
    public ConfirmDialogListener listener;

    public PermissionDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tersearch_dialog_web_permission);
        message = findViewById(R.id.search_web_permission_desc);
        positiveButton = findViewById(R.id.search_web_permission_confirm);
        negativeButton = findViewById(R.id.search_web_permission_cancel);
        positiveButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirmClick();
            }
        });
        negativeButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    /** Lays the prompt across the bottom of the screen. */
    public void applyStyle() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
