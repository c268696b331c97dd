// Stand-in for the story maker's native video engine (its SWIG JNI bindings; a renderer host, not rebuilt):
// keeps the objects that the app creates under handles, draws nothing.
package com.zennovik.engine;

import java.util.HashMap;
import java.util.Map;

/**
 * Each new_ call stores its object's data under a new non-zero handle, each delete_ call drops it, and
 * the accessors read the stored data back.
 */
public class vkaengineJNI {
  private static final Map<Long, Object> objects = new HashMap<>();
  private static long nextHandle = 1;

  private static synchronized long store(Object data) {
    long handle = nextHandle++;
    objects.put(handle, data);
    return handle;
  }

  private static synchronized Object get(long handle) {
    return objects.get(handle);
  }

  private static synchronized void drop(long handle) {
    objects.remove(handle);
  }

  public static long new_Color() {
    return store(new float[4]);
  }

  public static void delete_Color(long cPtr) {
    drop(cPtr);
  }

  public static long new_Message__SWIG_0(long what) {
    return store(what);
  }

  public static long new_Message__SWIG_1() {
    return store(0L);
  }

  public static long Message_what(long cPtr, Message self) {
    return (Long) get(cPtr);
  }

  public static void delete_Message(long cPtr) {
    drop(cPtr);
  }
}
