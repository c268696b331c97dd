package renvolix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garrilia.story.android.StringDecoder;
import com.veltatix.myvideo.activity.MaterialSingleSelectActivity;

/**
 * The single picker's title bar: variant 0 is the back button, which closes the picker; variant 1
 * is the next button, which returns the picked item as "bundle.data" and closes it (or, when the
 * picker names a next action, opens that screen with it), and does nothing while no item is picked.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final MaterialSingleSelectActivity activity;
    public final int variant;

    public ActivityClickListener(MaterialSingleSelectActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        if (variant == 0) {
            activity.finish();
            return;
        }
        if (activity.result == null) {
            return;
        }
        if (activity.nextAction != null && !activity.nextAction.isEmpty()) {
            // A picker opened for a next screen (the custom sticker's next.action) opens it with the
            // pick, under the key that screen reads.
            Intent next = new Intent(activity.nextAction).setPackage(activity.getPackageName());
            next.putExtra(StringDecoder.decode(""), activity.result);
            activity.startActivity(next);
            activity.finish();
            return;
        }
        Intent data = new Intent();
        data.putExtra("bundle.data", activity.result);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
