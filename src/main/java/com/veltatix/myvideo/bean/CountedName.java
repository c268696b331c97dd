package com.veltatix.myvideo.bean;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

/**
 * 具名的计数对象。
 */
public final class CountedName {
    private final String name;
    private int count;

    public CountedName(String str, int i) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        this.name = str;
        this.count = i;
    }

    public final String getName() {
        return this.name;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountedName)) {
            return false;
        }
        CountedName countedName = (CountedName) obj;
        if (!Intrinsics.areEqual(this.name, countedName.name)) {
            return false;
        }
        return this.count == countedName.count;
    }

    @Override
    public int hashCode() {
        return (this.name.hashCode() * 31) + this.count;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.name + StringDecoder.decode("") + this.count + ')';
    }
}
