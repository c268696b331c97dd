package renvolix;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class FileLogAppender extends LogAppender implements Handler.Callback {

    private FileLogConfig config;

    private volatile TextBuffer bufferA;

    private volatile TextBuffer bufferB;

    private File primaryFile;

    private File secondaryFile;

    private FileWriter primaryWriter;

    private FileWriter secondaryWriter;

    private volatile TextBuffer activeBuffer;

    private volatile TextBuffer flushBuffer;

    private HandlerThread workerThread;

    private volatile boolean flushing = false;

    private Handler handler;

    private char[] charBuffer;

    public FileLogAppender(int level, boolean enabled, LogFormatter formatter, FileLogConfig config) {
        super(level, enabled, formatter);
        this.setConfig(config);
        this.bufferA = new TextBuffer();
        this.bufferB = new TextBuffer();
        this.activeBuffer = this.bufferA;
        this.flushBuffer = this.bufferB;
        this.charBuffer = new char[config.getBufferSize()];
        this.workerThread = new HandlerThread(config.getNamePrefix(), config.getMaxFiles());
        this.workerThread.start();
        if (this.workerThread.isAlive() && this.workerThread.getLooper() != null) {
            this.handler = new Handler(this.workerThread.getLooper(), this);
        }
    }

    public FileLogAppender(FileLogConfig config) {
        this(LogDefaults.fileLevel, true, LogFormatter.INSTANCE, config);
    }

    private void deleteExpiredLogs(File file) {
        File parent = file.getParentFile();
        if (parent != null && parent.exists() && parent.isDirectory()) {
            File[] files = parent.listFiles();
            if (files != null) {
                for (File logFile: files) {
                    if (this.isLogFile(logFile)) {
                            String filename = logFile.getName();
                            // date part of the file name
                            String dateStr = filename.substring(32, 43);
                            String currentDate = FileLogConfig.formatDate(System.currentTimeMillis() - (BuildFlags.DEBUG ? 3600000L : 259200000L));
                            if (currentDate.compareTo(dateStr) > 0) {
                                boolean deleted = logFile.delete();
                                LogManager.debug(StringDecoder.decode(""), StringDecoder.decode("") + filename + StringDecoder.decode("") + deleted);
                            }
                    }
                }
            }
        }
    }

    private void appendToBuffer(String logMsg) {
        this.activeBuffer.append(logMsg);
        if (this.activeBuffer.size() >= this.getConfig().getBufferSize()) {
            this.scheduleFlush();
        }
    }

    private boolean isLogFile(File file) {
        if (file == null) {
            return false;
        }
        String filename = file.getName();
        LogManager.debug(StringDecoder.decode(""), StringDecoder.decode("") + filename);
        if (TextUtils.isEmpty(filename)) {
            return false;
        }
        if (filename.length() != 47) {
            return false;
        }
        return filename.startsWith(StringDecoder.decode(""))
                &&
                filename.endsWith(StringDecoder.decode(""));
    }

    private void flushBuffers() {
        if (Thread.currentThread() != this.workerThread) {
            return;
        }
        if (this.flushing) {
            return;
        }
        this.flushing = true;
        this.swapBuffers();
        try {
            Writer[] writers = this.openWriters();
            this.flushBuffer.writeTo(writers, this.charBuffer);
        } catch (IOException e) {
            LogManager.fatal(StringDecoder.decode(""), StringDecoder.decode(""), e);
        } finally {
            this.flushBuffer.clear();
        }

        this.flushing = false;
    }

    private Writer[] openWriters() {
        File[] files = this.getConfig().getCurrentLogFiles();
        if (files == null || files.length < 2) {
            return new Writer[]{primaryWriter, secondaryWriter};
        }
        File file1 = files[0];
        if ((file1 != null && !file1.equals(primaryFile)) || (primaryWriter == null && file1 != null)) {
            primaryFile = file1;
            closePrimaryWriter();
            try {
                primaryWriter = new FileWriter(primaryFile, true);
            } catch (IOException e) {
                primaryWriter = null;
                LogManager.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        File file2 = files[1];
        if ((file2 != null && !file2.equals(secondaryFile)) || (secondaryWriter == null && file2 != null)) {
            secondaryFile = file2;
            closeSecondaryWriter();
            try {
                secondaryWriter = new FileWriter(secondaryFile, true);
            } catch (IOException e) {
                secondaryWriter = null;
                LogManager.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            deleteExpiredLogs(file2);
        }
        return new Writer[]{primaryWriter, secondaryWriter};
    }

    private void closePrimaryWriter() {
        try {
            if (primaryWriter != null) {
                primaryWriter.flush();
                primaryWriter.close();
            }
        } catch (IOException e) {
            LogManager.fatal(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    private void closeSecondaryWriter() {
        try {
            if (secondaryWriter != null) {
                secondaryWriter.flush();
                secondaryWriter.close();
            }
        } catch (IOException e) {
            LogManager.fatal(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    private void swapBuffers() {
        synchronized (this) {
            if (this.activeBuffer == this.bufferA) {
                this.activeBuffer = this.bufferB;
                this.flushBuffer = this.bufferA;
            } else {
                this.activeBuffer = this.bufferA;
                this.flushBuffer = this.bufferB;
            }
        }
    }

    public void setConfig(FileLogConfig config) {
        this.config = config;
    }

    @Override
    protected void emit(int level, Thread thread, long timestamp, String tag, String message, Throwable throwable) {
        message = this.getFilter().format(level, thread, timestamp, tag, message, throwable);
        this.appendToBuffer(message);
    }

    public void scheduleFlush() {
        if (this.handler.hasMessages(1024)) {
            this.handler.removeMessages(1024);
        }
        this.handler.sendEmptyMessage(1024);
    }

    public FileLogConfig getConfig() {
        return this.config;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1024) {
            this.flushBuffers();
        }

        return true;
    }
}
