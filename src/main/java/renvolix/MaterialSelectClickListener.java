package renvolix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.veltatix.myvideo.activity.MaterialSelectActivity;

/**
 * The three-tab picker's title bar: variant 0 is the back button, which closes the picker; variant
 * 1 is the start edit button, which returns the picked items as "bundle.data" and closes it, and
 * does nothing while no item is picked.
 */
public final class MaterialSelectClickListener implements View.OnClickListener {
    public final MaterialSelectActivity activity;
    public final int variant;

    public MaterialSelectClickListener(MaterialSelectActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        if (variant == 0) {
            activity.finish();
            return;
        }
        if (activity.results.isEmpty()) {
            return;
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra("bundle.data", activity.results);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
