package renvolix;

import java.util.HashSet;

import org.json.JSONObject;

public class JsonSyncHost implements BaseTask.DataHolder {

    private final TaskExecutor taskRunner;
    private JSONObject data;

    public JsonSyncHost(TaskExecutor taskRunner) {
        this.taskRunner = taskRunner;
    }

    @Override
    public JSONObject getData() {
        return data;
    }

    @Override
    public void setData(JSONObject data) {
        this.data = data;
    }

    public void postUpdate(JSONObject data, HashSet<String> ids, long peer) {
        taskRunner.submit(new UpdateTask(this, ids, data, peer));
    }

    public void postRefresh() {
        taskRunner.submit(new RefreshTask(this));
    }

    public void postSync(JSONObject data, HashSet<String> ids, long peer) {
        taskRunner.submit(new SyncTask(this, ids, data, peer));
    }
}
