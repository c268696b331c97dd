package renvolix;

import java.util.HashSet;

import org.json.JSONObject;

public class TaskLauncher implements CallbackTask.JsonHolder
{
    private JSONObject json;
    private final SerialTaskExecutor taskQueue;

    public TaskLauncher(SerialTaskExecutor taskQueue) {
        this.taskQueue = taskQueue;
    }

    @Override
    public JSONObject getJson() {
        return this.json;
    }

    @Override
    public void setJson(JSONObject json) {
        this.json = json;
    }

    public void queueReport(JSONObject json, HashSet<String> ids, long time) {
        this.taskQueue.enqueue(new ReportTask(this, ids, json, time));
    }

    public void queueEmpty() {
        this.taskQueue.enqueue(new NoopTask(this));
    }

    public void queueErrorReport(JSONObject json, HashSet<String> ids, long time) {
        this.taskQueue.enqueue(new ErrorReportTask(this, ids, json, time));
    }
}
