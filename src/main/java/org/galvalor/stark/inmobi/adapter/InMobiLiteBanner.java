package org.galvalor.stark.inmobi.adapter;

import com.garrilia.story.android.StringDecoder;

import defPackage.AdStyle;
import defPackage.util.display.SizeConverter;

/**
 * Banner
 */
public class InMobiLiteBanner extends InMobiBaseBanner {

    @Override
    protected int getAdWidth() {
        return SizeConverter.convert(320.0F);
    }

    @Override
    protected int getAdHeight() {
        return SizeConverter.convert(50.0F);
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
