package com.veltatix.base.bean.menu;

/**
 * One item of the editor's bottom navigation menus: its title (a string resource, or text), its
 * icon, its style (0 an icon with a title, 1 a sized ratio box), its size for the ratio style,
 * whether it can be used, a tag that the screen reads back (a ratio item's ratio), and the title of
 * the navigation page that it opens (0 for none).
 */
public class MenuItemBean {
    private final int titleRes;
    private String title;
    private int iconRes;
    private int selectedIconRes;
    private int itemType;
    private boolean enabled = true;
    private int width;
    private int height;
    private Object tag;
    private int nextTitleId;

    public MenuItemBean(int titleRes) {
        this.titleRes = titleRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getTitleId() {
        return titleRes;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public MenuItemBean setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public MenuItemBean setSelectedIconRes(int selectedIconRes) {
        this.selectedIconRes = selectedIconRes;
        return this;
    }

    public int getItemType() {
        return itemType;
    }

    public MenuItemBean setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getWidth() {
        return width;
    }

    public MenuItemBean setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public MenuItemBean setHeight(int height) {
        this.height = height;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public MenuItemBean setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public int getNextTitleId() {
        return nextTitleId;
    }

    public MenuItemBean setNextTitleId(int nextTitleId) {
        this.nextTitleId = nextTitleId;
        return this;
    }
}
