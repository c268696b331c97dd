package org.n.account.parts.api;

import android.content.res.Resources;

/**
 * What the account screens ask of the app that embeds them.
 */
public interface AccountPartApi {
    boolean checkLocaleAndUpdate(Resources resources);

    boolean windowIsTranslucent();
}
