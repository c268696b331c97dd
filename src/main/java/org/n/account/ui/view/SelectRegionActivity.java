/*
 * Shows a region picker. The starting region and an optional theme come from the intent, the
 * layout is bound and styled, and when the page is ready a loading indicator is shown while
 * TaskRunner2 work is submitted to a background executor. updateSelectedRegion refreshes the
 * selected-region label and its companion view, whether a region is chosen or not. On back, the
 * chosen region is returned as the activity result only when its name differs from the one the
 * page opened with.
 */
package org.n.account.ui.view;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;

import renvolix.AttrIds;
import renvolix.CommonUtils2;
import renvolix.RegionInfo;
import renvolix.RegionPickerClickListener;
import renvolix.StoryTask2;
import renvolix.TaskRunner2;

import org.n.account.ui.adapter.RegionAdapter;

public class SelectRegionActivity extends SDKActivity {
    /**
     * theme_id values above this are applied; 0, a negative value or a missing extra keeps the
     * default theme.
     */
    public static final int NO_THEME_ID = 0;
    public ImageView backView;
    public TextView titleView;
    public TextView selectedView;
    public TextView regionSelectedView;
    public RecyclerView regionList;
    public RegionAdapter regionAdapter;
    public RegionInfo selectedRegion;
    /**
     * Name of the region passed in, kept to tell later whether the selection changed.
     */
    public String initialRegionCode;

    /**
     * Relies on onLayoutLoaded having found backView and selectedView.
     */
    @Override
    public final void onViewsBound() {
        backView.setOnClickListener(new RegionPickerClickListener(this, 0));
        selectedView.setOnClickListener(new RegionPickerClickListener(this, 1));
    }

    @Override
    public final void readPageFrom(Intent intent) {
        selectedRegion = intent.getParcelableExtra("region");
        if (selectedRegion != null) {
            initialRegionCode = selectedRegion.name;
        }
        // The theme is set while the intent is read, so it is in place before the layout's styled
        // attributes are read below.
        int themId = intent.getIntExtra("theme_id", NO_THEME_ID);
        if (themId > NO_THEME_ID) {
            setTheme(themId);
        }
    }

    @Override
    public final void onLayoutLoaded() {
        regionList = (RecyclerView) CommonUtils2.findViewByIdSafe(this, R.id.region_recyclerview);
        backView = (ImageView) CommonUtils2.findViewByIdSafe(this, R.id.back_tv);
        titleView = (TextView) CommonUtils2.findViewByIdSafe(this, R.id.title_tv);
        selectedView = (TextView) CommonUtils2.findViewByIdSafe(this, R.id.selected_tv);
        regionSelectedView = (TextView) CommonUtils2.findViewByIdSafe(this, R.id.region_selected_tv);

        // regionList is used without a null check, so the layout must contain region_recyclerview.
        regionList.setLayoutManager(new LinearLayoutManager(this));

        final View saveButton = CommonUtils2.findViewByIdSafe(this, R.id.save_btn);
        // The save button is hidden, so the choice is only returned through back.
        saveButton.setVisibility(View.GONE);
        titleView.setText(R.string.select_region);
        if (getTheme() != null) {
            // The color state list at index 8 of AttrIds.ATTRIBUTE_IDS tints the back icon; the
            // drawable is wrapped so the tint applies on older platforms, and the TypedArray is
            // recycled after use.
            final TypedArray attributes = getTheme().obtainStyledAttributes(AttrIds.ATTRIBUTE_IDS);
            final Drawable iconDrawable = DrawableCompat.wrap(backView.getDrawable());
            DrawableCompat.setTintList(iconDrawable, attributes.getColorStateList(8));
            backView.setImageDrawable(iconDrawable);
            attributes.recycle();
        }

        // With a translucent window, the title bar's top padding is set to the status bar height
        // so the title is drawn below the status bar.
        if (isWindowTranslucent()) {
            View titleBar = CommonUtils2.findViewByIdSafe(this, R.id.title_bar_layout);
            titleBar.setPadding(titleBar.getPaddingLeft(), CommonUtils2.getStatusBarHeight(this),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }

    @Override
    public final void onPageReady() {
        // The loading indicator is shown before the background task is submitted.
        showLoading("", true);
        StoryTask2.backgroundExecutor.submit(new TaskRunner2(this, 10));
    }

    public static void updateSelectedRegion(SelectRegionActivity activity, RegionInfo region) {
        // With no region, selectedView is hidden and the label shows the region_no_selected text;
        // otherwise the label shows the region's name.
        if (region == null) {
            activity.selectedView.setVisibility(View.GONE);
            activity.regionSelectedView.setText(R.string.region_no_selected);
        } else {
            activity.regionSelectedView.setText(region.name);
            activity.selectedView.setVisibility(View.VISIBLE);
        }
    }

    public final void returnResult() {
        // The result is set only for a changed region: opened with a region named A and left with
        // A, nothing is set, so the caller sees the default canceled result.
        if (selectedRegion != null && !TextUtils.equals(initialRegionCode, selectedRegion.name)) {
            final Intent intent = new Intent();
            intent.putExtra("region", selectedRegion);
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    public final void onBackPressed() {
        // The result must be set before finish so that it reaches the caller.
        returnResult();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_select_region);
    }
}
