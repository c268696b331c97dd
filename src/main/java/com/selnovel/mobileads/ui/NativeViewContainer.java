package com.selnovel.mobileads.ui;

public final class NativeViewContainer {
}
