package com.applovin.impl.mediation.debugger.model2;

import com.applovin.impl.sdk.SdkCore;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.garrilia.story.android.StringDecoder;

import java.util.List;

import org.json.JSONObject;

public class DependencyInfo
{
    private final String name;
    private final String version;
    private final boolean available;

    public static boolean isVersionInRange(String version, String minVersion, String maxVersion)
    {
        if ( version == null )
        {
            return true;
        }

        if ( minVersion != null && Utils.compare( minVersion, version ) == 1 )
        {
            return false;
        }

        return maxVersion == null || Utils.compare( maxVersion, version ) != -1;
    }

    DependencyInfo(JSONObject dependencyObject, SdkCore sdk)
    {
        name = JsonUtils.getString( dependencyObject, StringDecoder.decode(""), "" );
        version = JsonUtils.getString( dependencyObject, StringDecoder.decode(""), "" );

        List dependencyNameList = JsonUtils.getList( dependencyObject, StringDecoder.decode(""), null );
        boolean isDependencyAvailable;
        if ( dependencyNameList != null )
        {
            isDependencyAvailable = Utils.checkClassesExistence( dependencyNameList );
        }
        else
        {
            final String className = JsonUtils.getString( dependencyObject, StringDecoder.decode(""), "" );
            isDependencyAvailable = Utils.checkClassExistence( className );
        }

        available = isDependencyAvailable;
    }

    public String getName()
    {
        return name;
    }

    public String getVersion()
    {
        return version;
    }

    public boolean isAvailable()
    {
        return available;
    }
}
