package renvolix;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.garrilia.story.android.R;

/**
 * The two buttons of the text edit screen: kind 0 closes it, kind 1 returns the typed text of
 * edit_text in the "data" extra with RESULT_OK and closes it.
 */
public final class TextEditClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public TextEditClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            Editable editable = ((EditText) activity.findViewById(R.id.edit_text)).getText();
            String text = editable == null ? "" : editable.toString();
            Intent result = new Intent();
            result.putExtra("data", text);
            activity.setResult(-1, result);
        }
        activity.finish();
    }
}
