package com.garrilia.story.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.StoryRecord;

import renvolix.DbQuery;
import renvolix.StoryDao;
import renvolix.StoryRecordQuery;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StoryRecordDaoImpl implements StoryRecordDao, StoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StoryRecord> __insertionAdapterOfStoryRecord;

  private final EntityDeletionOrUpdateAdapter<StoryRecord> __deletionAdapterOfStoryRecord;

  public StoryRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoryRecord = new EntityInsertionAdapter<StoryRecord>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryRecord value) {
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getTemplateId());
        stmt.bindLong(3, value.getClassifyId());
        if (value.getScenes() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScenes());
        }
        if (value.getTags() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTags());
        }
        if (value.getStylesTags() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStylesTags());
        }
        if (value.getDynamicTags() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDynamicTags());
        }
        if (value.getMaterialTags() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMaterialTags());
        }
        if (value.getFeelingTags() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFeelingTags());
        }
        stmt.bindLong(10, value.getType());
        stmt.bindLong(11, value.getTime());
      }
    };
    this.__deletionAdapterOfStoryRecord = new EntityDeletionOrUpdateAdapter<StoryRecord>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryRecord value) {
        stmt.bindLong(1, value.get_id());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(StoryRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfStoryRecord.insertAndReturnId(record);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public StoryRecord queryFirst() {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfClassifyId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfScenes = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfStylesTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDynamicTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfMaterialTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfFeelingTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final StoryRecord _result;
      if(_cursor.moveToFirst()) {
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final long _tmpClassifyId;
        _tmpClassifyId = _cursor.getLong(_cursorIndexOfClassifyId);
        final String _tmpScenes;
        if (_cursor.isNull(_cursorIndexOfScenes)) {
          _tmpScenes = null;
        } else {
          _tmpScenes = _cursor.getString(_cursorIndexOfScenes);
        }
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final String _tmpStylesTags;
        if (_cursor.isNull(_cursorIndexOfStylesTags)) {
          _tmpStylesTags = null;
        } else {
          _tmpStylesTags = _cursor.getString(_cursorIndexOfStylesTags);
        }
        final String _tmpDynamicTags;
        if (_cursor.isNull(_cursorIndexOfDynamicTags)) {
          _tmpDynamicTags = null;
        } else {
          _tmpDynamicTags = _cursor.getString(_cursorIndexOfDynamicTags);
        }
        final String _tmpMaterialTags;
        if (_cursor.isNull(_cursorIndexOfMaterialTags)) {
          _tmpMaterialTags = null;
        } else {
          _tmpMaterialTags = _cursor.getString(_cursorIndexOfMaterialTags);
        }
        final String _tmpFeelingTags;
        if (_cursor.isNull(_cursorIndexOfFeelingTags)) {
          _tmpFeelingTags = null;
        } else {
          _tmpFeelingTags = _cursor.getString(_cursorIndexOfFeelingTags);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result = new StoryRecord(_tmpLocalId,_tmpTemplateId,_tmpClassifyId,_tmpScenes,_tmpTags,_tmpStylesTags,_tmpDynamicTags,_tmpMaterialTags,_tmpFeelingTags,_tmpType,_tmpTime);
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
  public StoryRecord findByTemplateAndType(long templateId, int type) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, templateId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfClassifyId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfScenes = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfStylesTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDynamicTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfMaterialTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfFeelingTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final StoryRecord _result;
      if(_cursor.moveToFirst()) {
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final long _tmpClassifyId;
        _tmpClassifyId = _cursor.getLong(_cursorIndexOfClassifyId);
        final String _tmpScenes;
        if (_cursor.isNull(_cursorIndexOfScenes)) {
          _tmpScenes = null;
        } else {
          _tmpScenes = _cursor.getString(_cursorIndexOfScenes);
        }
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final String _tmpStylesTags;
        if (_cursor.isNull(_cursorIndexOfStylesTags)) {
          _tmpStylesTags = null;
        } else {
          _tmpStylesTags = _cursor.getString(_cursorIndexOfStylesTags);
        }
        final String _tmpDynamicTags;
        if (_cursor.isNull(_cursorIndexOfDynamicTags)) {
          _tmpDynamicTags = null;
        } else {
          _tmpDynamicTags = _cursor.getString(_cursorIndexOfDynamicTags);
        }
        final String _tmpMaterialTags;
        if (_cursor.isNull(_cursorIndexOfMaterialTags)) {
          _tmpMaterialTags = null;
        } else {
          _tmpMaterialTags = _cursor.getString(_cursorIndexOfMaterialTags);
        }
        final String _tmpFeelingTags;
        if (_cursor.isNull(_cursorIndexOfFeelingTags)) {
          _tmpFeelingTags = null;
        } else {
          _tmpFeelingTags = _cursor.getString(_cursorIndexOfFeelingTags);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result = new StoryRecord(_tmpLocalId,_tmpTemplateId,_tmpClassifyId,_tmpScenes,_tmpTags,_tmpStylesTags,_tmpDynamicTags,_tmpMaterialTags,_tmpFeelingTags,_tmpType,_tmpTime);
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
  public StoryRecord[] findAllByClassifyId(int classifyId) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classifyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfClassifyId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfScenes = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfStylesTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDynamicTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfMaterialTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfFeelingTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final StoryRecord[] _result = new StoryRecord[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final StoryRecord _item;
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final long _tmpClassifyId;
        _tmpClassifyId = _cursor.getLong(_cursorIndexOfClassifyId);
        final String _tmpScenes;
        if (_cursor.isNull(_cursorIndexOfScenes)) {
          _tmpScenes = null;
        } else {
          _tmpScenes = _cursor.getString(_cursorIndexOfScenes);
        }
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final String _tmpStylesTags;
        if (_cursor.isNull(_cursorIndexOfStylesTags)) {
          _tmpStylesTags = null;
        } else {
          _tmpStylesTags = _cursor.getString(_cursorIndexOfStylesTags);
        }
        final String _tmpDynamicTags;
        if (_cursor.isNull(_cursorIndexOfDynamicTags)) {
          _tmpDynamicTags = null;
        } else {
          _tmpDynamicTags = _cursor.getString(_cursorIndexOfDynamicTags);
        }
        final String _tmpMaterialTags;
        if (_cursor.isNull(_cursorIndexOfMaterialTags)) {
          _tmpMaterialTags = null;
        } else {
          _tmpMaterialTags = _cursor.getString(_cursorIndexOfMaterialTags);
        }
        final String _tmpFeelingTags;
        if (_cursor.isNull(_cursorIndexOfFeelingTags)) {
          _tmpFeelingTags = null;
        } else {
          _tmpFeelingTags = _cursor.getString(_cursorIndexOfFeelingTags);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item = new StoryRecord(_tmpLocalId,_tmpTemplateId,_tmpClassifyId,_tmpScenes,_tmpTags,_tmpStylesTags,_tmpDynamicTags,_tmpMaterialTags,_tmpFeelingTags,_tmpType,_tmpTime);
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
  public StoryRecord[] findAllByTemplateAndClassify(long templateId, long classifyId, int type) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, templateId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, classifyId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfClassifyId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfScenes = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfStylesTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDynamicTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfMaterialTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfFeelingTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final StoryRecord[] _result = new StoryRecord[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final StoryRecord _item;
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final long _tmpClassifyId;
        _tmpClassifyId = _cursor.getLong(_cursorIndexOfClassifyId);
        final String _tmpScenes;
        if (_cursor.isNull(_cursorIndexOfScenes)) {
          _tmpScenes = null;
        } else {
          _tmpScenes = _cursor.getString(_cursorIndexOfScenes);
        }
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final String _tmpStylesTags;
        if (_cursor.isNull(_cursorIndexOfStylesTags)) {
          _tmpStylesTags = null;
        } else {
          _tmpStylesTags = _cursor.getString(_cursorIndexOfStylesTags);
        }
        final String _tmpDynamicTags;
        if (_cursor.isNull(_cursorIndexOfDynamicTags)) {
          _tmpDynamicTags = null;
        } else {
          _tmpDynamicTags = _cursor.getString(_cursorIndexOfDynamicTags);
        }
        final String _tmpMaterialTags;
        if (_cursor.isNull(_cursorIndexOfMaterialTags)) {
          _tmpMaterialTags = null;
        } else {
          _tmpMaterialTags = _cursor.getString(_cursorIndexOfMaterialTags);
        }
        final String _tmpFeelingTags;
        if (_cursor.isNull(_cursorIndexOfFeelingTags)) {
          _tmpFeelingTags = null;
        } else {
          _tmpFeelingTags = _cursor.getString(_cursorIndexOfFeelingTags);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item = new StoryRecord(_tmpLocalId,_tmpTemplateId,_tmpClassifyId,_tmpScenes,_tmpTags,_tmpStylesTags,_tmpDynamicTags,_tmpMaterialTags,_tmpFeelingTags,_tmpType,_tmpTime);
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
  public StoryRecord findByClassifyId(int classifyId) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classifyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfClassifyId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfScenes = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfStylesTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDynamicTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfMaterialTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfFeelingTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final StoryRecord _result;
      if(_cursor.moveToFirst()) {
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final long _tmpClassifyId;
        _tmpClassifyId = _cursor.getLong(_cursorIndexOfClassifyId);
        final String _tmpScenes;
        if (_cursor.isNull(_cursorIndexOfScenes)) {
          _tmpScenes = null;
        } else {
          _tmpScenes = _cursor.getString(_cursorIndexOfScenes);
        }
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final String _tmpStylesTags;
        if (_cursor.isNull(_cursorIndexOfStylesTags)) {
          _tmpStylesTags = null;
        } else {
          _tmpStylesTags = _cursor.getString(_cursorIndexOfStylesTags);
        }
        final String _tmpDynamicTags;
        if (_cursor.isNull(_cursorIndexOfDynamicTags)) {
          _tmpDynamicTags = null;
        } else {
          _tmpDynamicTags = _cursor.getString(_cursorIndexOfDynamicTags);
        }
        final String _tmpMaterialTags;
        if (_cursor.isNull(_cursorIndexOfMaterialTags)) {
          _tmpMaterialTags = null;
        } else {
          _tmpMaterialTags = _cursor.getString(_cursorIndexOfMaterialTags);
        }
        final String _tmpFeelingTags;
        if (_cursor.isNull(_cursorIndexOfFeelingTags)) {
          _tmpFeelingTags = null;
        } else {
          _tmpFeelingTags = _cursor.getString(_cursorIndexOfFeelingTags);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result = new StoryRecord(_tmpLocalId,_tmpTemplateId,_tmpClassifyId,_tmpScenes,_tmpTags,_tmpStylesTags,_tmpDynamicTags,_tmpMaterialTags,_tmpFeelingTags,_tmpType,_tmpTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** The records of one type whose time lies strictly between start and end, newest first. */
  @Override
  public StoryRecord[] getByTimeRange(long start, long end, int type) {
    return (StoryRecord[]) DBUtil.performBlocking(__db, true, false, new StoryRecordQuery(start, end, type));
  }

  /** All records of one type, newest first. */
  @Override
  public StoryRecord[] getByType(int type) {
    return (StoryRecord[]) DBUtil.performBlocking(__db, true, false, new DbQuery(type, 8));
  }

  /** The record of one type that DbQuery's kind 7 selects (its earliest time), or null. */
  @Override
  public StoryRecord getLatestByType(int type) {
    return (StoryRecord) DBUtil.performBlocking(__db, true, false, new DbQuery(type, 7));
  }

  /** The newest record of any type, or null. */
  @Override
  public StoryRecord getLatest() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from story_record ORDER BY time DESC limit 1", 0);
    StoryRecord[] records = queryRecords(_statement);
    return records.length > 0 ? records[0] : null;
  }

  private StoryRecord[] queryRecords(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final StoryRecord[] _result = new StoryRecord[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        _result[_index++] = new StoryRecord(
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "_id")),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "templateId")),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "classifyId")),
            readString(_cursor, "scenes"), readString(_cursor, "tags"), readString(_cursor, "stylesTags"),
            readString(_cursor, "dynamicTags"), readString(_cursor, "materialTags"), readString(_cursor, "feelingTags"),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "type")),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "time")));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static String readString(Cursor _cursor, String column) {
    int index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    return _cursor.isNull(index) ? null : _cursor.getString(index);
  }
}
