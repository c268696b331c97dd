package com.nox;

import android.content.Context;

import renvolix.ApkInfo;

/**
 * A toast that tells of an update step (such as the install starting).
 */
public interface UpdateToast {
    void show(Context context, ApkInfo info);
}
