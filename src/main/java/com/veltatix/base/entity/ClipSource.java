package com.veltatix.base.entity;

import android.os.Parcelable;

/**
 * A media file that a screen is handed to work on (the picked picture of the custom sticker crop).
 */
public interface ClipSource extends Parcelable {

    String getPath();
}
