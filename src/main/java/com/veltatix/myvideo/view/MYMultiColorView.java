/*
 * Shows a horizontal, selectable list of colours read from the colorAxis.json asset. Each parsed
 * ColorInfo gets a hex string, built from its r, g and b with full alpha, stored as its common
 * info. selectColorByInfo matches against that string to move the selection. If the asset text is
 * empty, the list stays empty.
 */
package com.veltatix.myvideo.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meicam.sdk.NvsColor;
import com.veltatix.myvideo.bean.ColorInfo;

import renvolix.AppUtils5;
import renvolix.EditOptionAdapter;
import renvolix.GsonHolder;
import com.google.gson.reflect.TypeToken;
import renvolix.ColorUtils;

import java.lang.reflect.Type;
import java.util.List;

public class MYMultiColorView extends FrameLayout {

    public final EditOptionAdapter colorAdapter;

    public OnColorClickListener colorClickListener;

    public interface OnColorClickListener{
        void onColorSelected(ColorInfo colorInfo);
    }

    public MYMultiColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        RecyclerView rv = new RecyclerView(getContext());
        addView(rv, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false));
        colorAdapter = new EditOptionAdapter(5);
        rv.setAdapter(colorAdapter);
        colorAdapter.itemClickListener = new ColorItemClickHandler(this);
        String colorJson = AppUtils5.readAssetText("background/color/colorAxis.json","UTF-8");
        if (!TextUtils.isEmpty(colorJson)){
            Type type = TypeToken.getParameterized(java.util.List.class, ColorInfo.class).getType();
            List<ColorInfo> colorList = (List<ColorInfo>) GsonHolder.instance.fromJson(colorJson, type);
            for (ColorInfo colorInfo : colorList) {
                // Alpha is fixed at 1.0, so the stored hex string never carries transparency from
                // the asset.
                NvsColor nvsColor = new NvsColor(colorInfo.r,colorInfo.g,colorInfo.b,1.0f);
                colorInfo.setCommonInfo(ColorUtils.toHexString(nvsColor));
            }
            colorAdapter.setNewData(colorList);
        }
    }

    /**
     * 根据颜色值设置选中
     */
    public final void selectColorByInfo(String commonInfo){
        // The first matching entry is selected; empty input or no match leaves the current
        // selection unchanged.
        if (!TextUtils.isEmpty(commonInfo)) {
            int size = colorAdapter.getData().size();
            for (int i = 0; i < size; i++) {
                if (commonInfo.equals(((ColorInfo) colorAdapter.getData().get(i)).getCommonInfo())) {
                    colorAdapter.setSelectedPosition(i);
                    return;
                }
            }
        }
    }

    /**
     * 获取选中的颜色
     */
    public ColorInfo getSelectedColor(){
        // Returns whatever the adapter holds at its selectedPosition.
        return (ColorInfo) colorAdapter.getItem(colorAdapter.selectedPosition);
    }

    public void setColorClickListener(OnColorClickListener colorClickListener) {
        this.colorClickListener = colorClickListener;
    }
}
