package renvolix;

import com.google.android.material.tabs.TabLayout;
import com.veltatix.myvideo.view.MYMultiBottomView;
import com.veltatix.myvideo.view.TabSelectedRunnable;

public final class MultiBottomTabListener implements TabLayout.b {
    public final MYMultiBottomView view;

    public MultiBottomTabListener(MYMultiBottomView view) {
        this.view = view;
    }

    @Override
    public final void a(TabItem tab) {
        view.viewPager.setCurrentItem(tab.position);
        view.contentText.setText(tab.text);
        // Posted, so it runs on a later pass of the UI thread, after the page and text changes
        // above.
        view.post(new TabSelectedRunnable(this));
        // The keyboard is hidden only for tabs after the first; position 0 leaves it as it is.
        if (tab.position > 0) {
            CommonUtils2.hideKeyboard(view.captionInput);
        }

    }
}
