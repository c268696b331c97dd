package org.n.account.parts.api;

/**
 * The account that the app hands the account part (AccountPartApi.getCurrentAccount): its nickname
 * and its supa number, null when there is no account.
 */
public interface Account {
    String getNickname();

    String getSupaNo();
}
