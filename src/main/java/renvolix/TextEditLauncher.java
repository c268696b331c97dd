/*
 * Acts on a TextLayoutItem in one of two ways depending on kind. Kind 0 passes the item to the
 * callback held in source.second when one is set. Any other kind, when source.first is an
 * Activity, opens TextEditActivity for result with request code 103 and the layout's text as the
 * "data" extra. It returns Unit in every case.
 */
package renvolix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garrilia.story.activity.TextEditActivity;
import kotlin.Unit;

public final class TextEditLauncher implements ParamFunction {
    public final int kind;
    public final EditTextHelper source;

    public TextEditLauncher(EditTextHelper multiRoleHolder, int kind) {
        this.kind = kind;
        this.source = multiRoleHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        EditTextHelper multiRoleHolder = this.source;
        TextLayoutItem textLayoutItem = (TextLayoutItem) obj;
        switch (kind) {
            case 0:
                BottomAreaCallback bottomAreaCallback = (BottomAreaCallback) multiRoleHolder.second;
                if (bottomAreaCallback != null) {
                    bottomAreaCallback.invoke(textLayoutItem);
                }
                return Unit.INSTANCE;
            default:
                Context context = (Context) multiRoleHolder.first;
                // A context that is not an Activity makes this branch a no-op.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    CharSequence text = textLayoutItem.getLayout().getText();
                    // Null text becomes "", so the extra is never null.
                    String charSequence = text != null ? text.toString() : null;
                    if (charSequence == null) {
                        charSequence = "";
                    }
                    Intent intent = new Intent(activity, TextEditActivity.class);
                    intent.putExtra("data", charSequence);
                    activity.startActivityForResult(intent, 103);
                }
                return Unit.INSTANCE;
        }
    }
}
