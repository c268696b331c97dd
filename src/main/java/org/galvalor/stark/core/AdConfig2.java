package org.galvalor.stark.core;

/**
 * Base of the request parameters that a network adapter's loadAd receives; each ad format's
 * parameter class extends it.
 */
public abstract class AdConfig2 {
}
