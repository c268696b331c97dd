package com.hzy.lib7z;

/**
 * Progress and result of one extraction by Z7Extractor: start, the entry count, each extracted
 * entry, then either success or an error with its code. Only the result is required; the progress
 * steps do nothing unless overridden.
 */
public interface IExtractCallback {
    default void onStart() {
    }

    default void onGetFileNum(int count) {
    }

    default void onProgress(String name, long size) {
    }

    void onError(int errorCode, String message);

    void onSucceed();
}
