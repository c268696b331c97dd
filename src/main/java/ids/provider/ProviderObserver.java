package ids.provider;

import android.database.ContentObserver;

/**
 * Watches one id provider (the kind that IdClient registers it for, and the package it reads the
 * id of) and, when the provider's content changes, asks the client's worker to read the id again.
 */
public final class ProviderObserver extends ContentObserver {
    private final IdClient client;
    private final int type;
    private final String packageName;

    public ProviderObserver(IdClient client, int type, String packageName) {
        super(null);
        this.client = client;
        this.type = type;
        this.packageName = packageName;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (client != null) {
            client.sendRequest(type, packageName);
        }
    }
}
