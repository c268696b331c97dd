/*
 * Room data access interface that declares no query methods.
 */
package renvolix;

import androidx.room.Dao;

@Dao
public interface MediaDao {

}
