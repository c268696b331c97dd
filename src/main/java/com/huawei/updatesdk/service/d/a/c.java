package com.huawei.updatesdk.service.d.a;

import android.os.AsyncTask;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class c {
    private static List<AsyncTask> a_4 = new ArrayList();

    public static com.huawei.updatesdk.a.b.d.b a(com.huawei.updatesdk.service.a.c request, com.huawei.updatesdk.a.b.d.a.a listener) {
        com.huawei.updatesdk.a.b.d.b task = new com.huawei.updatesdk.a.b.d.b(request, listener);
        a(task, request);
        return task;
    }

    public static List<AsyncTask> a() {
        return a_4;
    }

    // Drops finished or cancelled tasks before tracking the new one.
    public static void a(AsyncTask task) {
        int i = a_4.size() - 1;
        while (i >= 0) {
            AsyncTask taskOne = a_4.get(i);
            if (taskOne.getStatus() == AsyncTask.Status.FINISHED || taskOne.isCancelled()) {
                a_4.remove(i);
            }
            i--;
        }
        a_4.add(task);
    }

    private static void a(com.huawei.updatesdk.a.b.d.b task, com.huawei.updatesdk.service.a.c request) {
        com.huawei.updatesdk.a.a.b.a.a.a.a(StringDecoder.decode(""), StringDecoder.decode("") + d.a.getActiveCount() + StringDecoder.decode("") + d.a.getTaskCount());
        task.a(d.a);
    }
}
