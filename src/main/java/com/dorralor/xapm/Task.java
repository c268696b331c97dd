package com.dorralor.xapm;

public abstract class Task {

    public TaskType mTaskType;

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    public final TaskType getMTaskType() {
        return this.mTaskType;
    }

    public final void setMTaskType(TaskType mTaskType) {
        this.mTaskType = mTaskType;
    }


    public final TaskType getTaskType() {
        return this.mTaskType;
    }
}
