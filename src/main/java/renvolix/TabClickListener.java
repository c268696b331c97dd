/*
 * Click handler for the music screen: indices 0 to 2 select a tab and a page, and any other index
 * acts as the back button.
 */
package renvolix;

import android.view.View;

import com.garrilia.story.activity.MusicActivity;

public final class TabClickListener
implements View.OnClickListener {
    public final int tabIndex;
    public final MusicActivity activity;

    public TabClickListener(MusicActivity musicActivity, int n) {
        this.tabIndex = n;
        this.activity = musicActivity;
    }

    @Override
    public final void onClick(View view) {
        MusicActivity activity = this.activity;
        switch (this.tabIndex) {
            case 0: {
                // Flags 2, 4 and 8 go with pages 0, 1 and 2; passing false to setCurrentItem
                // switches pages without the scroll animation.
                activity.updateTabSelection(2);
                activity.getBinding().viewPager.setCurrentItem(0, false);
                return;
            }
            case 1: {
                activity.updateTabSelection(4);
                activity.getBinding().viewPager.setCurrentItem(1, false);
                return;
            }
            case 2: {
                activity.updateTabSelection(8);
                activity.getBinding().viewPager.setCurrentItem(2, false);
                return;
            }
            default: {
                activity.onBackPressed();
                return;
            }
        }
    }
}
