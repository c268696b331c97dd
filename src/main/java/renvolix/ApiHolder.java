package renvolix;

import org.n.account.parts.api.AccountPartApi;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the account library's view of the app, installed once by the SDK init and read by the
 * account screens.
 */
public final class ApiHolder {
    public static final AtomicReference<AccountPartApi> current = new AtomicReference<>();
}
