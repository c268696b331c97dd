/*
 * Click handler for a template fragment whose behavior is picked by action. Actions 0, 1 and 2 all
 * follow the same path: they take the story at the fragment's current position and call
 * useTemplate unless the click throttle's requestPermissions call with 1000 returns true. Any
 * other action opens the subscription flow with "free_pro" and 12, but only if the fragment still
 * has an activity.
 */
package renvolix;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garrilia.story.bean.Story;
import com.garrilia.story.fragment.TTFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int action;
    public final TTFragment fragment;
    public FragmentClickListener(TTFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int action = this.action;
        TTFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // Without an adapter there is no story to read, so the click is dropped.
                if (fragment.getAdapter() == null)
                    break;
                Story story = (Story) fragment.getAdapter().getItem(fragment.getPosition());
                // A null item at the current position also drops the click.
                if (story == null)
                    break;
                // A true result from requestPermissions with 1000 ends the click without using the template.
                if (fragment.getClickThrottle().requestPermissions(fragment, 1000))
                    break;
                fragment.useTemplate(story);
                break;
            }
            // Same steps and the same 1000 argument as action 0.
            case 1: {
                if (fragment.getAdapter() == null)
                    break;
                Story story = (Story) fragment.getAdapter().getItem(fragment.getPosition());
                if (story == null)
                    break;
                if (fragment.getClickThrottle().requestPermissions(fragment, 1000))
                    break;
                fragment.useTemplate(story);
                break;
            }
            case 2: {
                if (fragment.getAdapter() == null)
                    break;
                Story story = (Story) fragment.getAdapter().getItem(fragment.getPosition());
                if (story == null)
                    break;
                if (fragment.getClickThrottle().requestPermissions(fragment, 1000))
                    break;
                fragment.useTemplate(story);
                break;
            }
            default: {
                FragmentActivity activity = fragment.getActivity();
                // getActivity returns null once the fragment is detached, and in that case the
                // subscription screen is not started.
                if (activity == null)
                    return;
                ServiceDispatcher.startSubscriptionWithFlag(activity, "free_pro", null, 12);
                return;
            }
        }
    }
}
