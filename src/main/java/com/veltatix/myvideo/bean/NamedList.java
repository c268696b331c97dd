package com.veltatix.myvideo.bean;

import kotlin.jvm.internal.Intrinsics;

import com.garrilia.story.android.StringDecoder;

import java.util.List;

public final class NamedList<T> {
    private final long id;
    private final String label;
    private final List<T> items;

    public NamedList(long j, String str, List<? extends T> list) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        this.id = j;
        this.label = str;
        this.items = (List<T>) list;
    }

    public final long getId() {
        return this.id;
    }

    public final String getLabel() {
        return this.label;
    }

    public final List<T> getItems() {
        return this.items;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NamedList)) {
            return false;
        }
        NamedList namedList = (NamedList) obj;
        if (this.id != namedList.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, namedList.label)) {
            return false;
        }
        return Intrinsics.areEqual(this.items, namedList.items);
    }

    @Override
    public int hashCode() {
        int hashCode = ((Long.hashCode(this.id) * 31) + this.label.hashCode()) * 31;
        List<T> list = this.items;
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.id + StringDecoder.decode("") + this.label + StringDecoder.decode("") + this.items + ')';
    }
}
