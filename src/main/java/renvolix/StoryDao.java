package renvolix;

import androidx.room.Dao;

@Dao
public interface StoryDao {
}
