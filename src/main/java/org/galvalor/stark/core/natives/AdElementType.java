package org.galvalor.stark.core.natives;

/**
 * The parts of a native ad's view that a view holder records as clickable (NativeAdViewHolder,
 * AthenaAdNativeViewHolder).
 */
public enum AdElementType {
    TITLE,
    BODY,
    ADVERTISER,
    ICON,
    MEDIA,
    LOGO
}
