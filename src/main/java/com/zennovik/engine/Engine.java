package com.zennovik.engine;

/**
 * Java handle for the native engine. The static methods need no instance.
 */
public class Engine {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Engine(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Engine obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Dispose this instance.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        vkaengineJNI.delete_Engine(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * @param engine instance to copy
   */
  public Engine(Engine engine) {
    this(vkaengineJNI.new_Engine(Engine.getCPtr(engine), engine), true);
  }

  /**
   * @return build number
   */
  public static String buildNo() {
    return vkaengineJNI.Engine_buildNo();
  }

  /**
   * @return the engine instance
   */
  public static Engine instance() {
    // Each call creates a new Java wrapper not marked as owning, so two results are never == even when
    // they refer to the same engine.
    return new Engine(vkaengineJNI.Engine_instance(), false);
  }

  /**
   * @return human readable string
   */
  public static String version() {
    return vkaengineJNI.Engine_version();
  }

  /**
     * Shuts down the engine services.
     */
  public void bye() {
    vkaengineJNI.Engine_bye(swigCPtr, this);
  }

  /**
   * @return directory name for crash logs
   */
  public String crashPath() {
    return vkaengineJNI.Engine_crashPath(swigCPtr, this);
  }

  /**
   * @return path of the data directory
   */
  public String dataPath() {
    return vkaengineJNI.Engine_dataPath(swigCPtr, this);
  }

  /**
   * Say "Hello" to the engine before starting to do your business.
   * @return 0 if the engine is healthy
   */
  public int hello() {
    // Any nonzero result means the engine is not healthy.
    return vkaengineJNI.Engine_hello(swigCPtr, this);
  }

  /**
   * Installs a watchdog to generate crash data for later analysis.
   */
  public void installWatchdog() {
    vkaengineJNI.Engine_installWatchdog(swigCPtr, this);
  }

  /**
   * @return {@link LogLevel}
   */
  public int logLevel() {
    // Compare the result with the LogLevel constants.
    return vkaengineJNI.Engine_logLevel(swigCPtr, this);
  }

  /**
   * @return path of the log directory
   */
  public String logPath() {
    return vkaengineJNI.Engine_logPath(swigCPtr, this);
  }

  /**
   * Set log verbose level to filter engine messages.
   * @param level valid levels include:
   * <ul>
   * <li>{@link LogLevel#VERBOSE}</li>
   * <li>{@link LogLevel#DEBUG}</li>
   * <li>{@link LogLevel#INFO}</li>
   * <li>{@link LogLevel#WARNING}</li>
   * <li>{@link LogLevel#ERROR}</li>
   * <li>{@link LogLevel#FATAL}</li>
   * <li>{@link LogLevel#PANIC}</li>
   * <li>{@link LogLevel#OFF}</li>
   * </ul>
   */
  public void setLogLevel(int level) {
    // The level is passed through without a check on the Java side.
    vkaengineJNI.Engine_setLogLevel(swigCPtr, this, level);
  }

  /**
   * @return {@code false} for bad engine
   */
  public boolean valid() {
    return vkaengineJNI.Engine_valid(swigCPtr, this);
  }

  /**
     * Log level.
     */
  public final static class LogLevel {
    /**
     * Values rise in steps of 10, from VERBOSE at 0 to PANIC at 60. OFF at 100 is above every
     * level.
     */
    public final static int DEBUG = 10;
    public final static int ERROR = 40;
    public final static int FATAL = 50;
    public final static int INFO = 20;
    public final static int OFF = 100;
    public final static int PANIC = 60;
    public final static int VERBOSE = 0;
    public final static int WARNING = 30;
  }

}
