package com.zennovik.toolset;

public class ZennoVikToolsetException extends Exception{
    private long mErrorCode;

    public ZennoVikToolsetException(long _code) {
        mErrorCode = _code;
    }

    public ZennoVikToolsetException(long _code, String _msg) {
        super(_msg);
        mErrorCode = _code;
    }

    public long getErrorCode() {
        return mErrorCode;
    }

}
