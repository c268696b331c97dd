/*
 * Implements ViewBinding with no view fields; getRoot always returns null.
 */
package com.garrilia.story.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogRateSuccessBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
