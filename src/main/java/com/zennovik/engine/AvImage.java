/*
 * Wraps a native image buffer defined by width, height and bytes per pixel. Pixel data crosses the
 * JNI boundary as Java byte arrays through setData and data. Instances made by the public
 * constructors own the native buffer, which delete or finalize releases.
 */
package com.zennovik.engine;

public class AvImage {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;
    
    protected AvImage(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }
    
    protected static long getCPtr(AvImage obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }
    
    protected void finalize() {
        this.delete();
        
    }
    
    /**
     * Clears ownership before the native free and zeroes the address afterwards, so a repeat call
     * is a no-op.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                vkaengineJNI.delete_AvImage(this.swigCPtr);
            }
            
            this.swigCPtr = 0L;
        }
        
    }
    
    public AvImage() {
        this(vkaengineJNI.new_AvImage__SWIG_0(), true);
    }
    
    /**
     * All three sizes go straight to native code with no range checks in Java, so zero or negative
     * values are not rejected here.
     */
    public AvImage(int width, int height, int bytesPerPixel) {
        this(vkaengineJNI.new_AvImage__SWIG_1(width, height, bytesPerPixel), true);
    }
    
    public int width() {
        return vkaengineJNI.AvImage_width(this.swigCPtr, this);
    }
    
    public int height() {
        return vkaengineJNI.AvImage_height(this.swigCPtr, this);
    }
    
    public int bytes() {
        return vkaengineJNI.AvImage_bytes(this.swigCPtr, this);
    }
    
    /**
     * The array is handed to the native setter as is; any length check is left to native code.
     */
    public void setData(byte[] data) {
        vkaengineJNI.AvImage_setData(this.swigCPtr, this, data);
    }
    
    public byte[] data() {
        return vkaengineJNI.AvImage_data(this.swigCPtr, this);
    }
}
