/*
 * Describes a stored table: subclasses supply its name, counters, timestamps, priority, retry and
 * cypher settings, record insertion and batch saving. createTableSql builds the matching SQLite
 * table from getTableName.
 */
package renvolix;

import java.util.ArrayList;

public abstract class TableSchema {
    public abstract int getCypherType();

    public abstract TimestampStore getCypherHandler();

    public abstract long getCount();

    public abstract long getCreateTime();

    public abstract long getLastUpdate();

    public abstract long getMaxId();

    public abstract int getPriority();

    public abstract int getRetryCount();

    public abstract String getTableName();

    public abstract RecordEntry insertRecord(String str, byte[] bArr, int i2, int i3);

    public abstract boolean isEmpty();

    public abstract void saveBatch(ArrayList arrayList, ItemListCallback itemListCallback);

    public final String createTableSql() {
        // IF NOT EXISTS lets the statement run again on an existing table, and the UNIQUE data_id
        // makes a second row with the same id conflict. The name is joined in without quotes, so
        // it must be a valid identifier.
        return "CREATE TABLE IF NOT EXISTS " + getTableName()
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, data_id TEXT UNIQUE, data BLOB, priority INTEGER DEFAULT 0, upload_retry_count INTEGER DEFAULT 0, create_time INTEGER, cypher_type INTEGER DEFAULT 0);";
    }
}
