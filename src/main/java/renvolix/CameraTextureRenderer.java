package renvolix;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the external video texture on a mesh through a projection × yaw × rotation × model chain.
 */
public final class CameraTextureRenderer implements GLSurfaceView.Renderer, MatrixTransform {

    public final float[] projection;
    public final float[] mvpMatrix;
    public final float[] rotationMatrix;
    public final float[] yawMatrix;
    public final float[] modelMatrix;
    public final float[] viewMatrix;
    public final float[] tempMatrix;
    public final VideoTextureState textureState;
    public final PreviewHost host;
    public float initialYaw;
    public float yawOffset;

    public CameraTextureRenderer(PreviewHost host, VideoTextureState textureState) {
        this.host = host;
        this.projection = new float[16];
        this.mvpMatrix = new float[16];
        this.rotationMatrix = new float[16];
        this.yawMatrix = new float[16];
        this.modelMatrix = new float[16];
        this.viewMatrix = new float[16];
        this.tempMatrix = new float[16];
        this.textureState = textureState;
        Matrix.setIdentityM(this.rotationMatrix, 0);
        Matrix.setIdentityM(this.yawMatrix, 0);
        Matrix.setIdentityM(this.modelMatrix, 0);
        // initialYaw starts at pi radians until transform replaces it.
        this.initialYaw = 3.1415927f;
    }

    /**
     * Synchronized with the matrix step of onDrawFrame, so a frame never reads a half-copied
     * rotation. headTransform needs at least 16 values.
     */
    @Override
    public final synchronized void transform(float[] headTransform, float xOffset) {
        System.arraycopy(headTransform, 0, this.rotationMatrix, 0, this.rotationMatrix.length);
        this.initialYaw = -xOffset;
        Matrix.setRotateM(this.yawMatrix, 0, -this.yawOffset, (float) Math.cos((double) this.initialYaw), (float) Math.sin((double) this.initialYaw), 0.0f);
    }

    @Override
    public final void onDrawFrame(GL10 gl10) {
        // Only these two products read the shared matrices; the projection product runs outside
        // the lock.
        synchronized (this) {
            Matrix.multiplyMM(this.tempMatrix, 0, this.rotationMatrix, 0, this.modelMatrix, 0);
            Matrix.multiplyMM(this.viewMatrix, 0, this.yawMatrix, 0, this.tempMatrix, 0);
        }
        Matrix.multiplyMM(this.mvpMatrix, 0, this.projection, 0, this.viewMatrix, 0);
        VideoTextureState videoTextureState = this.textureState;
        float[] mvpMatrix2 = this.mvpMatrix;
        GLES20.glClear(16384);
        GlUtil.checkGlError();
        // The flag is cleared atomically, so updateTexImage runs once per new frame. Without a new
        // frame the last texture is drawn again.
        if (videoTextureState.frameAvailable.compareAndSet(true, false)) {
            SurfaceTexture surfaceTexture = videoTextureState.surfaceTexture;
            surfaceTexture.getClass();
            surfaceTexture.updateTexImage();
            GlUtil.checkGlError();
            if (videoTextureState.resetRotation.compareAndSet(true, false)) {
                Matrix.setIdentityM(videoTextureState.rotationMatrix, 0);
            }
            // The texture timestamp is mapped through frameTimestamps to a key for the rotation
            // queue.
            long timestamp = videoTextureState.surfaceTexture.getTimestamp();
            RingBuffer lock = videoTextureState.frameTimestamps;
            Object obj;
            synchronized (lock) {
                obj = lock.popUntil(timestamp, false);
            }
            Long val = (Long) obj;
            if (val != null) {
                ConfigHolder2 frameRotation = videoTextureState.frameRotation;
                float[] matrix = videoTextureState.rotationMatrix;
                RingBuffer lock3 = (RingBuffer) frameRotation.rotations;
                long longValue = val;
                Object popUntil;
                synchronized (lock3) {
                    popUntil = lock3.popUntil(longValue, true);
                }
                float[] rotation = (float[]) popUntil;
                if (rotation != null) {
                    float[] deviceRotation = (float[]) frameRotation.rotationMatrix;
                    // The vector is axis times angle in radians. Its length is the angle, turned
                    // into degrees, and its direction is the axis. A zero vector gives identity
                    // and avoids dividing by zero.
                    float x = rotation[0];
                    float y = -rotation[1];
                    float z = -rotation[2];
                    float length = Matrix.length(x, y, z);
                    if (length != 0.0f) {
                        Matrix.setRotateM(deviceRotation, 0, (float) Math.toDegrees((double) length), x / length, y / length, z / length);
                    } else {
                        Matrix.setIdentityM(deviceRotation, 0);
                    }
                    // The recenter matrix is computed once, from the first rotation, and reused
                    // for later frames.
                    if (!frameRotation.recentered) {
                        ConfigHolder2.computeRecenterMatrix((float[]) frameRotation.recenterMatrix, (float[]) frameRotation.rotationMatrix);
                        frameRotation.recentered = true;
                    }
                    Matrix.multiplyMM(matrix, 0, (float[]) frameRotation.recenterMatrix, 0, (float[]) frameRotation.rotationMatrix, 0);
                }
            }
            RingBuffer lock4 = videoTextureState.meshQueue;
            Object obj3;
            synchronized (lock4) {
                obj3 = lock4.popUntil(timestamp, true);
            }
            MeshSurface meshSurface = (MeshSurface) obj3;
            if (meshSurface != null) {
                ShaderProgram shaderProgram = videoTextureState.program;
                shaderProgram.getClass();
                if (ShaderProgram.isSupported(meshSurface)) {
                    shaderProgram.stereoMode = meshSurface.style;
                    RingBuffer ringBuffer = meshSurface.left.meshes[0];
                    RingBuffer terrain = new RingBuffer();
                    float[] vertices = (float[]) ringBuffer.times;
                    // Three floats per vertex, so 30 floats give a draw count of 10.
                    terrain.head = vertices.length / 3;
                    terrain.times = GlUtil.createBuffer(vertices);
                    terrain.values = GlUtil.createBuffer((float[]) ringBuffer.values);
                    // size is reused as the draw mode passed to glDrawArrays.
                    int mode = ringBuffer.size;
                    if (mode == 1) {
                        terrain.size = 5;
                    } else if (mode != 2) {
                        terrain.size = 4;
                    } else {
                        terrain.size = 6;
                    }
                    shaderProgram.mesh = terrain;
                    if (!meshSurface.equal) {
                        RingBuffer ringBuffer2 = meshSurface.right.meshes[0];
                        float[] rightVertices = (float[]) ringBuffer2.times;
                        int length = rightVertices.length;
                        GlUtil.createBuffer(rightVertices);
                        GlUtil.createBuffer((float[]) ringBuffer2.values);
                    }
                }
            }
        }
        Matrix.multiplyMM(videoTextureState.mvpMatrix, 0, mvpMatrix2, 0, videoTextureState.rotationMatrix, 0);
        ShaderProgram shaderProgram2 = videoTextureState.program;
        int textureId = videoTextureState.textureId;
        float[] mvp = videoTextureState.mvpMatrix;
        RingBuffer terrain2 = (RingBuffer) shaderProgram2.mesh;
        // Nothing is drawn until a supported mesh has arrived.
        if (terrain2 != null) {
            GLES20.glUseProgram(shaderProgram2.programId);
            GlUtil.checkGlError();
            GLES20.glEnableVertexAttribArray(shaderProgram2.positionHandle);
            GLES20.glEnableVertexAttribArray(shaderProgram2.texCoordsHandle);
            GlUtil.checkGlError();
            float[] texMatrix = shaderProgram2.stereoMode == 1 ? ShaderProgram.modeOneTexMatrix : shaderProgram2.stereoMode == 2 ? ShaderProgram.modeTwoTexMatrix : ShaderProgram.defaultTexMatrix;
            GLES20.glUniformMatrix3fv(shaderProgram2.texMatrixHandle, 1, false, texMatrix, 0);
            GLES20.glUniformMatrix4fv(shaderProgram2.mvpMatrixHandle, 1, false, mvp, 0);
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
            GLES20.glUniform1i(shaderProgram2.textureHandle, 0);
            GlUtil.checkGlError();
            // Strides are 3 floats × 4 bytes = 12 here and 2 floats × 4 bytes = 8 below.
            GLES20.glVertexAttribPointer(shaderProgram2.positionHandle, 3, GLES20.GL_FLOAT, false, 12, (FloatBuffer) terrain2.times);
            GlUtil.checkGlError();
            GLES20.glVertexAttribPointer(shaderProgram2.texCoordsHandle, 2, GLES20.GL_FLOAT, false, 8, (FloatBuffer) terrain2.values);
            GlUtil.checkGlError();
            GLES20.glDrawArrays(terrain2.size, 0, terrain2.head);
            GlUtil.checkGlError();
            GLES20.glDisableVertexAttribArray(shaderProgram2.positionHandle);
            GLES20.glDisableVertexAttribArray(shaderProgram2.texCoordsHandle);
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        float targetFov = (float) width / (float) height;
        // Landscape narrows the vertical field so the horizontal one stays 90°. Example: 1920×1080
        // gives about 58.7°. Portrait uses 90° vertically.
        if (targetFov > 1.0f) {
            targetFov = (float) (2.0d * Math.toDegrees(Math.atan(Math.tan(Math.toRadians(45.0d)) / ((double) targetFov))));
        } else {
            targetFov = 90.0f;
        }
        Matrix.perspectiveM(this.projection, 0, targetFov, (float) width / (float) height, 0.1f, 100.0f);
    }

    @Override
    public final synchronized void onSurfaceCreated(GL10 gl, EGLConfig eGLConfig) {
        PreviewHost previewHost = this.host;
        // The surface texture is created on the GL thread, then handed to the host through its
        // handler.
        SurfaceTexture surfaceTexture = this.textureState.createSurfaceTexture();
        previewHost.handler.post(new DispatchRunnable11(6, previewHost, surfaceTexture));
    }

}
