/*
 * Hosts three MaterialSelectFragment pages under a sliding tab layout. The pages are created with
 * types 0, 1 and 2, and all report to one MaterialSelectCallback. The tab titles come from a
 * string array that must have exactly as many entries as there are pages. initData has to run
 * before initView, which hands the fragment list to the adapter. rebuildTabResult turns a pick
 * made on one page into a per-tab MaterialResult array, and updateSelectedIndex uses those arrays
 * to write 1-based order numbers into each page's list items and refresh them.
 */
package com.veltatix.myvideo.activity;

import android.content.Intent;
import android.os.BaseBundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.veltatix.base.adapter.CommonFragmentAdapter;
import com.veltatix.base.model.BaseActivity;
import com.veltatix.myvideo.fragment.MaterialSelectFragment;
import com.veltatix.third.tablayout.SlidingTabLayout;
import com.garrilia.story.android.R;

import renvolix.MaterialResult;
import renvolix.MaterialSelectCallback;
import renvolix.MaterialSelectClickListener;
import renvolix.MediaSection;
import renvolix.ParcelableItem;
import renvolix.ErrorReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MaterialSelectActivity extends BaseActivity {
    public ImageView backButton;
    public TextView titleView;
    public TextView startEditButton;
    public List titles;
    public final ArrayList fragments = new ArrayList(3);
    /**
     * Defaults to 0; it is replaced by the "selected.type" extra when present and passed to each
     * page.
     */
    public int selectedType = 0;
    /**
     * Picked items in order; updateSelectedIndex expects each one to carry a MaterialResult[]
     * payload.
     */
    public ArrayList results;
    public int fromPage;
    /**
     * Created with the activity and shared by all three pages.
     */
    public final MaterialSelectCallback fragmentListener = new MaterialSelectCallback(this);

    @Override
    public final int getLayoutId() {
        return R.layout.activity_material_select;
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                fromPage = extras.getInt("from_page");
                selectedType = extras.getInt("selected.type", selectedType);
            }
        }
        results = new ArrayList<>();
        titles = Arrays.asList(getResources().getStringArray(R.array.select_media));

        // Cleared first so that the list holds exactly the three pages even if initData runs
        // again.
        fragments.clear();
        fragments.add(MaterialSelectFragment.newInstance(0, selectedType, fragmentListener));
        fragments.add(MaterialSelectFragment.newInstance(1, selectedType, fragmentListener));
        fragments.add(MaterialSelectFragment.newInstance(2, selectedType, fragmentListener));

    }

    @Override
    public final void initView() {
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        SlidingTabLayout tabLayout = findViewById(R.id.tl_select_media);
        ViewPager viewPager = findViewById(R.id.vp_select_media);
        startEditButton = findViewById(R.id.tv_start_edit);
        // A limit of 3 covers every other page, so all three pages keep their views while off
        // screen.
        viewPager.setOffscreenPageLimit(3);
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getSupportFragmentManager());
        adapter.fragments = fragments;
        viewPager.setAdapter(adapter);
        if (viewPager.getAdapter() == null) {
            ErrorReporter.report("ViewPager or ViewPager adapter can not be NULL !");
            return;
        }
        if (titles == null || titles.size() == 0) {
            ErrorReporter.report("Titles can not be EMPTY !");
            return;
        }
        // Here the string array needs three entries; any other count logs the error and returns,
        // leaving the tabs and both buttons unwired.
        if (titles.size() != viewPager.getAdapter().getCount()) {
            ErrorReporter.report("Titles length must be the same as the page count !");
            return;
        }
        tabLayout.mViewPager = viewPager;
        tabLayout.mTitles = new ArrayList<>();
        tabLayout.mTitles.addAll(titles);
        // Removing before adding keeps the tab layout registered only once if this wiring runs
        // more than once.
        tabLayout.mViewPager.removeOnPageChangeListener(tabLayout);
        tabLayout.mViewPager.addOnPageChangeListener(tabLayout);
        tabLayout.notifyDataSetChanged();
        // The second argument picks the action inside MaterialSelectClickListener: 0 on the back
        // button, 1 on the start-edit button.
        backButton.setOnClickListener(new MaterialSelectClickListener(this, 0));
        startEditButton.setOnClickListener(new MaterialSelectClickListener(this, 1));
    }

    /**
     * Returns a copy of result whose payload holds one MaterialResult per tab. Its own tab
     * gets the given position. The other two tabs get whatever findMaterial returns for the same
     * display text. A tabType outside 0..2 leaves every entry null.
     */
    public final ParcelableItem rebuildTabResult(ParcelableItem result) {

        MaterialResult[] selectedIndex = new MaterialResult[fragments.size()];

        // payload must be a MaterialResult, otherwise this cast throws ClassCastException.
        MaterialResult selected = (MaterialResult) result.payload;
        int index = selected.tabType;
        if (index == 0) {
            selectedIndex[0] = selected;
            MaterialSelectFragment fragment = (MaterialSelectFragment) fragments.get(1);
            selectedIndex[1] = fragment.findMaterial(result.getDisplayText());
            fragment = (MaterialSelectFragment) fragments.get(2);
            selectedIndex[2] = fragment.findMaterial(result.getDisplayText());

        } else if (index == 1) {
            selectedIndex[1] = selected;
            MaterialSelectFragment fragment = (MaterialSelectFragment) fragments.get(0);
            selectedIndex[0] = fragment.findMaterial(result.getDisplayText());
            fragment = (MaterialSelectFragment) fragments.get(2);
            selectedIndex[2] = fragment.findMaterial(result.getDisplayText());

        } else if (index == 2) {
            selectedIndex[2] = selected;
            MaterialSelectFragment fragment = (MaterialSelectFragment) fragments.get(0);
            selectedIndex[0] = fragment.findMaterial(result.getDisplayText());
            fragment = (MaterialSelectFragment) fragments.get(1);
            selectedIndex[1] = fragment.findMaterial(result.getDisplayText());
        }
        // Only the fields listed here are carried into the copy. payload is the new per-tab
        // array.
        ParcelableItem build = new ParcelableItem();
        build.id = result.id;
        build.title = result.title;
        build.selected = result.selected;
        build.endTime = result.endTime;
        build.url = result.url;
        build.startTime = result.startTime;
        build.sortOrder = result.sortOrder;
        build.subtitle = result.subtitle;
        build.kind = result.kind;
        build.payload = selectedIndex;
        return build;
    }

    /**
     * Numbers items from index start onward. With multiple set, each result in results supplies
     * its own positions, and item i gets sortOrder i + 1. Without it, the given result's positions
     * are reused on every pass, so they end with results.size(): start 2 with four results writes
     * 3, then 4. Every payload must be at least as long as the page list and hold no null entry,
     * or the loop throws.
     */
    public final void updateSelectedIndex(int start, ParcelableItem result, boolean multiple) {
        MaterialResult[] selectedIndex = (MaterialResult[]) result.payload;
        for (int i = start; i < results.size(); i++) {
            if (multiple) {
                result = (ParcelableItem) results.get(i);
                selectedIndex = (MaterialResult[]) result.payload;
            }
            for (int j = 0; j < fragments.size(); j++) {
                MaterialResult pos = selectedIndex[j];
                MaterialSelectFragment fragment = (MaterialSelectFragment) fragments.get(j);
                int position = pos.position;
                // Fragments in selectedType 1 are skipped and show no number.
                if (fragment.selectedType != 1) {
                    MediaSection item = (MediaSection) fragment.adapter.getItem(position);
                    // Null entries and header entries are left unnumbered.
                    if (item != null && !item.isHeader) {
                        item.media.sortOrder = i + 1;
                        fragment.adapter.notifyItemChanged(position);
                    }
                }
            }
        }

    }

}
