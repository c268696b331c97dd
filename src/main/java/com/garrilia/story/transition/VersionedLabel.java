package com.garrilia.story.transition;

import kotlin.jvm.internal.Intrinsics;

import com.garrilia.story.android.StringDecoder;

public final class VersionedLabel {
    private String label;
    private int version;

    public VersionedLabel(String label, int version) {
        Intrinsics.checkNotNullParameter(label, StringDecoder.decode(""));
        this.label = label;
        this.version = version;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VersionedLabel)) {
            return false;
        }
        VersionedLabel versionedLabel = (VersionedLabel) obj;
        if (!Intrinsics.areEqual(this.label, versionedLabel.label)) {
            return false;
        }
        if (this.version != versionedLabel.version) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (this.label.hashCode() * 31) + this.version;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.label + StringDecoder.decode("") + this.version + ')';
    }
}
