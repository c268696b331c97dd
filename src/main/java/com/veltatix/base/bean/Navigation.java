package com.veltatix.base.bean;

import com.veltatix.base.bean.menu.MenuItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the editor's bottom navigation bar: its title (a string resource, which names the
 * page), the title of the page that back leads to, its level, its item style (0 icons with
 * titles, 1 ratio boxes) and its menu items.
 */
public class Navigation {
    private final int titleId;
    private final int backTitleId;
    private final int level;
    private int type;
    private final List<MenuItemBean> items = new ArrayList<>();

    public Navigation(int titleId, int backTitleId, int level) {
        this.titleId = titleId;
        this.backTitleId = backTitleId;
        this.level = level;
    }

    public int getName() {
        return titleId;
    }

    public int getBackTitleId() {
        return backTitleId;
    }

    public int getLevel() {
        return level;
    }

    public int getType() {
        return type;
    }

    /** The item style of the page; the items take it. */
    public Navigation setType(int type) {
        this.type = type;
        for (MenuItemBean item : items) {
            item.setItemType(type);
        }
        return this;
    }

    public List<MenuItemBean> getItems() {
        return items;
    }

    /** Adds the item, in the page's style, unless an item of its title is there already. */
    public Navigation addItem(MenuItemBean item) {
        if (indexOf(item.getTitleRes()) < 0) {
            item.setItemType(type);
            items.add(item);
        }
        return this;
    }

    /** Removes the item of the given item's title, if there is one. */
    public Navigation removeItem(MenuItemBean item) {
        int index = indexOf(item.getTitleRes());
        if (index >= 0) {
            items.remove(index);
        }
        return this;
    }

    private int indexOf(int titleRes) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTitleRes() == titleRes) {
                return i;
            }
        }
        return -1;
    }
}
