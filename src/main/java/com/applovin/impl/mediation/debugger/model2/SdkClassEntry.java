package com.applovin.impl.mediation.debugger.model2;

import android.content.Context;

import com.applovin.impl.sdk.utils.PackageUtils;
import com.garrilia.story.android.StringDecoder;

public class SdkClassEntry
{
    private final String name;
    private final String displayName;
    private final boolean installed;

    SdkClassEntry(final String entry, final String dName, final Context context)
    {
        name = entry.replace( StringDecoder.decode(""), "" );
        displayName = dName;
        installed = PackageUtils.isInstalled( entry, context );
    }

    public String getName()
    {
        return name;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public boolean isInstalled()
    {
        return installed;
    }
}
