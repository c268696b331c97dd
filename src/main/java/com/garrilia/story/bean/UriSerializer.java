package com.garrilia.story.bean;

import android.net.Uri;

import renvolix.ez1;
import renvolix.fz1;
import renvolix.xy1;
import renvolix.yx1;

import java.lang.reflect.Type;

public final class UriSerializer implements fz1<Uri>{

    @Override
    public yx1 serialize(Uri uri, Type type, ez1 jsonSerializationContext) {

        // A null Uri is written as "". Reading it back gives an empty Uri, not null.
        String tmp = uri != null? uri.toString():null;
        if (tmp == null) {
            tmp = "";
        }

        return new xy1(tmp);
    }
}
