/*
 * Binds a recommendation list item: it checks that five child views exist, then keeps its root,
 * list container, summary and title views.
 */
package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.widget.HorizontalContainer;
import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal;

import renvolix.ErrorReporter;

public final class AdapterItemForYouRecommendBinding implements ViewBinding {

	public final FrameLayout listContainer;

	public final TextView summaryText;

	public final TextView titleText;

	public final ConstraintLayout rootView;

	public AdapterItemForYouRecommendBinding(ConstraintLayout rootView, FrameLayout listContainer, TextView summaryText, TextView titleText) {
		this.rootView = rootView;
		this.listContainer = listContainer;
		this.summaryText = summaryText;
		this.titleText = titleText;
	}

	public static AdapterItemForYouRecommendBinding bind(View rootView) {
		int id;
		// Each failed lookup breaks out of this labeled block with id still holding the view being
		// searched, so the code after it can name exactly that view; only a full pass returns the
		// binding.
		missingId:
		{
			id = R.id.fl_list_container;
			FrameLayout flListContainer = ViewBindings.findChildViewById(rootView, id);
			if (flListContainer == null) {
				break missingId;
			}

			// rv_recommend and smart_refresh_layout are only checked for presence; neither is
			// stored in the binding.
			id = R.id.rv_recommend;
			HorizontalContainer horizontalContainer = ViewBindings.findChildViewById(rootView, id);
			if (horizontalContainer == null) {
				break missingId;
			}

			id = R.id.smart_refresh_layout;
			SmartRefreshHorizontal refresh = ViewBindings.findChildViewById(rootView, id);
			if (refresh == null) {
				break missingId;
			}

			id = R.id.tv_summary;
			TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
			if (tvSummary == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			return new AdapterItemForYouRecommendBinding(
					(ConstraintLayout) rootView,
					flListContainer,
					tvSummary,
					tvTitle
			);
		}
		// For example, if tv_summary is absent, id equals R.id.tv_summary here and the message
		// carries its resource name.
		String missingId = rootView.getResources().getResourceName(id);
		ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
		// Reached only if ErrorReporter.throwNullPointer returns, in which case bind yields null
		// instead of a binding.
		return null;
	}

	public View getRoot() {
		return rootView;
	}
}
