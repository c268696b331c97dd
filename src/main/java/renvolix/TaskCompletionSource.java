package renvolix;

import com.garrilia.story.android.StringDecoder;

public class TaskCompletionSource<TResult> {

    private final Task3<TResult> task;

    public TaskCompletionSource() {
        task = new Task3<>();
    }

    public Task3<TResult> getTask() {
        return task;
    }

    public boolean trySetException(Exception e) {
        return task.trySetException(e);
    }

    public boolean trySetResult(TResult result) {
        return task.trySetResult(result);
    }

    public void setException(Exception e) {
        if (!trySetException(e)) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public void setResult(TResult result) {
        if (!trySetResult(result)) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public boolean isComplete() {
        return task.isComplete();
    }

    public void checkComplete() {
        if (!isComplete()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }
}
