/*
 * Declares a Room data access interface with no query methods.
 */
package renvolix;

import androidx.room.Dao;

@Dao
public interface CacheDao {
}
