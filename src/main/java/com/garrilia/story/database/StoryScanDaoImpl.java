package com.garrilia.story.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.StoryScan;

import java.util.Collections;
import java.util.List;

public final class StoryScanDaoImpl implements StoryScanDao {

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<StoryScan> __insertionAdapterOfStoryScan;

    private final EntityDeletionOrUpdateAdapter<StoryScan> __deletionAdapterOfStoryScan;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public StoryScanDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStoryScan = new EntityInsertionAdapter<StoryScan>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(""); 
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                             final StoryScan value) {
                statement.bindLong(1, value.get_id());
                statement.bindLong(2, value.getTemplateId());
                statement.bindLong(3, value.getTime());
            }
        };
        this.__deletionAdapterOfStoryScan = new EntityDeletionOrUpdateAdapter<StoryScan>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(""); 
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                             final StoryScan value) {
                statement.bindLong(1, value.get_id());
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringDecoder.decode(""); 
                return StringDecoder.decode(""); 
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(final StoryScan scan) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfStoryScan.insertAndReturnId(scan);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public StoryScan getById(long id) {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode(""); 
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("")); 
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("")); 
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("")); 
            final StoryScan _result;
            if (_cursor.moveToFirst()) {
                final long _tmp_id;
                _tmp_id = _cursor.getLong(_cursorIndexOfId);
                final long _tmpTemplateId;
                _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _result = new StoryScan(_tmp_id, _tmpTemplateId, _tmpTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Long[] getAllIds() {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode(""); 
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Long[] _result = new Long[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                final Long _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getLong(0);
                }
                _result[_index] = _item;
                _index++;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int deleteById(long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    /** Deletes the scans recorded before time; returns how many were deleted. */
    @Override
    public int deleteOlderThan(long time) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM story_scan WHERE time < ?");
        _stmt.bindLong(1, time);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}
