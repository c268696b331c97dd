package com.garrilia.story.base.net;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * The stream over a response body that FileUploader reads its answer from (gunzipped when the response
 * says so). No caller gives it a rate, so its reads pass through as the body gives them.
 */
public class ThrottledInputStream extends FilterInputStream {
    public ThrottledInputStream(InputStream in) {
        super(in);
    }
}
