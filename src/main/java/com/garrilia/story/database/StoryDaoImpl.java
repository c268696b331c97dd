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
import com.garrilia.story.bean.MyStoryData;

import renvolix.CacheDao;

import java.util.Collections;
import java.util.List;

public final class StoryDaoImpl implements MyStoryDao, CacheDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<MyStoryData> __insertionAdapterOfMyStoryData;

    private final EntityDeletionOrUpdateAdapter<MyStoryData> __deletionAdapterOfMyStoryData;

    private final EntityDeletionOrUpdateAdapter<MyStoryData> __updateAdapterOfMyStoryData;

    private final SharedSQLiteStatement __updateAdapterOfMyStoryData_1;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public StoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMyStoryData = new EntityInsertionAdapter<MyStoryData>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MyStoryData value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getThumb() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getThumb());
                }
                stmt.bindLong(4, value.getTime());
                if (value.getAbsolutePath() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAbsolutePath());
                }
                if (value.getJsonFilePath() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getJsonFilePath());
                }
                stmt.bindLong(7, value.getDuration());
                stmt.bindDouble(8, value.getRatio());
                final int _tmp;
                _tmp = value.getNotCopyRes() ? 1 : 0;
                stmt.bindLong(9, _tmp);
                if (value.getLinkOldDir() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLinkOldDir());
                }
                stmt.bindLong(11, value.getFlag());
                stmt.bindLong(12, value.getCategory());
                stmt.bindLong(13, value.getTemplateId());
                stmt.bindLong(14, value.getStoryIsPayed());
                stmt.bindLong(15, value.getStoryPayType());
                if (value.getExportVideoPath() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getExportVideoPath());
                }
            }
        };
        this.__deletionAdapterOfMyStoryData = new EntityDeletionOrUpdateAdapter<MyStoryData>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MyStoryData value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfMyStoryData = new EntityDeletionOrUpdateAdapter<MyStoryData>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MyStoryData value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getThumb() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getThumb());
                }
                stmt.bindLong(4, value.getTime());
                if (value.getAbsolutePath() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAbsolutePath());
                }
                if (value.getJsonFilePath() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getJsonFilePath());
                }
                stmt.bindLong(7, value.getDuration());
                stmt.bindDouble(8, value.getRatio());
                final int _tmp;
                _tmp = value.getNotCopyRes() ? 1 : 0;
                stmt.bindLong(9, _tmp);
                if (value.getLinkOldDir() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLinkOldDir());
                }
                stmt.bindLong(11, value.getFlag());
                stmt.bindLong(12, value.getCategory());
                stmt.bindLong(13, value.getTemplateId());
                stmt.bindLong(14, value.getStoryIsPayed());
                stmt.bindLong(15, value.getStoryPayType());
                if (value.getExportVideoPath() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getExportVideoPath());
                }
                stmt.bindLong(17, value.getId());
            }
        };
        this.__updateAdapterOfMyStoryData_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringDecoder.decode("");
                final String _query = StringDecoder.decode("");
                return _query;
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringDecoder.decode("");
                final String _query = StringDecoder.decode("");
                return _query;
            }
        };
    }

    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    @Override
    public long insert(MyStoryData data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfMyStoryData.insertAndReturnId(data);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public MyStoryData getById(long id) {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfJsonFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfNotCopyRes = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLinkOldDir = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfStoryIsPayed = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfStoryPayType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfExportVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final MyStoryData _result;
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final String _tmpAbsolutePath;
                if (_cursor.isNull(_cursorIndexOfAbsolutePath)) {
                    _tmpAbsolutePath = null;
                } else {
                    _tmpAbsolutePath = _cursor.getString(_cursorIndexOfAbsolutePath);
                }
                final String _tmpJsonFilePath;
                if (_cursor.isNull(_cursorIndexOfJsonFilePath)) {
                    _tmpJsonFilePath = null;
                } else {
                    _tmpJsonFilePath = _cursor.getString(_cursorIndexOfJsonFilePath);
                }
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final float _tmpRatio;
                _tmpRatio = _cursor.getFloat(_cursorIndexOfRatio);
                final boolean _tmpNotCopyRes;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfNotCopyRes);
                _tmpNotCopyRes = _tmp != 0;
                final String _tmpLinkOldDir;
                if (_cursor.isNull(_cursorIndexOfLinkOldDir)) {
                    _tmpLinkOldDir = null;
                } else {
                    _tmpLinkOldDir = _cursor.getString(_cursorIndexOfLinkOldDir);
                }
                final int _tmpFlag;
                _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                final int _tmpCategory;
                _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                final long _tmpTemplateId;
                _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
                final int _tmpStoryIsPayed;
                _tmpStoryIsPayed = _cursor.getInt(_cursorIndexOfStoryIsPayed);
                final int _tmpStoryPayType;
                _tmpStoryPayType = _cursor.getInt(_cursorIndexOfStoryPayType);
                final String _tmpExportVideoPath;
                if (_cursor.isNull(_cursorIndexOfExportVideoPath)) {
                    _tmpExportVideoPath = null;
                } else {
                    _tmpExportVideoPath = _cursor.getString(_cursorIndexOfExportVideoPath);
                }
                _result = new MyStoryData(_tmpId,_tmpName,_tmpThumb,_tmpTime,_tmpAbsolutePath,_tmpJsonFilePath,_tmpDuration,_tmpRatio,_tmpNotCopyRes,_tmpLinkOldDir,_tmpFlag,_tmpCategory,_tmpTemplateId,_tmpStoryIsPayed,_tmpStoryPayType,_tmpExportVideoPath);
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
    public MyStoryData getByName(String name) {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfJsonFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfNotCopyRes = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLinkOldDir = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfStoryIsPayed = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfStoryPayType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfExportVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final MyStoryData _result;
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final String _tmpAbsolutePath;
                if (_cursor.isNull(_cursorIndexOfAbsolutePath)) {
                    _tmpAbsolutePath = null;
                } else {
                    _tmpAbsolutePath = _cursor.getString(_cursorIndexOfAbsolutePath);
                }
                final String _tmpJsonFilePath;
                if (_cursor.isNull(_cursorIndexOfJsonFilePath)) {
                    _tmpJsonFilePath = null;
                } else {
                    _tmpJsonFilePath = _cursor.getString(_cursorIndexOfJsonFilePath);
                }
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final float _tmpRatio;
                _tmpRatio = _cursor.getFloat(_cursorIndexOfRatio);
                final boolean _tmpNotCopyRes;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfNotCopyRes);
                _tmpNotCopyRes = _tmp != 0;
                final String _tmpLinkOldDir;
                if (_cursor.isNull(_cursorIndexOfLinkOldDir)) {
                    _tmpLinkOldDir = null;
                } else {
                    _tmpLinkOldDir = _cursor.getString(_cursorIndexOfLinkOldDir);
                }
                final int _tmpFlag;
                _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                final int _tmpCategory;
                _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                final long _tmpTemplateId;
                _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
                final int _tmpStoryIsPayed;
                _tmpStoryIsPayed = _cursor.getInt(_cursorIndexOfStoryIsPayed);
                final int _tmpStoryPayType;
                _tmpStoryPayType = _cursor.getInt(_cursorIndexOfStoryPayType);
                final String _tmpExportVideoPath;
                if (_cursor.isNull(_cursorIndexOfExportVideoPath)) {
                    _tmpExportVideoPath = null;
                } else {
                    _tmpExportVideoPath = _cursor.getString(_cursorIndexOfExportVideoPath);
                }
                _result = new MyStoryData(_tmpId,_tmpName,_tmpThumb,_tmpTime,_tmpAbsolutePath,_tmpJsonFilePath,_tmpDuration,_tmpRatio,_tmpNotCopyRes,_tmpLinkOldDir,_tmpFlag,_tmpCategory,_tmpTemplateId,_tmpStoryIsPayed,_tmpStoryPayType,_tmpExportVideoPath);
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
    public void updatePayType(final long id, final int isPay) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __updateAdapterOfMyStoryData_1.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, isPay);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __updateAdapterOfMyStoryData_1.release(_stmt);
        }
    }

    @Override
    public MyStoryData[] getAll() {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfJsonFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfNotCopyRes = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLinkOldDir = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfStoryIsPayed = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfStoryPayType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfExportVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final MyStoryData[] _result = new MyStoryData[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                final MyStoryData _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final String _tmpAbsolutePath;
                if (_cursor.isNull(_cursorIndexOfAbsolutePath)) {
                    _tmpAbsolutePath = null;
                } else {
                    _tmpAbsolutePath = _cursor.getString(_cursorIndexOfAbsolutePath);
                }
                final String _tmpJsonFilePath;
                if (_cursor.isNull(_cursorIndexOfJsonFilePath)) {
                    _tmpJsonFilePath = null;
                } else {
                    _tmpJsonFilePath = _cursor.getString(_cursorIndexOfJsonFilePath);
                }
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final float _tmpRatio;
                _tmpRatio = _cursor.getFloat(_cursorIndexOfRatio);
                final boolean _tmpNotCopyRes;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfNotCopyRes);
                _tmpNotCopyRes = _tmp != 0;
                final String _tmpLinkOldDir;
                if (_cursor.isNull(_cursorIndexOfLinkOldDir)) {
                    _tmpLinkOldDir = null;
                } else {
                    _tmpLinkOldDir = _cursor.getString(_cursorIndexOfLinkOldDir);
                }
                final int _tmpFlag;
                _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                final int _tmpCategory;
                _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                final long _tmpTemplateId;
                _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
                final int _tmpStoryIsPayed;
                _tmpStoryIsPayed = _cursor.getInt(_cursorIndexOfStoryIsPayed);
                final int _tmpStoryPayType;
                _tmpStoryPayType = _cursor.getInt(_cursorIndexOfStoryPayType);
                final String _tmpExportVideoPath;
                if (_cursor.isNull(_cursorIndexOfExportVideoPath)) {
                    _tmpExportVideoPath = null;
                } else {
                    _tmpExportVideoPath = _cursor.getString(_cursorIndexOfExportVideoPath);
                }
                _item = new MyStoryData(_tmpId,_tmpName,_tmpThumb,_tmpTime,_tmpAbsolutePath,_tmpJsonFilePath,_tmpDuration,_tmpRatio,_tmpNotCopyRes,_tmpLinkOldDir,_tmpFlag,_tmpCategory,_tmpTemplateId,_tmpStoryIsPayed,_tmpStoryPayType,_tmpExportVideoPath);
                _result[_index] = _item;
                _index ++;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int deleteByTime(long id) {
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

    @Override
    public int update(MyStoryData data) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total +=__updateAdapterOfMyStoryData.handle(data);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public MyStoryData[] getAllOrderedByTime() {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfJsonFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfNotCopyRes = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLinkOldDir = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfStoryIsPayed = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfStoryPayType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfExportVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final MyStoryData[] _result = new MyStoryData[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                final MyStoryData _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final String _tmpAbsolutePath;
                if (_cursor.isNull(_cursorIndexOfAbsolutePath)) {
                    _tmpAbsolutePath = null;
                } else {
                    _tmpAbsolutePath = _cursor.getString(_cursorIndexOfAbsolutePath);
                }
                final String _tmpJsonFilePath;
                if (_cursor.isNull(_cursorIndexOfJsonFilePath)) {
                    _tmpJsonFilePath = null;
                } else {
                    _tmpJsonFilePath = _cursor.getString(_cursorIndexOfJsonFilePath);
                }
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final float _tmpRatio;
                _tmpRatio = _cursor.getFloat(_cursorIndexOfRatio);
                final boolean _tmpNotCopyRes;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfNotCopyRes);
                _tmpNotCopyRes = _tmp != 0;
                final String _tmpLinkOldDir;
                if (_cursor.isNull(_cursorIndexOfLinkOldDir)) {
                    _tmpLinkOldDir = null;
                } else {
                    _tmpLinkOldDir = _cursor.getString(_cursorIndexOfLinkOldDir);
                }
                final int _tmpFlag;
                _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                final int _tmpCategory;
                _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                final long _tmpTemplateId;
                _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
                final int _tmpStoryIsPayed;
                _tmpStoryIsPayed = _cursor.getInt(_cursorIndexOfStoryIsPayed);
                final int _tmpStoryPayType;
                _tmpStoryPayType = _cursor.getInt(_cursorIndexOfStoryPayType);
                final String _tmpExportVideoPath;
                if (_cursor.isNull(_cursorIndexOfExportVideoPath)) {
                    _tmpExportVideoPath = null;
                } else {
                    _tmpExportVideoPath = _cursor.getString(_cursorIndexOfExportVideoPath);
                }
                _item = new MyStoryData(_tmpId,_tmpName,_tmpThumb,_tmpTime,_tmpAbsolutePath,_tmpJsonFilePath,_tmpDuration,_tmpRatio,_tmpNotCopyRes,_tmpLinkOldDir,_tmpFlag,_tmpCategory,_tmpTemplateId,_tmpStoryIsPayed,_tmpStoryPayType,_tmpExportVideoPath);
                _result[_index] = _item;
                _index ++;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MyStoryData[] getPayedStories() {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfJsonFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfNotCopyRes = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLinkOldDir = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfStoryIsPayed = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfStoryPayType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfExportVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final MyStoryData[] _result = new MyStoryData[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                final MyStoryData _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final String _tmpAbsolutePath;
                if (_cursor.isNull(_cursorIndexOfAbsolutePath)) {
                    _tmpAbsolutePath = null;
                } else {
                    _tmpAbsolutePath = _cursor.getString(_cursorIndexOfAbsolutePath);
                }
                final String _tmpJsonFilePath;
                if (_cursor.isNull(_cursorIndexOfJsonFilePath)) {
                    _tmpJsonFilePath = null;
                } else {
                    _tmpJsonFilePath = _cursor.getString(_cursorIndexOfJsonFilePath);
                }
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final float _tmpRatio;
                _tmpRatio = _cursor.getFloat(_cursorIndexOfRatio);
                final boolean _tmpNotCopyRes;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfNotCopyRes);
                _tmpNotCopyRes = _tmp != 0;
                final String _tmpLinkOldDir;
                if (_cursor.isNull(_cursorIndexOfLinkOldDir)) {
                    _tmpLinkOldDir = null;
                } else {
                    _tmpLinkOldDir = _cursor.getString(_cursorIndexOfLinkOldDir);
                }
                final int _tmpFlag;
                _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                final int _tmpCategory;
                _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                final long _tmpTemplateId;
                _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
                final int _tmpStoryIsPayed;
                _tmpStoryIsPayed = _cursor.getInt(_cursorIndexOfStoryIsPayed);
                final int _tmpStoryPayType;
                _tmpStoryPayType = _cursor.getInt(_cursorIndexOfStoryPayType);
                final String _tmpExportVideoPath;
                if (_cursor.isNull(_cursorIndexOfExportVideoPath)) {
                    _tmpExportVideoPath = null;
                } else {
                    _tmpExportVideoPath = _cursor.getString(_cursorIndexOfExportVideoPath);
                }
                _item = new MyStoryData(_tmpId,_tmpName,_tmpThumb,_tmpTime,_tmpAbsolutePath,_tmpJsonFilePath,_tmpDuration,_tmpRatio,_tmpNotCopyRes,_tmpLinkOldDir,_tmpFlag,_tmpCategory,_tmpTemplateId,_tmpStoryIsPayed,_tmpStoryPayType,_tmpExportVideoPath);
                _result[_index] = _item;
                _index ++;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MyStoryData[] getTypeOneList() {
        return queryStories("select * from my_story where category='1' ORDER BY time DESC");
    }

    @Override
    public MyStoryData[] getOtherTypeList() {
        return queryStories("select * from my_story where category='0' ORDER BY time DESC");
    }

    private MyStoryData[] queryStories(final String _sql) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, "absolutePath");
            final int _cursorIndexOfJsonFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonFilePath");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
            final int _cursorIndexOfNotCopyRes = CursorUtil.getColumnIndexOrThrow(_cursor, "notCopyRes");
            final int _cursorIndexOfLinkOldDir = CursorUtil.getColumnIndexOrThrow(_cursor, "linkOldDir");
            final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
            final int _cursorIndexOfStoryIsPayed = CursorUtil.getColumnIndexOrThrow(_cursor, "storyIsPayed");
            final int _cursorIndexOfStoryPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "storyPayType");
            final int _cursorIndexOfExportVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "exportVideoPath");
            final MyStoryData[] _result = new MyStoryData[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                _result[_index] = new MyStoryData(_cursor.getLong(_cursorIndexOfId),
                        _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),
                        _cursor.isNull(_cursorIndexOfThumb) ? null : _cursor.getString(_cursorIndexOfThumb),
                        _cursor.getLong(_cursorIndexOfTime),
                        _cursor.isNull(_cursorIndexOfAbsolutePath) ? null : _cursor.getString(_cursorIndexOfAbsolutePath),
                        _cursor.isNull(_cursorIndexOfJsonFilePath) ? null : _cursor.getString(_cursorIndexOfJsonFilePath),
                        _cursor.getInt(_cursorIndexOfDuration), _cursor.getFloat(_cursorIndexOfRatio),
                        _cursor.getInt(_cursorIndexOfNotCopyRes) != 0,
                        _cursor.isNull(_cursorIndexOfLinkOldDir) ? null : _cursor.getString(_cursorIndexOfLinkOldDir),
                        _cursor.getInt(_cursorIndexOfFlag), _cursor.getInt(_cursorIndexOfCategory),
                        _cursor.getLong(_cursorIndexOfTemplateId), _cursor.getInt(_cursorIndexOfStoryIsPayed),
                        _cursor.getInt(_cursorIndexOfStoryPayType),
                        _cursor.isNull(_cursorIndexOfExportVideoPath) ? null : _cursor.getString(_cursorIndexOfExportVideoPath));
                _index ++;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
