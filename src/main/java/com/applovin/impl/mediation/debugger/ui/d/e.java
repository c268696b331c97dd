package com.applovin.impl.mediation.debugger.ui.d;

import android.text.SpannedString;

import com.garrilia.story.android.StringDecoder;

public class e
        extends c
{

    public e(String title)
    {
        super(c.b.a_4);

        d = new SpannedString(title);
    }

    @Override
    public String toString()
    {
        return StringDecoder.decode("") + d + StringDecoder.decode("");
    }
}
