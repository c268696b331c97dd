package com.garrilia.story.transition;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.garrilia.story.android.StringDecoder;

public final class TripleKey {
    private String label;
    private int primaryValue;
    private int secondaryValue;

    public TripleKey(String label, int primaryValue, int secondaryValue) {
        Intrinsics.checkNotNullParameter(label, StringDecoder.decode(""));
        this.label = label;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    // Bits 2 and 4 of the mask select -1 as the default for the two values.
    public TripleKey(String label, int primaryValue, int secondaryValue, int mask, DefaultConstructorMarker marker) {
        this(label, (mask & 2) != 0 ? -1 : primaryValue, (mask & 4) != 0 ? -1 : secondaryValue);
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getPrimaryValue() {
        return this.primaryValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripleKey)) {
            return false;
        }
        TripleKey tripleKey = (TripleKey) obj;
        if (!Intrinsics.areEqual(this.label, tripleKey.label)) {
            return false;
        }
        if (this.primaryValue != tripleKey.primaryValue) {
            return false;
        }
        if (this.secondaryValue != tripleKey.secondaryValue) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((this.label.hashCode() * 31) + this.primaryValue) * 31) + this.secondaryValue;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.label + StringDecoder.decode("") + this.primaryValue + StringDecoder.decode("") + this.secondaryValue + ')';
    }
}
