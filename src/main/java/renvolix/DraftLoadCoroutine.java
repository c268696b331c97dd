package renvolix;

import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.database.StoryDatabase;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class DraftLoadCoroutine extends AbstractSuspendLambda implements BinaryCallback {
    // 0: notify removal, 1: migrate old drafts and load the draft list, 2: notify insertion
    public final int mode;
    public final int index;
    public final MyStoryListener holder;

    public DraftLoadCoroutine(int index, MyStoryListener holder, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.index = index;
        this.holder = holder;
    }

    public DraftLoadCoroutine(MyStoryListener holder, int index, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        switch (mode) {
            case 0:
                Continuation removeTask = new DraftLoadCoroutine(holder, index, completion, 0);
                return removeTask;
            case 1:
                Continuation loadTask = new DraftLoadCoroutine(index, holder, completion);
                return loadTask;
        }
        Continuation insertTask = new DraftLoadCoroutine(holder, index, completion, 2);
        return insertTask;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0: {
                DraftLoadCoroutine removeTask = (DraftLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                removeTask.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                DraftLoadCoroutine loadTask = (DraftLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                loadTask.invokeSuspend(unit);
                return unit;
            }
        }
        DraftLoadCoroutine insertTask = (DraftLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        insertTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (mode) {

            case 0: {
                kotlin.ResultKt.throwOnFailure(result);
                StoryChangeListener listener = (StoryChangeListener) holder.getListener();
                if (listener != null) {
                    listener.onStoryRemoved(index);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                kotlin.ResultKt.throwOnFailure(result);
                if (index == 0) {
                    boolean debug = MyStoryListener.debugEnabled;
                    String storyDir = AdUtils.getNewStoryDir();
                    if (storyDir != null) {
                        String oldDir = StorageDirs.instance.getDir(AppHolder.instance.context, ".my_story");
                        if (oldDir != null) {
                            MultiRoleHolder dao = (MultiRoleHolder) StoryDatabase.companion.getInstance(CookieBuilder.context).myStoryDao();
                            MyStoryData[] arrayData = (MyStoryData[]) DBUtil.performBlocking((RoomDatabase) dao.primary, true, false, new MultiLambda(12));
                            if (debug) {
                                Integer integer;
                                if (arrayData != null) {
                                    int length = arrayData.length;
                                    integer = new Integer(length);
                                } else {
                                    integer = null;
                                }
                                Log.d("my_story_draft", "handleOld arrayData.size:" + integer);
                            }
                            if (arrayData != null) {
                                for (int i = 0; i < arrayData.length; i++) {
                                    MyStoryData item = arrayData[i];
                                    if (StringUtils.startsWith(item.getAbsolutePath(), oldDir, false)) {
                                        if (debug) {
                                            Log.d("my_story_draft", "handleOld 说明是升级上来的用户");
                                        }
                                        File oldFile = new File(item.getAbsolutePath());
                                        if (!oldFile.exists()) {
                                            if (debug) {
                                                Log.d("my_story_draft", "handleOld oldFile not exists()");
                                            }
                                        } else {
                                            String folderName = oldFile.getName();
                                            String newDir = LogUtils.joinPath(storyDir, File.separator, folderName);
                                            File newDirFile = new File(newDir);
                                            if (!newDirFile.exists()) {
                                                newDirFile.mkdirs();
                                            }
                                            File oldJsonFile = new File(item.getJsonFilePath());
                                            File newJsonFile = new File(newDir, oldJsonFile.getName());
                                            if (!oldJsonFile.exists()) {
                                                if (debug) {
                                                    Log.d("my_story_draft", "handleOld oldJsonFile not exists()");
                                                }
                                            } else {
                                                FileUtils.copyFile(oldJsonFile, newJsonFile);
                                                File oldCoverFile = new File(item.getThumb());
                                                File newCoverFile = new File(newDir, oldCoverFile.getName());
                                                if (oldCoverFile.exists()) {
                                                    FileUtils.copyFile(oldCoverFile, newCoverFile);
                                                }
                                                MyStoryData newData = new MyStoryData(item.getId(), item.getName(), newCoverFile.getAbsolutePath(), item.getTime(), newDir, newJsonFile.getAbsolutePath(), item.getDuration(), item.getRatio(), item.getNotCopyRes(), item.getAbsolutePath(), 0, 0, 0L, 0, 0, null);
                                                int updated = (Integer) DBUtil.performBlocking((RoomDatabase) dao.primary, false, true, new StoryDaoLambda(dao, newData, 0));
                                                if (debug) {
                                                    LogUtils.logValue(updated, "handleOld update:", "my_story_draft");
                                                }
                                            }
                                        }
                                    } else if (debug) {
                                        Log.d("my_story_draft", "handleOld 已经处理过升级");
                                    }
                                }
                            }
                        }
                    }
                }
                boolean debug = MyStoryListener.debugEnabled;
                if (debug) {
                    Log.d("my_story_draft", "loadStoryData ---");
                }
                String storyDir = AdUtils.getNewStoryDir();
                if (storyDir == null || storyDir.length() == 0) {
                    holder.launchCoroutine(new DonationSubContinuation(0, holder, (Continuation) null));
                } else {
                    File storyFile = new File(storyDir);
                    if (storyDir.length() == 0 || !storyFile.exists()) {
                        holder.launchCoroutine(new DonationSubContinuation(1, holder, (Continuation) null));
                    } else {
                        File[] files = storyFile.listFiles();
                        if (files == null || files.length == 0) {
                            holder.launchCoroutine(new DonationSubContinuation(2, holder, (Continuation) null));
                        } else {
                            MyStoryData[] arrayData;
                            Integer count;
                            if (index == 0) {
                                arrayData = (MyStoryData[]) DBUtil.performBlocking((RoomDatabase) ((MultiRoleHolder) StoryDatabase.companion.getInstance(CookieBuilder.context).myStoryDao()).primary, true, false, new MultiLambda(12));
                            } else if (index == 1) {
                                arrayData = (MyStoryData[]) DBUtil.performBlocking((RoomDatabase) ((MultiRoleHolder) StoryDatabase.companion.getInstance(CookieBuilder.context).myStoryDao()).primary, true, false, new MultiLambda(11));
                            } else {
                                arrayData = (MyStoryData[]) DBUtil.performBlocking((RoomDatabase) ((MultiRoleHolder) StoryDatabase.companion.getInstance(CookieBuilder.context).myStoryDao()).primary, true, false, new MultiLambda(10));
                            }
                            if (debug) {
                                if (arrayData != null) {
                                    int length = arrayData.length;
                                    count = new Integer(length);
                                } else {
                                    count = null;
                                }
                                Log.d("my_story_draft", "arrayData.size:" + count);
                            }
                            holder.launchCoroutine(new StoryTaskSuspendLambda((Object) holder, (Object) arrayData, (Continuation) null, 8));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        kotlin.ResultKt.throwOnFailure(result);
        StoryChangeListener listener = (StoryChangeListener) holder.getListener();
        if (listener != null) {
            listener.onStoryInserted(index);
        }

        return Unit.INSTANCE;

    }
}
