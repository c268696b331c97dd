/*
 * Declares an empty Room data access interface with no queries.
 */
package renvolix;

import androidx.room.Dao;

@Dao
public interface RoomDao {
}
