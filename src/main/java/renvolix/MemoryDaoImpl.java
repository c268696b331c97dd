package renvolix;

import androidx.room.RoomDatabase;

/**
 * The memory_record DAO that StoryDatabase_Impl hands out. Its queries are run by the callers
 * through DBUtil.performBlocking on this database.
 */
public final class MemoryDaoImpl implements MediaDao {
    public final RoomDatabase database;

    public MemoryDaoImpl(RoomDatabase database) {
        this.database = database;
    }
}
