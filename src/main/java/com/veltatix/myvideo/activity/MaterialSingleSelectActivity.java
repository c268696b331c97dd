/*
 * Lets the user pick a single item of one media type. initData reads "media.type" and
 * "next.action" from the extras. initView then shows one MaterialSelectFragment for that type,
 * with selected type 1 and a SingleSelectCallback tied to this activity.
 */
package com.veltatix.myvideo.activity;

import android.content.Intent;
import android.os.BaseBundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.veltatix.base.model.BaseActivity;
import com.veltatix.myvideo.fragment.MaterialSelectFragment;
import com.garrilia.story.android.R;

import renvolix.ActivityClickListener;
import renvolix.ParcelableItem;
import renvolix.SingleSelectCallback;

public class MaterialSingleSelectActivity extends BaseActivity {
    public int mediaType;
    public String nextAction;
    public TextView nextButton;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_material_single_select;
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                // The defaults 1 and "" apply only when extras exist; with no extras, mediaType
                // stays 0 and nextAction stays null.
                mediaType = extras.getInt("media.type", 1);
                nextAction = extras.getString("next.action", "");
            }
        }

    }

    @Override
    public final void initView() {
        ImageView backButton = findViewById(R.id.iv_back);
        TextView titleView = findViewById(R.id.tv_title);
        nextButton = findViewById(R.id.tv_next);
        // Only type 2 swaps in the picture title; other types keep the title from the layout.
        if (mediaType == 2) {
            titleView.setText(R.string.single_select_picture);
        }
        backButton.setOnClickListener(new ActivityClickListener(this, 0));
        nextButton.setOnClickListener(new ActivityClickListener(this, 1));

        MaterialSelectFragment selectFragment =
                MaterialSelectFragment.newInstance(mediaType,
                        1,
                        new SingleSelectCallback(this));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_fragment_container, selectFragment).commit();
        transaction.show(selectFragment);
    }

    /**
     * Holds the picked item for the listeners built with this activity; it is null until one is
     * set.
     */
    public ParcelableItem result;

}
