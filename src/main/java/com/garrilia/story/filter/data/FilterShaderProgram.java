/*
 * Holds one shader program id and the locations of its inputs as plain ints, with a getter and
 * setter for each, and makes no GL calls itself. Every location starts at -1 and the program id at
 * 0. Setters store whatever a caller looked up, and reset returns all nineteen values to those
 * starting values so the object can be reused for another program. Nothing validates the values,
 * so each getter returns exactly what was last set.
 */
package com.garrilia.story.filter.data;

public class FilterShaderProgram {
    /**
     * Stays 0 until set; in OpenGL ES program name 0 means no program, and glUseProgram(0) leaves
     * none in use.
     */
    private int mProgramId;
    /**
     * -1 matches what glGetUniformLocation and glGetAttribLocation return for a name the program
     * lacks. GL silently ignores uniform uploads to -1, but passing -1 as an attribute index to
     * calls such as glEnableVertexAttribArray raises GL_INVALID_VALUE.
     */
    private int mPositionHandler;
    private int mTextureCoordinateHandler;
    private int mTextureWidthHandler;
    private int mTextureHeightHandler;
    private int mTimerHandler;
    private int mDurationHandler;
    private int mIntensityHandler;
    private int mProgressHandler;
    private int mBaseTexWidthHandler;
    private int mBaseTexHeightHandler;
    private int mImageTextureHandler;
    private int mBlurImageTextureHandler;
    private int mLutTextureHandler;
    private int mDirectionXHandler;
    private int mDirectionYHandler;
    private int mInvertHandler;
    private int mDiffHandler;
    private int mMatrixHandler;

    /**
     * mProgramId keeps Java's default 0, so a new object holds the same values as one just reset.
     */
    public FilterShaderProgram() {
        this.mPositionHandler = -1;
        this.mTextureCoordinateHandler = -1;
        this.mTextureWidthHandler = -1;
        this.mTextureHeightHandler = -1;
        this.mTimerHandler = -1;
        this.mDurationHandler = -1;
        this.mIntensityHandler = -1;
        this.mProgressHandler = -1;
        this.mBaseTexWidthHandler = -1;
        this.mBaseTexHeightHandler = -1;
        this.mImageTextureHandler = -1;
        this.mBlurImageTextureHandler = -1;
        this.mLutTextureHandler = -1;
        this.mDirectionXHandler = -1;
        this.mDirectionYHandler = -1;
        this.mInvertHandler = -1;
        this.mDiffHandler = -1;
        this.mMatrixHandler = -1;
    }

    /**
     * Getters return the raw stored value, so a caller has to treat -1 as an absent location.
     */
    public final int getMBaseTexHeightHandler() {
        return this.mBaseTexHeightHandler;
    }

    public final int getMBaseTexWidthHandler() {
        return this.mBaseTexWidthHandler;
    }

    public final int getMBlurImageTextureHandler() {
        return this.mBlurImageTextureHandler;
    }

    public final int getMDiffHandler() {
        return this.mDiffHandler;
    }

    public final int getMDirectionXHandler() {
        return this.mDirectionXHandler;
    }

    public final int getMDirectionYHandler() {
        return this.mDirectionYHandler;
    }

    public final int getMDurationHandler() {
        return this.mDurationHandler;
    }

    public final int getMImageTextureHandler() {
        return this.mImageTextureHandler;
    }

    public final int getMIntensityHandler() {
        return this.mIntensityHandler;
    }

    public final int getMInvertHandler() {
        return this.mInvertHandler;
    }

    public final int getMLutTextureHandler() {
        return this.mLutTextureHandler;
    }

    public final int getMMatrixHandler() {
        return this.mMatrixHandler;
    }

    public final int getMPositionHandler() {
        return this.mPositionHandler;
    }

    /**
     * Locations belong to the program they were looked up in and mean nothing for any other
     * program id.
     */
    public final int getMProgramId() {
        return this.mProgramId;
    }

    public final int getMProgressHandler() {
        return this.mProgressHandler;
    }

    public final int getMTextureCoordinateHandler() {
        return this.mTextureCoordinateHandler;
    }

    public final int getMTextureHeightHandler() {
        return this.mTextureHeightHandler;
    }

    public final int getMTextureWidthHandler() {
        return this.mTextureWidthHandler;
    }

    public final int getMTimerHandler() {
        return this.mTimerHandler;
    }

    /**
     * Returns every value to its constructor state without deleting any GL object. Call it when
     * the program is deleted or replaced, because locations from one program don't carry over to
     * another.
     */
    public void reset() {
        this.mProgramId = 0;
        this.mPositionHandler = -1;
        this.mTextureCoordinateHandler = -1;
        this.mTextureWidthHandler = -1;
        this.mTextureHeightHandler = -1;
        this.mTimerHandler = -1;
        this.mProgressHandler = -1;
        this.mDurationHandler = -1;
        this.mBaseTexWidthHandler = -1;
        this.mBaseTexHeightHandler = -1;
        this.mImageTextureHandler = -1;
        this.mBlurImageTextureHandler = -1;
        this.mLutTextureHandler = -1;
        this.mDirectionXHandler = -1;
        this.mDirectionYHandler = -1;
        this.mInvertHandler = -1;
        this.mDiffHandler = -1;
        this.mMatrixHandler = -1;
    }

    /**
     * Setters accept any int without checks, including -1 to mark a single input as absent.
     */
    public final void setMBaseTexHeightHandler(int mBaseTexHeightHandler) {
        this.mBaseTexHeightHandler = mBaseTexHeightHandler;
    }

    public final void setMBaseTexWidthHandler(int mBaseTexWidthHandler) {
        this.mBaseTexWidthHandler = mBaseTexWidthHandler;
    }

    public final void setMBlurImageTextureHandler(int mBlurImageTextureHandler) {
        this.mBlurImageTextureHandler = mBlurImageTextureHandler;
    }

    public final void setMDiffHandler(int mDiffHandler) {
        this.mDiffHandler = mDiffHandler;
    }

    public final void setMDirectionXHandler(int mDirectionXHandler) {
        this.mDirectionXHandler = mDirectionXHandler;
    }

    public final void setMDirectionYHandler(int mDirectionYHandler) {
        this.mDirectionYHandler = mDirectionYHandler;
    }

    public final void setMDurationHandler(int mDurationHandler) {
        this.mDurationHandler = mDurationHandler;
    }

    public final void setMImageTextureHandler(int mImageTextureHandler) {
        this.mImageTextureHandler = mImageTextureHandler;
    }

    public final void setMIntensityHandler(int mIntensityHandler) {
        this.mIntensityHandler = mIntensityHandler;
    }

    public final void setMInvertHandler(int mInvertHandler) {
        this.mInvertHandler = mInvertHandler;
    }

    public final void setMLutTextureHandler(int mLutTextureHandler) {
        this.mLutTextureHandler = mLutTextureHandler;
    }

    public final void setMMatrixHandler(int mMatrixHandler) {
        this.mMatrixHandler = mMatrixHandler;
    }

    public final void setMPositionHandler(int mPositionHandler) {
        this.mPositionHandler = mPositionHandler;
    }

    /**
     * Storing a new id leaves every location as it was, so old locations remain until reset or
     * their own setters run.
     */
    public final void setMProgramId(int mProgramId) {
        this.mProgramId = mProgramId;
    }

    public final void setMProgressHandler(int mProgressHandler) {
        this.mProgressHandler = mProgressHandler;
    }

    public final void setMTextureCoordinateHandler(int mTextureCoordinateHandler) {
        this.mTextureCoordinateHandler = mTextureCoordinateHandler;
    }

    public final void setMTextureHeightHandler(int mTextureHeightHandler) {
        this.mTextureHeightHandler = mTextureHeightHandler;
    }

    public final void setMTextureWidthHandler(int mTextureWidthHandler) {
        this.mTextureWidthHandler = mTextureWidthHandler;
    }

    public final void setMTimerHandler(int mTimerHandler) {
        this.mTimerHandler = mTimerHandler;
    }
}
