package com.applovin.impl.mediation.debugger.model2;

import com.applovin.impl.sdk.SdkCore;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.RequestUrlUtils;
import com.applovin.impl.sdk.utils.StatusChecker;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ComponentStatus
{
    private final boolean enabled;
    private final boolean present;
    private final String label;
    private final boolean complete;

    public ComponentStatus(final JSONObject entry, final SdkCore sdk)
    {
        enabled = StatusChecker.of( sdk.getContext() ).isEnabled();
        final JSONObject section = JsonUtils.getJSONObject( entry, StringDecoder.decode(""), null );
        if ( section != null )
        {
            present = true;
            label = JsonUtils.getString( section, StringDecoder.decode(""), "" );
            if ( !RequestUrlUtils.isAlwaysAvailable() )
            {
                List<String> requiredEntries = JsonUtils.getList( section, StringDecoder.decode(""), new ArrayList<String>() );
                boolean isComplete = false;
                if ( requiredEntries.size() > 0 )
                {
                    // Complete only when every listed entry is available
                    isComplete = true;
                    for ( String required : requiredEntries )
                    {
                        if ( !RequestUrlUtils.isAvailable( required ) )
                        {
                            isComplete = false;
                            break;
                        }
                    }
                }
                complete = isComplete;
            }
            else
            {
                complete = true;
            }
        }
        else
        {
            present = false;
            label = "";
            complete = RequestUrlUtils.isAlwaysAvailable();
        }
    }

    public boolean isPresent()
    {
        return present;
    }

    public boolean isUsable()
    {
        return enabled && complete;
    }

    public String getLabel()
    {
        return enabled ? label : StringDecoder.decode("");
    }
}
