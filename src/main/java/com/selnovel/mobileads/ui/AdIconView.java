package com.selnovel.mobileads.ui;

public final class AdIconView {
}
