/*
 * Activity whose view is a standard NjordBrowserView; BaseBrowser handles loading and the
 * lifecycle.
 */
package org.n.activity;

public class ActivityBrowserImp extends BaseBrowser {
    public final static int INITIAL_STATE = 0;

    public ActivityBrowserImp() {
        webLifecycleEnabled = false;
    }

    @Override
    public final NjordBrowserView createBrowserView() {
        browserView = new NjordBrowserView(this);
        return browserView;
    }
}
