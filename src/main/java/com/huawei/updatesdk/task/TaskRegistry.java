package com.huawei.updatesdk.task;

import com.huawei.updatesdk.framework.common.task.bean.ResponseBean;
import com.garrilia.story.android.StringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a request method to the response class created for it.
 */
public class TaskRegistry {
    private static final Map<String, Class> classes = new HashMap();

    public static ResponseBean newInstance(String method) throws InstantiationException, IllegalAccessException {
        Class cls = classes.get(method);
        if (cls != null) {
            return (ResponseBean) cls.newInstance();
        }
        throw new InstantiationException(StringDecoder.decode("") + method);
    }

    public static void register(String method, Class cls) {
        classes.put(method, cls);
    }
}
