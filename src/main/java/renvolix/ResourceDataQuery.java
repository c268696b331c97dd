/*
 * Loads at most one resource_data row matching a name and a type and turns it into a ResourceData,
 * or returns null when no row matches. invoke takes an open SQLite connection, prepares the query,
 * binds both values, resolves every column index by name, steps once and closes the statement in
 * every case.
 */
package renvolix;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.garrilia.story.bean.ResourceData;

public final class ResourceDataQuery implements ParamFunction {
    public final String name;
    public final long type;

    public ResourceDataQuery(final String name, final long type) {

        this.name = name;
        this.type = type;
    }

    @Override
    public final Object invoke(final Object connection) {
        final long type = this.type;
        final SQLiteStatement statement = ((SQLiteConnection) connection).prepare("select * from resource_data where name = ? and type=? limit 1");
        final String name = this.name;
        try {
            // A null name is bound as SQL NULL; since name = NULL is never true in SQL, such a
            // call finds no row and returns null.
            if (name == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, name);
            }
            statement.bindLong(2, type);
            // Columns are found by name rather than position, so select * keeps working if the
            // table's column order changes; a missing column throws before any row is read.
            final int autoIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "autoId");
            final int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            final int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            final int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            final int resourceUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "resourceUrl");
            final int pathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "path");
            final int fileSizeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fileSize");
            ResourceData resourceData;
            // One step suffices because of limit 1; false means no match.
            if (statement.step()) {
                final long autoId = statement.getLong(autoIdIndex);
                final long id = statement.getLong(idIndex);
                String resourceName;
                // Text columns are checked with isNull first so SQL NULL becomes Java null; the
                // long columns are read as they are.
                if (statement.isNull(nameIndex)) {
                    resourceName = null;
                } else {
                    resourceName = statement.getText(nameIndex);
                }
                final long resourceType = statement.getLong(typeIndex);
                String resourceUrl;
                if (statement.isNull(resourceUrlIndex)) {
                    resourceUrl = null;
                } else {
                    resourceUrl = statement.getText(resourceUrlIndex);
                }
                String path;
                if (statement.isNull(pathIndex)) {
                    path = null;
                } else {
                    path = statement.getText(pathIndex);
                }
                String fileSize;
                if (statement.isNull(fileSizeIndex)) {
                    fileSize = null;
                } else {
                    fileSize = statement.getText(fileSizeIndex);
                }
                resourceData = new ResourceData(autoId, id, resourceName, resourceType, resourceUrl, path, fileSize);
            } else {
                resourceData = null;
            }
            return resourceData;
        } finally {
            // Closing in finally frees the statement even when binding or reading throws.
            statement.close();
        }
    }
}
