package com.zennovik.toolset;

import android.util.Log;

import com.garrilia.story.c.b_2;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class ZennovikToolset
{
    private long mNativeToolset;
    private static volatile boolean mLoadComponents = false;
    private static final String TAG = b_2.a("");

    public ZennovikToolset()
    { 
        checkComponents();
        mNativeToolset = nativeInit();
    }

    public static boolean checkComponents(){
        loadLibrariesOnce();
        return mLoadComponents;
    }

    public static void loadLibrariesOnce() {
        synchronized (ZennovikToolset.class) {
            if (!mLoadComponents) {
                try {
                    System.loadLibrary(b_2.a(""));
                    System.loadLibrary(b_2.a(""));
                    mLoadComponents = true;
                } catch (UnsatisfiedLinkError e) {
                    e.printStackTrace();
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public long CmdExec(String[] args)
    {
        synchronized (ZennovikToolset.class) {
            long taskId = 0;
            if (mNativeToolset != 0) {
                float fftLength = 0;
                String decodeOutputFormat = "";
                List al = Arrays.asList(args);
                if (al.contains(b_2.a(""))) {
                    int desiredFftLengthIndex = al.indexOf(b_2.a("")) + 1;
                    String val = args[desiredFftLengthIndex];
                    Boolean bool = isNumeric(val);
                    if (bool) {
                        int decodingIndex = Integer.parseInt(val);
                        fftLength = decodingIndex;
                    }
                    Log.d(TAG, b_2.a("") + fftLength);
                }

                if (al.contains(b_2.a(""))) {
                    int decodingFormatIndex = al.indexOf(b_2.a("")) + 1;
                    decodeOutputFormat = args[decodingFormatIndex];
                    Log.d(TAG, b_2.a("") + decodeOutputFormat);
                }

                try { 
                    taskId = nativeExecuteCmd(mNativeToolset, decodeOutputFormat, fftLength, args);
                } catch (Exception pe) {
                    pe.printStackTrace();
                }
            }

            return taskId;
        }
    }

    public void cancelCmdExec(long taskId)
    {
        nativeCancelExecuteCmd(mNativeToolset, taskId);
    }

    public int isRunning()
    {
        int result = -1;
        if (mNativeToolset != 0) {
            result = nativeIsRunning(mNativeToolset);
        }
        return result;
    }

    public void release()
    {
        if (mNativeToolset != 0) {
            nativeRelease(mNativeToolset);
            mNativeToolset = 0;
        }
    }

    public void setListener(ToolsetListener listener)
    {
        if (mNativeToolset != 0) {
            nativeSetListener(mNativeToolset, listener);
        }
    }

    @Override
    public void finalize() {
        release();
    }

    /**
     * Returns whether the string is a number
     */
    public boolean isNumeric(String str){
        Pattern pattern = Pattern.compile(b_2.a(""));
        return pattern.matcher(str).matches();
    }

    private static native long nativeInit();
    
    private static native long nativeExecuteCmd(long toolset, String outputFormat, double fftLength, String[] args);
    private static native void nativeCancelExecuteCmd(long toolset, long cmdId);
    
    private static native int nativeIsRunning(long toolset);
    private static native void nativeRelease(long toolset);
    
    private static native void nativeSetListener(long toolset, ToolsetListener listener);
}
