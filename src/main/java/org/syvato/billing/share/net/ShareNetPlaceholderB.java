/*
 * Adds nothing to LibraryInitializer except a static block that calls AdUtils.combinePaths once
 * when the class loads.
 */
package org.syvato.billing.share.net;

import renvolix.AdUtils;
import renvolix.LibraryInitializer;

public final class ShareNetPlaceholderB extends LibraryInitializer {
    static {
        AdUtils.combinePaths("", "");
    }
}
