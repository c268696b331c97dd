package org.galvalor.stark.facebook.adapter;

import com.facebook.ads.AdSize;

import defPackage.AdType;
import com.garrilia.story.android.StringDecoder;

/*
Facebook Banner adapter
 */
public class FacebookBanner extends FacebookBaseBanner {
    @Override
    protected AdSize getAdSize() {
        return AdSize.RECTANGLE_HEIGHT_250;
    }

    @Override
    protected AdType getAdType() {
        return AdType.RECTANGLE;
    }

    @Override
    public String getSourceTag() {
        return com.garrilia.story.text.StringDecoder.decode("");
    }

    @Override
    public String getSourceParseTag() {
        return com.garrilia.story.text.StringDecoder.decode("");
    }

}
