package com.veltatix.third.tablayout.a;

/** One tab of a CommonTabLayout: its title and its icons when selected and not. */
public interface a_2 {
    String a();

    int b();

    int c();
}
