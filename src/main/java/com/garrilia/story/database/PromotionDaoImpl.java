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

import com.garrilia.story.bean.PromotionInfo;

import renvolix.RoomDao;

import java.util.Collections;
import java.util.List;
import com.garrilia.story.android.StringDecoder;

public final class PromotionDaoImpl implements PromotionDao, RoomDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PromotionInfo> __insertionAdapterOfPromotionInfo;

  private final EntityDeletionOrUpdateAdapter<PromotionInfo> __deletionAdapterOfPromotionInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTime;

  public PromotionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromotionInfo = new EntityInsertionAdapter<PromotionInfo>(__db) {
      @Override
      public String createQuery() {
        return com.garrilia.story.android.StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionInfo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBannerActivityId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getBannerUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBannerUrl());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIcon());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLanguage());
        }
        stmt.bindLong(7, value.getBannerType());
        stmt.bindLong(8, value.getBannerOrder());
        stmt.bindLong(9, value.getOperationType());
        if (value.getDes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDes());
        }
        if (value.getLink() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLink());
        }
        if (value.getButtonText() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getButtonText());
        }
        stmt.bindLong(13, value.getPublishStart());
        stmt.bindLong(14, value.getPublishEnd());
        stmt.bindDouble(15, value.getRatio());
        stmt.bindLong(16, value.getIntervalTime());
        stmt.bindLong(17, value.getMaxShowCount());
        stmt.bindLong(18, value.getHasShowNum());
        stmt.bindLong(19, value.getLastDisplayTime());
      }
    };
    this.__deletionAdapterOfPromotionInfo = new EntityDeletionOrUpdateAdapter<PromotionInfo>(__db) {
      @Override
      public String createQuery() {
        return com.garrilia.story.android.StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        com.garrilia.story.android.StringDecoder.decode("");
        final String _query = com.garrilia.story.android.StringDecoder.decode("");
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        com.garrilia.story.android.StringDecoder.decode("");
        final String _query = com.garrilia.story.android.StringDecoder.decode("");
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final PromotionInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPromotionInfo.insertAndReturnId(info);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void updateTime(final int id, final long times) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, times);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTime.release(_stmt);
    }
  }

  @Override
  public PromotionInfo[] getByType(final int type) {
    com.garrilia.story.android.StringDecoder.decode("");
    final String _sql = com.garrilia.story.android.StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfBannerActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfBannerType = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfBannerOrder = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfPublishStart = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfPublishEnd = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfMaxShowCount = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfHasShowNum = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfLastDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final PromotionInfo[] _result = new PromotionInfo[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpBannerActivityId;
        _tmpBannerActivityId = _cursor.getLong(_cursorIndexOfBannerActivityId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpBannerUrl;
        if (_cursor.isNull(_cursorIndexOfBannerUrl)) {
          _tmpBannerUrl = null;
        } else {
          _tmpBannerUrl = _cursor.getString(_cursorIndexOfBannerUrl);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        final int _tmpBannerType;
        _tmpBannerType = _cursor.getInt(_cursorIndexOfBannerType);
        final int _tmpBannerOrder;
        _tmpBannerOrder = _cursor.getInt(_cursorIndexOfBannerOrder);
        final int _tmpOperationType;
        _tmpOperationType = _cursor.getInt(_cursorIndexOfOperationType);
        final String _tmpDes;
        if (_cursor.isNull(_cursorIndexOfDes)) {
          _tmpDes = null;
        } else {
          _tmpDes = _cursor.getString(_cursorIndexOfDes);
        }
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        final String _tmpButtonText;
        if (_cursor.isNull(_cursorIndexOfButtonText)) {
          _tmpButtonText = null;
        } else {
          _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
        }
        final long _tmpPublishStart;
        _tmpPublishStart = _cursor.getLong(_cursorIndexOfPublishStart);
        final long _tmpPublishEnd;
        _tmpPublishEnd = _cursor.getLong(_cursorIndexOfPublishEnd);
        final float _tmpRatio;
        _tmpRatio = _cursor.getFloat(_cursorIndexOfRatio);
        final long _tmpIntervalTime;
        _tmpIntervalTime = _cursor.getLong(_cursorIndexOfIntervalTime);
        final int _tmpMaxShowCount;
        _tmpMaxShowCount = _cursor.getInt(_cursorIndexOfMaxShowCount);
        final int _tmpHasShowNum;
        _tmpHasShowNum = _cursor.getInt(_cursorIndexOfHasShowNum);
        final long _tmpLastDisplayTime;
        _tmpLastDisplayTime = _cursor.getLong(_cursorIndexOfLastDisplayTime);
        _result[_index] = new PromotionInfo(_tmpId,_tmpBannerActivityId,_tmpTitle,_tmpBannerUrl,_tmpIcon,_tmpLanguage,_tmpBannerType,_tmpBannerOrder,_tmpOperationType,_tmpDes,_tmpLink,_tmpButtonText,_tmpPublishStart,_tmpPublishEnd,_tmpRatio,_tmpIntervalTime,_tmpMaxShowCount,_tmpHasShowNum,_tmpLastDisplayTime);
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PromotionInfo getById(final int id) {
    com.garrilia.story.android.StringDecoder.decode("");
    final String _sql = com.garrilia.story.android.StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfBannerActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfBannerType = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfBannerOrder = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfPublishStart = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfPublishEnd = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfMaxShowCount = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfHasShowNum = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final int _cursorIndexOfLastDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, com.garrilia.story.android.StringDecoder.decode(""));
      final PromotionInfo _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpBannerActivityId;
        _tmpBannerActivityId = _cursor.getLong(_cursorIndexOfBannerActivityId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpBannerUrl;
        if (_cursor.isNull(_cursorIndexOfBannerUrl)) {
          _tmpBannerUrl = null;
        } else {
          _tmpBannerUrl = _cursor.getString(_cursorIndexOfBannerUrl);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        final int _tmpBannerType;
        _tmpBannerType = _cursor.getInt(_cursorIndexOfBannerType);
        final int _tmpBannerOrder;
        _tmpBannerOrder = _cursor.getInt(_cursorIndexOfBannerOrder);
        final int _tmpOperationType;
        _tmpOperationType = _cursor.getInt(_cursorIndexOfOperationType);
        final String _tmpDes;
        if (_cursor.isNull(_cursorIndexOfDes)) {
          _tmpDes = null;
        } else {
          _tmpDes = _cursor.getString(_cursorIndexOfDes);
        }
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        final String _tmpButtonText;
        if (_cursor.isNull(_cursorIndexOfButtonText)) {
          _tmpButtonText = null;
        } else {
          _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
        }
        final long _tmpPublishStart;
        _tmpPublishStart = _cursor.getLong(_cursorIndexOfPublishStart);
        final long _tmpPublishEnd;
        _tmpPublishEnd = _cursor.getLong(_cursorIndexOfPublishEnd);
        final float _tmpRatio;
        _tmpRatio = _cursor.getFloat(_cursorIndexOfRatio);
        final long _tmpIntervalTime;
        _tmpIntervalTime = _cursor.getLong(_cursorIndexOfIntervalTime);
        final int _tmpMaxShowCount;
        _tmpMaxShowCount = _cursor.getInt(_cursorIndexOfMaxShowCount);
        final int _tmpHasShowNum;
        _tmpHasShowNum = _cursor.getInt(_cursorIndexOfHasShowNum);
        final long _tmpLastDisplayTime;
        _tmpLastDisplayTime = _cursor.getLong(_cursorIndexOfLastDisplayTime);
        _result = new PromotionInfo(_tmpId,_tmpBannerActivityId,_tmpTitle,_tmpBannerUrl,_tmpIcon,_tmpLanguage,_tmpBannerType,_tmpBannerOrder,_tmpOperationType,_tmpDes,_tmpLink,_tmpButtonText,_tmpPublishStart,_tmpPublishEnd,_tmpRatio,_tmpIntervalTime,_tmpMaxShowCount,_tmpHasShowNum,_tmpLastDisplayTime);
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
