/*
 * Tab model holding its parent TabLayout, TabView, custom view, text and position. The setters
 * update their field and then call d() on the attached TabView. select passes this tab and true to
 * the parent's l().
 */
package renvolix;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.TabView;

public final class TabItem {
    public TabLayout parent;
    public View customView;
    public CharSequence text;
    public int position;
    public TabView view;

    public final void setText(CharSequence charSequence) {

        // With non-empty text the content description is set before the null check, so view must
        // be non-null in that case.
        if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(charSequence)) {
            this.view.setContentDescription(charSequence);
        }

        this.text = charSequence;
        TabView tabView = this.view;

        if (tabView!= null) {
           tabView.d();
        }
    }

    public final void setCustomView(int resId) {

        // Inflates with the TabView as parent for layout params but without attaching, and view
        // must be non-null.
        this.customView = LayoutInflater.from(this.view.getContext()).inflate(resId, this.view, false);
        TabView tabView = this.view;

        if (tabView!= null) {
           tabView.d();
        }
    }

    public final void select() {

        TabLayout tabLayout = this.parent;

        if (tabLayout!= null) {
           tabLayout.l(this,true);
        } else {
            Logger2.error("Tab not attached to a TabLayout");
        }


    }
}
