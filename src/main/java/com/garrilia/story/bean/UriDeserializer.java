package com.garrilia.story.bean;

import android.net.Uri;

import renvolix.vx1;
import renvolix.wx1;
import renvolix.yx1;

import java.lang.reflect.Type;

public final class UriDeserializer implements wx1<Uri> {

    @Override
    public Uri deserialize(yx1 jsonElement, Type type, vx1 jsonDeserializationContext) {
        String value;
        if (jsonElement != null) {
            value = jsonElement.g();
        } else {
            value = null;
        }
        if (value == null) {
            value = "";
        }
        Uri uri = Uri.parse(value);
        return uri;
    }
}
