package com.garrilia.story.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.MarkStoryData;

import renvolix.TaskDao;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"all", "unchecked"})
public final class MarkStoryDaoImpl implements MarkStoryDao, TaskDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MarkStoryData> __insertionAdapterOfMarkStoryData;

  public MarkStoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMarkStoryData = new EntityInsertionAdapter<MarkStoryData>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MarkStoryData value) {
        statement.bindLong(1, value.getId());
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getStaticUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getStaticUrl());
        }
        if (value.getDynamicUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDynamicUrl());
        }
        if (value.getTemplateUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTemplateUrl());
        }
        if (value.getFileSize() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getFileSize());
        }
        if (value.getM3u8Url() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getM3u8Url());
        }
        statement.bindLong(8, value.isPayed());
        statement.bindLong(9, value.getPayType());
        statement.bindDouble(10, value.getRatio());
        statement.bindLong(11, value.getUpdateTime());
      }
    };
  }

  @Override
  public long insert(final MarkStoryData markStory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfMarkStoryData.insertAndReturnId(markStory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MarkStoryData getById(final long id) {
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
      final int _cursorIndexOfStaticUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDynamicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfTemplateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfM3u8Url = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIsPayed = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final MarkStoryData _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpStaticUrl;
        if (_cursor.isNull(_cursorIndexOfStaticUrl)) {
          _tmpStaticUrl = null;
        } else {
          _tmpStaticUrl = _cursor.getString(_cursorIndexOfStaticUrl);
        }
        final String _tmpDynamicUrl;
        if (_cursor.isNull(_cursorIndexOfDynamicUrl)) {
          _tmpDynamicUrl = null;
        } else {
          _tmpDynamicUrl = _cursor.getString(_cursorIndexOfDynamicUrl);
        }
        final String _tmpTemplateUrl;
        if (_cursor.isNull(_cursorIndexOfTemplateUrl)) {
          _tmpTemplateUrl = null;
        } else {
          _tmpTemplateUrl = _cursor.getString(_cursorIndexOfTemplateUrl);
        }
        final String _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        final String _tmpM3u8Url;
        if (_cursor.isNull(_cursorIndexOfM3u8Url)) {
          _tmpM3u8Url = null;
        } else {
          _tmpM3u8Url = _cursor.getString(_cursorIndexOfM3u8Url);
        }
        final int _tmpIsPayed;
        _tmpIsPayed = _cursor.getInt(_cursorIndexOfIsPayed);
        final int _tmpPayType;
        _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
        final float _tmpRatio;
        _tmpRatio = _cursor.getFloat(_cursorIndexOfRatio);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result = new MarkStoryData(_tmpId,_tmpName,_tmpStaticUrl,_tmpDynamicUrl,_tmpTemplateUrl,_tmpFileSize,_tmpM3u8Url,_tmpIsPayed,_tmpPayType,_tmpRatio,_tmpUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
