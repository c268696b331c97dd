/*
 * Serves one of two jobs for RateStarDialog, chosen by kind. Kind 0 hides the dialog's rating bar.
 * Any other kind builds a DialogRateForStoreBinding over the layout already set as the dialog's
 * content. It checks that every required child view exists and reports the first one that is
 * missing.
 */
package renvolix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.databinding.DialogRateForStoreBinding;
import com.garrilia.story.dialog.rating.BaseRatingBar;
import com.garrilia.story.widget.LifecycleLottieView;
import kotlin.Unit;

public final class RateDialogBinder implements ZeroArgFunction {
    public final int kind;
    public final RateStarDialog host;

    public RateDialogBinder(RateStarDialog rateStarDialog, int i) {
        this.kind = i;
        this.host = rateStarDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                View ratingBar = this.host.ratingBar;
                if (ratingBar != null) {
                    // 4 is View.INVISIBLE, so the bar is hidden but keeps its layout space;
                    // nothing happens if the bar is null.
                    ratingBar.setVisibility(4);
                }
                return Unit.INSTANCE;
            default:
                // Binds the layout that is already set as the dialog's content view.
                View rootView = ((ViewGroup) this.host.findViewById(android.R.id.content)).getChildAt(0);
                // missingId is set to each id just before that id is looked up, so when a lookup
                // fails it names exactly that view. Example: if lottie_view is absent, the message
                // ends with the resource name of lottie_view, in package:id/entry form.
                int missingId = com.garrilia.story.android.R.id.iv_cancel;
                if ((ImageView) ViewBindings.findChildViewById(rootView, com.garrilia.story.android.R.id.iv_cancel) != null) {
                    // The cast happens after the first check, so a root that is not a
                    // ConstraintLayout throws ClassCastException, not the missing-view error.
                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                    missingId = com.garrilia.story.android.R.id.lottie_view;
                    if ((LifecycleLottieView) ViewBindings.findChildViewById(rootView,
                            com.garrilia.story.android.R.id.lottie_view) != null) {
                        missingId = com.garrilia.story.android.R.id.rate_content;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView,
                                com.garrilia.story.android.R.id.rate_content) != null) {
                            missingId = com.garrilia.story.android.R.id.rate_des;
                            if ((TextView) ViewBindings.findChildViewById(rootView,
                                    com.garrilia.story.android.R.id.rate_des) != null) {
                                missingId = com.garrilia.story.android.R.id.rate_head;
                                if ((ImageView) ViewBindings.findChildViewById(rootView,
                                        com.garrilia.story.android.R.id.rate_head) != null) {
                                    missingId = com.garrilia.story.android.R.id.rate_progress;
                                    FrameLayout progressLayout = (FrameLayout) ViewBindings.findChildViewById(rootView,
                                            com.garrilia.story.android.R.id.rate_progress);
                                    if (progressLayout != null) {
                                        missingId = com.garrilia.story.android.R.id.rate_title;
                                        if ((TextView) ViewBindings.findChildViewById(rootView,
                                                com.garrilia.story.android.R.id.rate_title) != null) {
                                            missingId = com.garrilia.story.android.R.id.rating_bar;
                                            if ((BaseRatingBar) ViewBindings.findChildViewById(rootView,
                                                    com.garrilia.story.android.R.id.rating_bar) != null) {
                                                missingId = com.garrilia.story.android.R.id.tv_submit;
                                                if ((TextView) ViewBindings.findChildViewById(rootView,
                                                        com.garrilia.story.android.R.id.tv_submit) != null) {
                                                    // Only the root and the progress layout go into the
                                                    // binding; the other lookups just confirm that those
                                                    // views exist.
                                                    return new DialogRateForStoreBinding(rootLayout, progressLayout);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached on the first failed lookup; the return after it runs only if this call
                // returns.
                ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                return null;
        }
    }
}
