package org.galvalor.stark.athena.adapter;

import com.garrilia.story.android.StringDecoder;

import defPackage.AdStyle;

public class AthenaLiteBanner extends AthenaBaseBanner {

    @Override
    protected AdStyle starkAdType() {
        return AdStyle.LITE_BANNER;
    }

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("");
    }
}
