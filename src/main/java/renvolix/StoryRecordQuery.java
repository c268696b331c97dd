/*
 * Query that returns, as an array and newest first, every story_record row whose time lies
 * strictly between startTime and endTime and whose type matches. invoke prepares the statement on
 * the given connection, binds three values, maps each row to a StoryRecord and closes the
 * statement.
 */
package renvolix;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.garrilia.story.bean.StoryRecord;

import java.util.ArrayList;
import java.util.List;

public final class StoryRecordQuery implements ParamFunction {
    public StoryRecordQuery(long startTime, long endTime, int type) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
    }

    public final long startTime;
    public final long endTime;
    public final int type;

    @Override
    public final Object invoke(Object connection) {
        SQLiteConnection _connection = (SQLiteConnection) connection;
        // Both bounds are exclusive: with startTime 100 and endTime 200, rows at time 100 or 200
        // are left out and a row at 150 is kept.
        String _sql = "select * from story_record where time >? AND time<? AND type=? ORDER BY time DESC";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        // The finally block closes the statement whether the loop finishes or a read throws.
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, startTime);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, endTime);
            _argIndex = 3;
            // Parameter indexes start at 1 and follow the order of the ? marks: start, end, type.
            _stmt.bindLong(_argIndex, (long) type);
            // getColumnIndexOrThrow throws when a named column is missing from the result, before
            // any row is read.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "_id");
            final int _columnIndexOfTemplateId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "templateId");
            final int _columnIndexOfClassifyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "classifyId");
            final int _columnIndexOfScenes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scenes");
            final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
            final int _columnIndexOfStylesTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stylesTags");
            final int _columnIndexOfDynamicTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dynamicTags");
            final int _columnIndexOfMaterialTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "materialTags");
            final int _columnIndexOfFeelingTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feelingTags");
            final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
            final List<StoryRecord> _result = new ArrayList<StoryRecord>();
            // step moves to the next row on each call and returns false after the last one, which
            // ends the loop.
            while (_stmt.step()) {
                final StoryRecord _item;
                final long _tmpId;
                _tmpId = _stmt.getLong(_columnIndexOfId);
                final long _tmpTemplateId;
                _tmpTemplateId = _stmt.getLong(_columnIndexOfTemplateId);
                final long _tmpClassifyId;
                _tmpClassifyId = _stmt.getLong(_columnIndexOfClassifyId);
                final String _tmpScenes;
                // The scene and tag text columns may be SQL NULL, and they map to Java null rather
                // than to an empty string.
                if (_stmt.isNull(_columnIndexOfScenes)) {
                    _tmpScenes = null;
                } else {
                    _tmpScenes = _stmt.getText(_columnIndexOfScenes);
                }
                final String _tmpTags;
                if (_stmt.isNull(_columnIndexOfTags)) {
                    _tmpTags = null;
                } else {
                    _tmpTags = _stmt.getText(_columnIndexOfTags);
                }
                final String _tmpStylesTags;
                if (_stmt.isNull(_columnIndexOfStylesTags)) {
                    _tmpStylesTags = null;
                } else {
                    _tmpStylesTags = _stmt.getText(_columnIndexOfStylesTags);
                }
                final String _tmpDynamicTags;
                if (_stmt.isNull(_columnIndexOfDynamicTags)) {
                    _tmpDynamicTags = null;
                } else {
                    _tmpDynamicTags = _stmt.getText(_columnIndexOfDynamicTags);
                }
                final String _tmpMaterialTags;
                if (_stmt.isNull(_columnIndexOfMaterialTags)) {
                    _tmpMaterialTags = null;
                } else {
                    _tmpMaterialTags = _stmt.getText(_columnIndexOfMaterialTags);
                }
                final String _tmpFeelingTags;
                if (_stmt.isNull(_columnIndexOfFeelingTags)) {
                    _tmpFeelingTags = null;
                } else {
                    _tmpFeelingTags = _stmt.getText(_columnIndexOfFeelingTags);
                }
                final int _tmpType;
                // The type column is read as a long and narrowed to int.
                _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
                final long _tmpTime;
                _tmpTime = _stmt.getLong(_columnIndexOfTime);
                // Argument order must match StoryRecord's constructor: id, templateId, classifyId,
                // the six text columns, type, time.
                _item = new StoryRecord(_tmpId, _tmpTemplateId, _tmpClassifyId, _tmpScenes, _tmpTags, _tmpStylesTags, _tmpDynamicTags, _tmpMaterialTags, _tmpFeelingTags, _tmpType, _tmpTime);
                _result.add(_item);
            }
            // No matching rows give a zero-length array; the list only collects rows until this
            // conversion.
            return _result.toArray(new StoryRecord[0]);
        } finally {
            _stmt.close();
        }
    }
}
