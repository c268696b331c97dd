package com.dorralor.xapm.utils;

import android.os.Looper;

import com.garrilia.story.android.StringDecoder;

public final class DataUtil {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final String getStack(StackTraceElement[] e) {
            if (e != null) {
                int length = e.length == 0 ? 1 : 0;
                if (length == 0) {
                    StringBuilder sb = new StringBuilder(" \n");
                    int index = 0;
                    // the last element is left out
                    int last = e.length - 1;

                    while (index < last) {
                        sb.append(StringDecoder.decode("")).append(e[index].getClassName()).append(StringDecoder.decode("")).append(e[index].getMethodName())
                                .append(StringDecoder.decode("")).append(e[index].getLineNumber()).append(StringDecoder.decode("")).append("\n");
                        ++index;
                    }

                    String stack = sb.toString();
                    return stack;
                }
            }

            return "";
        }

        public final String getMainThreadStack() {
            Looper mainLooper = Looper.getMainLooper();
            Thread thread = mainLooper.getThread();
            StackTraceElement[] stackTrace = thread.getStackTrace();
            return getStack(stackTrace);
        }
    }
}
