package com.veltatix.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.base.bean.Navigation;
import com.veltatix.base.bean.menu.MenuItemBean;
import com.veltatix.base.view.adapter.NavigationAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The editor's bottom navigation bar: pages of menu items (Navigation), one shown at a time, named
 * by their title resource, with a back button to the page that a page names as its parent. A tap
 * on an item goes to the listener (which may take it over) and opens the page that the item names;
 * each change of page is asked of the listener first, which may handle it itself.
 */
public class NavigationBar extends LinearLayout {
    private static final int COLUMN_COUNT = 5;
    private final Map<Integer, Navigation> navigations = new LinkedHashMap<>();
    private final Map<Integer, MenuItemBean> selectedItems = new LinkedHashMap<>();
    private final ImageView backView;
    private final NavigationAdapter adapter;
    private int[] backIcons = new int[0];
    private Navigation showing;
    private NavigationListener navigationListener;

    /** What the screen does on the bar's item taps and page changes. */
    public abstract static class NavigationListener {
        /** After an item's tap opened its page: the item, the page it was on and the page now shown. */
        protected void onItemChanged(MenuItemBean menuItem, Navigation firstNavigation, Navigation secondNavigation) {
        }

        /** Before the page changes; true when the screen has handled the change itself. */
        protected boolean onSwitchNavigation(int currentMenuId, int nextMenuId) {
            return false;
        }

        /** Before an item's tap is handled; true when the screen has taken it over. */
        protected boolean interceptItemClick(MenuItemBean menuItemBean, int currentTitleId, int newTitleId) {
            return false;
        }

        /** An item's tap; the item whose page then opens, or null for the tapped item's. */
        protected MenuItemBean onItemClick(MenuItemBean menuItem, int currentTitleId, int newTitleId) {
            return null;
        }
    }

    /** Builds one page of the bar: its style and items, then back to the bar. */
    public final class NavigationBuilder {
        private final Navigation navigation;

        NavigationBuilder(Navigation navigation) {
            this.navigation = navigation;
        }

        public NavigationBuilder setType(int type) {
            navigation.setType(type);
            return this;
        }

        public NavigationBuilder addItem(MenuItemBean item) {
            navigation.addItem(item);
            return this;
        }

        public NavigationBar endNavigation() {
            navigations.put(navigation.getName(), navigation);
            return NavigationBar.this;
        }
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int backSize = (int) (40 * getResources().getDisplayMetrics().density);
        backView = new ImageView(context);
        backView.setVisibility(GONE);
        backView.setOnClickListener(v -> backToPrevious());
        addView(backView, new LayoutParams(backSize, backSize));
        int width = getResources().getDisplayMetrics().widthPixels - backSize;
        adapter = new NavigationAdapter(width, 0, COLUMN_COUNT);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemTapped(adapter.getItem(position)));
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** The back button's icons: the first for pages of level 1, the next for deeper ones. */
    public NavigationBar setBackIcons(int[] backIcons) {
        this.backIcons = backIcons == null ? new int[0] : backIcons;
        return this;
    }

    public NavigationBar addNavigations(List<Navigation> list) {
        if (list != null) {
            for (Navigation navigation : list) {
                navigations.put(navigation.getName(), navigation);
            }
        }
        return this;
    }

    /** Starts a page named by its title, whose back button leads to the page backTitleId. */
    public NavigationBuilder addNavigation(int titleId, int backTitleId, int level) {
        return new NavigationBuilder(new Navigation(titleId, backTitleId, level));
    }

    /** Shows the first page added once all are. */
    public void build() {
        if (showing == null && !navigations.isEmpty()) {
            show(navigations.keySet().iterator().next());
        }
    }

    public void setNavigationListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    public Navigation getNavigation(int titleId) {
        return navigations.get(titleId);
    }

    /** Puts the page in place of the one of its title, and shows its items again if it is showing. */
    public void updateNavigation(Navigation navigation) {
        if (navigation == null) {
            return;
        }
        navigations.put(navigation.getName(), navigation);
        if (showing != null && showing.getName() == navigation.getName()) {
            show(navigation.getName());
        }
    }

    /** Marks the item as the selected one of its page. */
    public void selectItem(Navigation navigation, MenuItemBean item) {
        if (navigation == null) {
            return;
        }
        selectedItems.put(navigation.getName(), item);
        if (showing != null && showing.getName() == navigation.getName()) {
            adapter.selectItem(item);
        }
    }

    /** Shows the page of that title; an unknown title changes nothing. */
    public void show(int titleId) {
        Navigation navigation = navigations.get(titleId);
        if (navigation == null) {
            return;
        }
        showing = navigation;
        boolean hasBack = navigations.containsKey(navigation.getBackTitleId());
        backView.setVisibility(hasBack ? VISIBLE : GONE);
        if (hasBack && backIcons.length > 0) {
            backView.setImageResource(backIcons[Math.max(0, Math.min(navigation.getLevel() - 1, backIcons.length - 1))]);
        }
        adapter.setNewData(navigation.getItems());
        MenuItemBean selected = selectedItems.get(titleId);
        if (selected != null) {
            adapter.selectItem(selected);
        }
    }

    public boolean isShowing(int titleId) {
        return showing != null && showing.getName() == titleId;
    }

    /** The title of the page shown, or 0 before any is. */
    public int getShowingNavigationName() {
        return showing == null ? 0 : showing.getName();
    }

    /** Goes back to the shown page's parent page; false when it has none. */
    public boolean backToPrevious() {
        if (showing == null || !navigations.containsKey(showing.getBackTitleId())) {
            return false;
        }
        switchTo(showing.getBackTitleId());
        return true;
    }

    private void switchTo(int nextTitleId) {
        int current = getShowingNavigationName();
        if (navigationListener != null && navigationListener.onSwitchNavigation(current, nextTitleId)) {
            return;
        }
        show(nextTitleId);
    }

    private void onItemTapped(MenuItemBean item) {
        if (item == null || !item.isEnabled() || showing == null) {
            return;
        }
        Navigation first = showing;
        int current = first.getName();
        int next = item.getNextTitleId();
        if (navigationListener != null && navigationListener.interceptItemClick(item, current, next)) {
            return;
        }
        MenuItemBean target = navigationListener == null ? null : navigationListener.onItemClick(item, current, next);
        if (target != null) {
            next = target.getNextTitleId();
        }
        if (first.getType() == 1) {
            selectItem(first, item);
        }
        if (next != 0 && navigations.containsKey(next)) {
            switchTo(next);
            if (navigationListener != null && showing != first) {
                navigationListener.onItemChanged(item, first, showing);
            }
        }
    }
}
