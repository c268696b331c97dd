package com.selnovel.mobileads.api.adformat;

import android.view.ViewGroup;

public interface IBannerAdFormat extends IAdFormat {

    void setContainerView(ViewGroup containerView);

    void setBannerAdFormatType(EAdFormat formatBackgroundType);

    void setViewSize(int width, int height);

}
