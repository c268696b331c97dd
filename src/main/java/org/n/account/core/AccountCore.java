package org.n.account.core;

import com.garrilia.story.base.common.AppConfig;

import renvolix.Account2;
import renvolix.AppContextHolder;
import renvolix.AppUtils5;

/**
 * The account part's entry as AccountManager2 reads it: whether it runs in debug, and the signed-in
 * account (the active row of the account table), or an empty account when none is signed in.
 */
public final class AccountCore {
    private AccountCore() {
    }

    public static boolean isDebug() {
        return AppConfig.DEBUG;
    }

    public static Account2 getCurrentAccount() {
        Account2 account = AppContextHolder.getContext() == null ? null : AppUtils5.findActiveAccount(AppContextHolder.getContext());
        return account != null ? account : new Account2();
    }
}
