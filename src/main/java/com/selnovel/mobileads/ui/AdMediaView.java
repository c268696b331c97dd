package com.selnovel.mobileads.ui;

public final class AdMediaView {
}
