package org.galvalor.stark.inmobi.adapter;

import com.garrilia.story.android.StringDecoder;

import defPackage.AdStyle;
import defPackage.util.display.SizeConverter;

/**
 * Banner
 */
public class InMobiBanner extends InMobiBaseBanner {

    @Override
    protected int getAdWidth() {
        return SizeConverter.convert(300.0F);
    }

    @Override
    protected int getAdHeight() {
        return SizeConverter.convert(250.0F);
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
