/*
 * Callable that runs one database lookup on the owner's ModuleHost, chosen by kind: kinds 0 and 1
 * call queryEntries, while 2 and any other value call queryValues, each with key, origin and
 * prefix. Every branch first calls ensureReady on the host, then passes its database to
 * checkRegistered, and only then queries. That order holds for all kinds.
 */
package renvolix;

import java.util.concurrent.Callable;

public final class DatabaseQueryTask
    implements Callable
{

    /**
     * Selects the query. 0 and 1 behave alike, as do 2 and every other value.
     */
    public final int kind;
    public final String key;
    public final String origin;
    public final String prefix;
    public final TaskOwner owner;

    public DatabaseQueryTask(
            final TaskOwner taskOwner, 
            final String key, 
            final String origin, 
            final String prefix, 
            final int kind)
    {
        this.kind = kind;
        this.key = key;
        this.origin = origin;
        this.prefix = prefix;
        owner = taskOwner;
    }

    @Override
    public final Object call()
    {
        switch (kind)
        {
            case 0:
            {
                ModuleHost host = owner.host;
                // This is called before host.database is read, so the helper is fetched only after
                // the host has been prepared.
                host.ensureReady();
                DatabaseHelper databaseHelper = host.database;
                ModuleHost.checkRegistered(databaseHelper);
                String s1 = origin;
                String s2 = prefix;
                return databaseHelper.queryEntries(key, s1, s2);
            }
            case 1:
            {
                ModuleHost host = owner.host;
                host.ensureReady();
                DatabaseHelper databaseHelper = host.database;
                ModuleHost.checkRegistered(databaseHelper);
                String s1 = origin;
                String s2 = prefix;
                return databaseHelper.queryEntries(key, s1, s2);
            }
            case 2:
            {
                ModuleHost host = owner.host;
                host.ensureReady();
                DatabaseHelper databaseHelper = host.database;
                ModuleHost.checkRegistered(databaseHelper);
                String s1 = origin;
                String s2 = prefix;
                return databaseHelper.queryValues(key, s1, s2);
            }
            default:
            {
                ModuleHost host = owner.host;
                host.ensureReady();
                DatabaseHelper databaseHelper = host.database;
                ModuleHost.checkRegistered(databaseHelper);
                String s1 = origin;
                String s2 = prefix;
                return databaseHelper.queryValues(key, s1, s2);
            }
        }
    }

}
