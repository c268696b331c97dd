package com.veltatix.myvideo.bean;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class EntryList {

    public EntryList(List<Item2> items) {
        this.items = items;
    }

    private List<Item2> items;

    public List<Item2> getItems() {
        List<Item2> list = this.items;
        return list == null ? new ArrayList<>() : list;
    }

    public static class Item2 {
        public int index;
        public String name;
        public String value;
    }
}
