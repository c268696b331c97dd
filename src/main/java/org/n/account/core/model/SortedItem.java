package org.n.account.core.model;

public class SortedItem implements Comparable {

    public String name;

    public String value;

    public int rank;

    public int compareByName(SortedItem another) {
        return this.name.compareTo(another.name);
    }

    @Override
    public int compareTo(Object another) {
        return compareByName((SortedItem) another);
    }

}
