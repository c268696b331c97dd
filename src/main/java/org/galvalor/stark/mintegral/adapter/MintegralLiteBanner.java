package org.galvalor.stark.mintegral.adapter;

import com.garrilia.story.android.StringDecoder;

import defPackage.AdStyle;

public class MintegralLiteBanner extends MintegralBaseBanner {

    @Override
    protected int getAdType() {
        return 3;
    }

    @Override
    protected int getWidth() {
        return 320;
    }

    @Override
    protected int getHeight() {
        return 50;
    }

    @Override
    protected AdStyle getAdStyle() {
        return AdStyle.BANNER_320X50;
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
