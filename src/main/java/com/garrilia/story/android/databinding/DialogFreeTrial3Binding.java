/*
 * Holds typed references into an inflated layout whose root is a ConstraintLayout. bind checks
 * seven child ids in a fixed order and stops at the first one it cannot find. When all seven are
 * found, it builds the binding from the root and three of those views. getRoot returns the same
 * root.
 */
package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.garrilia.story.android.R;

import renvolix.ErrorReporter;

public final class DialogFreeTrial3Binding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout cardViewSub;

  public final FrameLayout flSubPlace;

  public final PlayerView playerView;

  public DialogFreeTrial3Binding(ConstraintLayout rootView,
      FrameLayout cardViewSub, FrameLayout flSubPlace,
      PlayerView playerView) {
    this.rootView = rootView;
    this.cardViewSub = cardViewSub;
    this.flSubPlace = flSubPlace;
    this.playerView = playerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout; the cast runs only after all seven children are found, so
   * a wrong root type throws ClassCastException at that point.
   */
  public static DialogFreeTrial3Binding bind(View rootView) {
    int id;
    // A break leaves the labeled block with id still set to the lookup that failed.
    missingId: {
      id = R.id.card_view_sub;
      FrameLayout cardViewSub = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSub == null) {
        break missingId;
      }

      id = R.id.fl_sub_place;
      FrameLayout flSubPlace = ViewBindings.findChildViewById(rootView, id);
      if (flSubPlace == null) {
        break missingId;
      }

      // ivClose, rv, tvPrice and viewMainContent must be present for bind to succeed, but the
      // binding keeps no field for them.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view_main_content;
      ConstraintLayout viewMainContent = ViewBindings.findChildViewById(rootView, id);
      if (viewMainContent == null) {
        break missingId;
      }

      return new DialogFreeTrial3Binding((ConstraintLayout) rootView, cardViewSub, flSubPlace,
          playerView);
    }
    // Example: if iv_close is missing, id stays at R.id.iv_close and its name goes into the
    // message; if ErrorReporter.fail returns, bind returns null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
