package com.garrilia.story.adapter;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentIcon {
    private final Drawable drawable;
    private final Fragment fragment;
    private final int size;

    public FragmentIcon(Fragment fragment, int size, Drawable drawable) {
        super();
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        this.fragment = fragment;
        this.size = size;
        this.drawable = drawable;
    }

    public final Fragment getFragment() {
        return fragment;
    }

    public final int getSize() {
        return size;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.fragment + StringDecoder.decode("") + this.size + StringDecoder.decode("") + this.drawable + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof FragmentIcon)) {
                return false;
            } else {
                FragmentIcon icon = (FragmentIcon) other;
                if (!Intrinsics.areEqual(this.fragment, icon.fragment)) {
                    return false;
                } else {
                    if (this.size != icon.size) {
                        return false;
                    } else {
                        return Intrinsics.areEqual(this.drawable, icon.drawable);
                    }
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int result = ((this.fragment.hashCode() * 31 + this.size) * 31);
        Drawable drawable = this.drawable;
        int drawableHash = 0;
        if (drawable != null) {
            drawableHash = drawable.hashCode();
        }

        return result + drawableHash;
    }
}
