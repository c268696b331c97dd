package renvolix;

import androidx.sqlite.SQLiteConnection;

import com.garrilia.story.bean.MyStoryData;

import kotlin.jvm.functions.Function1;

/**
 * The my_story DAO's write over a SQLiteConnection, run by DBUtil.performBlocking. Kind 1 inserts
 * the story through the DAO's insert adapter (EditTextHelper kind 13) and gives its row id.
 */
public final class MyStoryDbAction implements Function1 {
    public final EditTextHelper dao;
    public final MyStoryData story;
    public final int kind;

    public MyStoryDbAction(EditTextHelper dao, MyStoryData story, int kind) {
        this.dao = dao;
        this.story = story;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((StoryEntityInsertAdapter) this.dao.second).insertAndReturnId((SQLiteConnection) obj, this.story);
    }
}
