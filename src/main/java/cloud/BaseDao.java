package cloud;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import renvolix.IoUtils;

import java.io.Closeable;

/**
 * 数据访问对象（DAO）基类。
 * <p>
 * 持有 {@link SQLiteDatabase} 引用，提供安全关闭游标与结束事务的辅助方法，供子类复用。
 */
public abstract class BaseDao {
    public static final Companion companion = new Companion((byte) 0);

    public final SQLiteDatabase database;

    public BaseDao(SQLiteDatabase database) {
        this.database = database;
    }

    public static void closeCursor(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            IoUtils.closeQuietly((Closeable) cursor);
            return;
        }
        try {
            cursor.close();
        } catch (Exception e) {
        }
    }

    public final void endTransactionSafely() {
        try {
            if (this.database.inTransaction()) {
                this.database.endTransaction();
            }
        } catch (Exception e) {
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
