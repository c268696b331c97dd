package org.galvalor.stark.core;

import java.util.List;
import java.util.Map;

/**
 * Base of the request parameters that a network adapter's loadAd receives; each ad format's
 * parameter class extends it. It also carries the shown ad's tracking addresses, which the adapter
 * sets from its ad at show.
 */
public abstract class AdConfig2 {
    public String positionId;
    public Map<String, Object> extras;
    public List<String> impressionUrls;
    public List<String> clickUrls;
    public List<String> trackingUrls;
}
