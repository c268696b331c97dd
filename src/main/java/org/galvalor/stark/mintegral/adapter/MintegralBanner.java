package org.galvalor.stark.mintegral.adapter;

import com.garrilia.story.android.StringDecoder;

import defPackage.AdStyle;

public class MintegralBanner extends MintegralBaseBanner {

    @Override
    protected int getAdType() {
        return 2;
    }

    @Override
    protected int getWidth() {
        return 300;
    }

    @Override
    protected int getHeight() {
        return 250;
    }

    @Override
    protected AdStyle getAdStyle() {
        return AdStyle.BANNER_300X250;
    }

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("");
    }
    
}
