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
import com.garrilia.story.bean.ResourceData;

import renvolix.StoryDao2;

import java.util.Collections;
import java.util.List;

public final class ResourceDaoImpl implements ResourceDao, StoryDao2 {
    private final RoomDatabase __db;

    
    private final EntityInsertionAdapter<ResourceData> __insertionAdapterOfResourceData;
    
    private final EntityDeletionOrUpdateAdapter<ResourceData> __deletionAdapterOfResourceData;
    
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public ResourceDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfResourceData = new EntityInsertionAdapter<ResourceData>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(""); 
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ResourceData value) {
                statement.bindLong(1, value.getAutoId());
                statement.bindLong(2, value.getId());
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                statement.bindLong(4, value.getResourceType());
                if (value.getResourceUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getResourceUrl());
                }
                if (value.getPath() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getPath());
                }
                if (value.getFileSize() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getFileSize());
                }
            }
        };
        this.__deletionAdapterOfResourceData = new EntityDeletionOrUpdateAdapter<ResourceData>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(""); 
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ResourceData value) {
                statement.bindLong(1, value.getAutoId());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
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
    public long insert(final ResourceData resourceData) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfResourceData.insertAndReturnId(resourceData);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ResourceData getResource(final String packageName, final long id) {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode(""); 
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (packageName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, packageName);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("")); 
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("")); 
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("")); 
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("")); 
            final int _cursorIndexOfResourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("")); 
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("")); 
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("")); 
            final ResourceData _result;
            if (_cursor.moveToFirst()) {
                final long _tmpAutoId;
                _tmpAutoId = _cursor.getLong(_cursorIndexOfAutoId);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final long _tmpResourceType;
                _tmpResourceType = _cursor.getLong(_cursorIndexOfResourceType);
                final String _tmpResourceUrl;
                if (_cursor.isNull(_cursorIndexOfResourceUrl)) {
                    _tmpResourceUrl = null;
                } else {
                    _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
                }
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                final String _tmpFileSize;
                if (_cursor.isNull(_cursorIndexOfFileSize)) {
                    _tmpFileSize = null;
                } else {
                    _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
                }
                _result = new ResourceData(_tmpAutoId,_tmpId,_tmpName,_tmpResourceType,_tmpResourceUrl,_tmpPath,_tmpFileSize);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
