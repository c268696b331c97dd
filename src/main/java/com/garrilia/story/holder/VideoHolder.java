package com.garrilia.story.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.garrilia.story.adapter.SubsAdapter;
import com.garrilia.story.android.R;

public final class VideoHolder extends RecyclerView.ViewHolder {

    private final SubsAdapter adapter;
    private Context context;
    private View rowView;
    private ImageView coverImage;
    private TextView titleText;
    private TextView detailText;
    private TextView subtitleText;
    private TextView extraText;


    public VideoHolder(SubsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        context = view.getContext();
        rowView = view.findViewById(R.id.sg);
        coverImage = view.findViewById(R.id.qy);
        titleText = view.findViewById(R.id.a_1);
        detailText = view.findViewById(R.id.a9x);
        subtitleText = view.findViewById(R.id.a9v);
        extraText = view.findViewById(R.id.a9u);
    }

    public final SubsAdapter getAdapter() {
        return adapter;
    }

    public final void bind(SkuDetails skuDetails, final int position) {
        bindTexts(skuDetails);
        updateSelection(position, adapter.getSelectedPosition());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                SubsAdapter subsAdapter = VideoHolder.this.getAdapter();
                subsAdapter.onItemClick(v, position);
            }
        });
    }

    private final void bindTexts(final SkuDetails skuDetails) {
        if (skuDetails != null) {
            TextView textView = titleText;
            if (textView != null) {
                textView.setText(skuDetails.f());
            }
            TextView textView2 = subtitleText;
            if (textView2 != null) {
                textView2.setText(skuDetails.c());
            }
            TextView textView3 = extraText;
            if (textView3 != null) {
                textView3.setText(skuDetails.g());
            }
        }
    }


    public final void updateSelection(int position, int selected) {
        View view = rowView;
        if (view != null) {
            view.setSelected(false);
        }
        ImageView imageView = coverImage;
        if (imageView != null) {
            imageView.setSelected(false);
        }
        TextView textView = titleText;
        if (textView != null) {
            textView.setSelected(false);
        }
        TextView textView2 = detailText;
        if (textView2 != null) {
            textView2.setSelected(false);
        }
        TextView textView3 = subtitleText;
        if (textView3 != null) {
            textView3.setSelected(false);
        }
        TextView textView4 = extraText;
        if (textView4 != null) {
            textView4.setSelected(false);
        }

        if (position == selected) {
            View view2 = rowView;
            if (view2 != null) {
                view2.setSelected(true);
            }
            ImageView imageView2 = coverImage;
            if (imageView2 != null) {
                imageView2.setSelected(true);
            }
            TextView textView5 = titleText;
            if (textView5 != null) {
                textView5.setSelected(true);
            }
            TextView textView6 = detailText;
            if (textView6 != null) {
                textView6.setSelected(true);
            }
            TextView textView7 = subtitleText;
            if (textView7 != null) {
                textView7.setSelected(true);
            }
            TextView textView8 = extraText;
            if (textView8 != null) {
                textView8.setSelected(true);
            }
        }
    }

}
