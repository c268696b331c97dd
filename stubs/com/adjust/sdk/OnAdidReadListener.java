// Part of the Adjust SDK stand-in (see Adjust.java): hears the device id once it is known.
package com.adjust.sdk;

public interface OnAdidReadListener {
    void onAdidRead(String adid);
}
