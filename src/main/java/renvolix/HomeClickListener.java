/*
 * Click listener that, for every mode value, calls onProClick on the given home view.
 */
package renvolix;

import android.view.View;

import com.garrilia.story.widget.HomeProVIew;

public final class HomeClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeProVIew homeView;

    public HomeClickListener(HomeProVIew homeProVIew, int i) {
        this.mode = i;
        this.homeView = homeProVIew;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // All three branches do the same thing, so the mode does not change behaviour.
        switch (this.mode) {
            case 0: {
                int state = HomeProVIew.sourceType;
                this.homeView.onProClick();
                return;
            }
            case 1: {
                int state = HomeProVIew.sourceType;
                this.homeView.onProClick();
                return;
            }
            default: {
                int state = HomeProVIew.sourceType;
                this.homeView.onProClick();
                return;
            }
        }
    }
}
