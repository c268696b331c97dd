package com.mopub.nativeads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import defPackage.AdIconView;
import defPackage.MediaView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.galvalor.stark.core.natives.AdElementType;

public class AthenaAdNativeViewHolder {
    private HashMap<Integer, AdElementEntry> adElementViewMap = new HashMap<>();
    private String defaultCallToAction;
    private View mainView;
    private TextView titleView;
    private TextView textView;
    private TextView callToActionView;
    private ImageView mainImageView;
    private AdIconView adIconView;
    private ViewGroup adChoiceViewGroup;
    private ImageView.ScaleType mediaScaleType = ImageView.ScaleType.CENTER_CROP;
    private MediaView mediaView;

    private AthenaAdNativeViewHolder() {
    }
    public static AthenaAdNativeViewHolder fromViewBinder(View view,
                                                          AthenaAdViewBinder viewBinder) {
        AthenaAdNativeViewHolder nativeViewHolder = new AthenaAdNativeViewHolder();
        if(view == null) {
            return nativeViewHolder;
        }

        if(viewBinder == null) {
            return nativeViewHolder;
        }

        nativeViewHolder.mainView = view;
        nativeViewHolder.titleView = ((TextView)view.findViewById(viewBinder.titleId));
        nativeViewHolder.textView= ((TextView)view.findViewById(viewBinder.textId));
        nativeViewHolder.callToActionView = ((TextView)view.findViewById(viewBinder.callToActionId));
        nativeViewHolder.adChoiceViewGroup = ((ViewGroup)view.findViewById(viewBinder.adChoiceViewGroupId));
        nativeViewHolder.mediaView = (MediaView)view.findViewById(viewBinder.mediaViewId);
        nativeViewHolder.adIconView = (AdIconView)view.findViewById(viewBinder.iconImageId);

        return nativeViewHolder;
    }

    public ViewGroup getAdChoicesContainer() {
        return adChoiceViewGroup;
    }

    public AdIconView getAdIconView() {
        return adIconView;
    }

    public TextView getCallToActionView() {
        return callToActionView;
    }

    public View getMainView() {
        return mainView;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public TextView getTextView() {
        return textView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public List<View> getViews() {
        ArrayList<View> views = new ArrayList<>();
        if(this.titleView != null) {
            views.add(this.titleView);
        }

        if(this.textView != null) {
            views.add(this.textView);
        }

        if(this.callToActionView != null) {
            views.add(this.callToActionView);
        }

        if(this.mainImageView != null) {
            views.add(this.mainImageView);
        }

        if(this.adIconView != null) {
            views.add(this.adIconView);
        }

        if(this.adChoiceViewGroup != null) {
            views.add(this.adChoiceViewGroup);
        }

        if(this.mediaView != null) {
            views.add(this.mediaView);
        }

        return views;
    }

    static class AdElementEntry {
        private int mId;
        private AdElementType mAdElementType;
        private View mView;

        AdElementEntry(AdElementType type, View view, int id) {
            mAdElementType = type;
            mView = view;
            mId = id;
        }
    }

}
