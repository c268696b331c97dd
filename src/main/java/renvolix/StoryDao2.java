/*
 * Room DAO interface that declares no queries.
 */
package renvolix;

import androidx.room.Dao;

@Dao
public interface StoryDao2 {
}
