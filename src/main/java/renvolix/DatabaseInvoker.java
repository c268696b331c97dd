package renvolix;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;

public final class DatabaseInvoker implements sb1 {
    public final int kind;
    public final ZeroArgFunction function;

    public DatabaseInvoker(int kind, ZeroArgFunction zeroArgFunction) {
        this.kind = kind;
        this.function = zeroArgFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return RoomDatabase.a(this.function, (SQLiteConnection) obj);
            default:
                // null check on the connection
                obj.getClass();
                return this.function.invoke();
        }
    }
}
