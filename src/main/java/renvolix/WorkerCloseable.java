package renvolix;

import androidx.annotation.WorkerThread;

import java.io.Closeable;

@WorkerThread public interface WorkerCloseable extends Closeable {}
