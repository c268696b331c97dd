package org.galvalor.stark.athena.adapter;

import com.garrilia.story.android.StringDecoder;

import defPackage.AdStyle;

public class AthenaBanner extends AthenaBaseBanner {
    @Override
    protected AdStyle starkAdType() {
        return AdStyle.BANNER;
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
