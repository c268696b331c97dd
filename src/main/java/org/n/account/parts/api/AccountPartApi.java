package org.n.account.parts.api;

import android.content.res.Resources;

/**
 * What the account screens ask of the app that embeds them.
 */
public interface AccountPartApi {
    /** The cookie for a request body s, signed with the current account's session. */
    String composeCookieWithSession(String s) throws AuthFailure;

    String getAppId();

    Account getCurrentAccount();

    boolean isLogined();

    void registerGuest(RegisterCallback registerCallback);

    boolean checkLocaleAndUpdate(Resources resources);

    boolean windowIsTranslucent();
}
