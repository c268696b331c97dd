package renvolix;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

public abstract class FrameDecoder
    implements ProgressListener4, DecoderPipeline {

  public final Object lock = new Object();
  public final ArrayDeque inputQueue = new ArrayDeque<TimestampedItem>();
  public final ArrayDeque outputQueue = new ArrayDeque<OutputBuffer>();
  public final InputBuffer[] freeInputBuffers;
  public final OutputBuffer[] outputBuffers;
  public final WorkerThread2 decodeThread;

  public InputBuffer inputBuffer;
  public int freeInputCount;
  public int freeOutputCount;
  public boolean flushing;
  public boolean released;
  public FetchException pendingError;

  public FrameDecoder() {
    this.freeInputBuffers = new TimestampedItem[2];
    this.freeInputCount = freeInputBuffers.length;
    for (int i = 0; i < freeInputCount; ++i) {
      freeInputBuffers[i] = new TimestampedItem(1);
    }
    this.outputBuffers = new TimedOutputBuffer[2];
    this.freeOutputCount = outputBuffers.length;
    for (int i = 0; i < freeOutputCount; ++i) {
      outputBuffers[i] = new PoolTask(new LambdaDispatcher(this, 27));
    }
    decodeThread = new WorkerThread2(this);
    decodeThread.start();
    Preconditions.checkState(freeInputCount == freeInputBuffers.length);
    for (InputBuffer buffer : freeInputBuffers) {
      buffer.ensureCapacity(1024);
    }
  }

  @Override
  public final void onTimeChanged(long positionUs) {}

  @Override
  public final void queueInput(TimestampedItem inputBuffer) {
    synchronized (lock) {
      if (pendingError != null) {
        throw sneakyThrow(pendingError);
      }
      Preconditions.checkArgument(inputBuffer == this.inputBuffer);
      inputQueue.addLast(inputBuffer);
      if (!inputQueue.isEmpty() && freeOutputCount > 0) {
        lock.notify();
      }
      this.inputBuffer = null;
    }
  }

  @Override
  public final Object dequeueOutput()  {
    synchronized (lock) {
      if (pendingError != null) {
        throw sneakyThrow(pendingError);
      }
      return outputQueue.isEmpty() ? null : (OutputBuffer) outputQueue.removeFirst();
    }
  }

  @Override
  public final Object dequeueInput() {
    synchronized (lock) {
      if (pendingError != null) {
        throw sneakyThrow(pendingError);
      }
      Preconditions.checkState(inputBuffer == null);
      inputBuffer = freeInputCount == 0 ? null : freeInputBuffers[--freeInputCount];
      return inputBuffer;
    }
  }

  public final FetchException decode(InputBuffer inputBuffer,
      OutputBuffer outputBuffer, boolean reset) {
    try {
      TimestampedItem si = (TimestampedItem) inputBuffer;
      TimedOutputBuffer out = (TimedOutputBuffer) outputBuffer;
      ByteBuffer buffer = si.buffer;
      // 返回解码的buffer相关信息
      SegmentIndex segments =
          decodeBuffer(buffer.array(), buffer.limit(), reset);
      // 对应标志位赋值
      long buffer1 = si.timeUs;
      long key = si.timestamp;
      out.startTime = buffer1;
      out.segments = segments;
      out.timestamp = key != Long.MAX_VALUE ? key : buffer1;
      out.flags &= 0x7fffffff;

      return null;
    } catch (FetchException e) {
      return e;
    }
  }

  @Override
  public final void flush() {
    synchronized (lock) {
      flushing = true;
      if (inputBuffer != null) {
        // 情况1：解码 buffer存在，直接回收，解码池继续接收buffer
        inputBuffer.clear();
        freeInputBuffers[freeInputCount++] = inputBuffer;
        inputBuffer = null;
      }
      while (!inputQueue.isEmpty()) {
        InputBuffer buffer = (InputBuffer) inputQueue.removeFirst();
        buffer.clear();
        freeInputBuffers[freeInputCount++] = buffer;
      }
      while (!outputQueue.isEmpty()) {
        ((OutputBuffer) outputQueue.removeFirst()).clear();
      }
    }
  }

  @Override
  public final void release() {
    synchronized (lock) {
      released = true;
      lock.notify();
    }
    try {
      decodeThread.join();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }

  }

  /**
   * Decodes a buffer.
   *
   * @param data The buffer to decode.
   * @param limit The length of the data to decode.
   * @param reset Whether the decoder needs to be reset before decoding the buffer.
   * @return The decoded buffer.
   * @throws FetchException If a problem occurred decoding it.
   */
  public abstract SegmentIndex decodeBuffer(
      byte[] data, int limit, boolean reset) throws FetchException;

  public final boolean decodeNext() throws InterruptedException {
    InputBuffer inputBuffer;
    OutputBuffer outputBuffer;
    boolean resetDecoder;
    synchronized (lock) {
      while (!released
          && (inputQueue.isEmpty() || freeOutputCount <= 0)) {
        lock.wait();
      }
      if (released) {
        return false;
      }
      inputBuffer = (InputBuffer) inputQueue.removeFirst();
      outputBuffer = outputBuffers[--freeOutputCount];
      resetDecoder = flushing;
      flushing = false;
    }
    // 情况1：解码等待池存在流结束buffer
    if (inputBuffer.hasFlags(4)) {
      outputBuffer.flags |= 4;
    } else {
      // 情况2：其他情况
      // 非流结束buffer
      if (inputBuffer.hasFlags(Integer.MIN_VALUE)) {
        outputBuffer.flags |= Integer.MIN_VALUE;
      }
      // 解码失败
      FetchException exception;
      try {
        exception = decode(inputBuffer, outputBuffer, resetDecoder);
      } catch (RuntimeException e) {
        exception = new FetchException("Unexpected decode error", e);
      } catch (OutOfMemoryError e) {
        exception = new FetchException("Unexpected decode error", e);
      }
      // 情况2.1：解码异常
      if (exception != null) {
        synchronized (lock) {
          pendingError = exception;
        }
        return false;
      }
    }
    synchronized (lock) {
      if (flushing) {
        outputBuffer.clear();
      } else if (outputBuffer.hasFlag(Integer.MIN_VALUE)) {
        outputBuffer.clear();
      } else {
        outputQueue.addLast(outputBuffer);
      }
      // 重要步骤：之前的输入数据在解码完成后要进行池的回收操作
      inputBuffer.clear();
      freeInputBuffers[freeInputCount++] = inputBuffer;
    }
    return true;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
      throws T {
    throw (T) thrown;
  }

}
