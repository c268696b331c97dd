package com.veltatix.base.utils;

import renvolix.ThreadPool;

/**
 * The editor's background work: getExecutor() is the app's shared pool (renvolix.ThreadPool).
 */
public class TaskUtils extends ThreadPool {
}
