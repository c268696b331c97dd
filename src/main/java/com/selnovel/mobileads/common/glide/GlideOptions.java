package com.selnovel.mobileads.common.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request options that {@link GlideRequests} keeps; any other {@link RequestOptions} set on it
 * are applied onto a new instance of this class.
 *
 * @see GlideRequests
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
