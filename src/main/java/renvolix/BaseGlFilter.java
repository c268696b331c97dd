package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.android.StringDecoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public abstract class BaseGlFilter {
    private float alpha;
    private float blue;
    private int fragmentShader;
    private float green;
    private boolean initialized = false;
    protected int program;
    private float red;
    protected FloatBuffer[] texCoordBuffers;
    protected int texCoordIndex;
    protected int textureId;
    protected int textureLocation;
    private boolean dirty;
    protected int positionLocation;
    protected FloatBuffer vertexBuffer;
    private int vertexShader;
    protected int texCoordLocation;
    private boolean sizeLocked;
    protected int width;
    protected int height;

    public BaseGlFilter() {
        setVertices(new float[]{-1F, -1F, 1.0F, -1F, -1F, 1.0F, 1.0F, 1.0F});
        texCoordBuffers = new FloatBuffer[4]; // 创建纹理坐标缓存区
        texCoordBuffers[0] = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer(); // 分配直接字节缓冲区并设置成本地字节顺序
        ((Buffer) texCoordBuffers[0].put(new float[]{0F, 0F, 1.0F, 0F, 0F, 1.0F, 1.0F, 1.0F})).position(0); // 向缓冲区放置数据，然后将position设为0
        texCoordBuffers[1] = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer(); // 分配直接字节缓冲区并设置成本地字节顺序
        ((Buffer) texCoordBuffers[1].put(new float[]{0F, 1.0F, 0F, 0F, 1.0F, 1.0F, 1.0F, 0F})).position(0); // 向缓冲区放置数据，然后将position设为0
        texCoordBuffers[2] = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer(); // 分配直接字节缓冲区并设置成本地字节顺序
        ((Buffer) texCoordBuffers[2].put(new float[]{1.0F, 1.0F, 0F, 1.0F, 1.0F, 0F, 0F, 0F})).position(0); // 向缓冲区放置数据，然后将position设为0
        texCoordBuffers[3] = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer(); // 分配直接字节缓冲区并设置成本地字节顺序
        ((Buffer) texCoordBuffers[3].put(new float[]{1.0F, 0F, 1.0F, 1.0F, 0F, 0F, 0F, 1.0F})).position(0); // 向缓冲区放置数据，然后将position设为0
        texCoordIndex = 0;
        textureId = 0;
        sizeLocked = false;
        initialized = false;
        dirty = false;
    }

    public void release() {
        initialized = false;
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
        if (vertexShader != 0) {
            GLES20.glDeleteShader(vertexShader);
            vertexShader = 0;
        }
        if (fragmentShader != 0) {
            GLES20.glDeleteShader(fragmentShader);
            fragmentShader = 0;
        }
    }

    public float getAlpha() {
        return alpha;
    }

    public void setHeight(int height) {
        if (!sizeLocked && this.height != height) {
            this.height = height;
            dirty = true;
        }
    }

    public void setSize(int height, int width) {
        sizeLocked = true;
        if (texCoordIndex % 2 == 1) { // texCoordIndex为奇数时按参数原样保存宽高
            this.width = width;
            this.height = height;
        } else { // 否则宽高互换保存
            this.width = height;
            this.height = width;
        }

        dirty = true;
    }

    public float getBlue() {
        return blue;
    }

    public void setVertices(float[] vertices) {
        vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) vertexBuffer.put(vertices)).position(0);
    }

    public String getFragmentShader() {
        return StringDecoder.decode("");
    }

    public void setWidth(int width) {
        if (!sizeLocked && this.width != width) {
            this.width = width;
            dirty = true;
        }
    }

    public void fetchLocations() {
        textureLocation = GLES20.glGetUniformLocation(program, StringDecoder.decode(""));
        positionLocation = GLES20.glGetAttribLocation(program, StringDecoder.decode(""));
        texCoordLocation = GLES20.glGetAttribLocation(program, StringDecoder.decode(""));
    }

    public void bindAttributes() {
        try {
            ((Buffer) vertexBuffer).position(0);
            GLES20.glVertexAttribPointer(positionLocation, 2, 5126, false, 8, vertexBuffer);
            GLES20.glEnableVertexAttribArray(positionLocation);
            ((Buffer) texCoordBuffers[texCoordIndex]).position(0); // 将缓冲区的position设为0。
            GLES20.glVertexAttribPointer(texCoordLocation, 2, 5126, false, 8, texCoordBuffers[texCoordIndex]);
            GLES20.glEnableVertexAttribArray(texCoordLocation);
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(3553, textureId);
            GLES20.glUniform1i(textureLocation, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void draw() {
        if (textureId != 0) {
            GLES20.glViewport(0, 0, width, height); // 设置视口大小
            GLES20.glUseProgram(program); // 启用着色器程序
            GLES20.glClear(16640); // 清除颜色和深度缓冲区
            GLES20.glClearColor(getRed(), getGreen(), getBlue(), getAlpha()); // 设置清除颜色缓冲区的颜色值
            bindAttributes(); // 将顶点、纹理传递到着色器程序中
            GLES20.glDrawArrays(5, 0, 4); // 根据顶点、纹理在当前着色器程序的声明，绘制图形
        }
    }

    public float getGreen() {
        return green;
    }

    public float getRed() {
        return red;
    }

    public int getHeight() {
        return height;
    }

    public String getVertexShader() {
        return StringDecoder.decode("");
    }

    public int getWidth() {
        return width;
    }

    public void onSizeChanged() {
    }

    public void createProgram() {
        String vertexShader = getVertexShader(); // 获取顶点着色器程序
        String fragmentShader = getFragmentShader(); // 获取片段着色器程序
        this.vertexShader = GLES20.glCreateShader(35633);
        String error = StringDecoder.decode(""); // 错误信息
        if (this.vertexShader != 0) { // 顶点着色器对象创建成功
            GLES20.glShaderSource(this.vertexShader, vertexShader); // 加载顶点着色程序对象
            GLES20.glCompileShader(this.vertexShader); // 编译着色程序对象
            int[] values = new int[1];
            GLES20.glGetShaderiv(this.vertexShader, 35713, values, 0); // 获取着色器对象的编译状态值
            if (values[0] == 0) {
                error = GLES20.glGetShaderInfoLog(this.vertexShader); // 获取着色器的错误信息
                GLES20.glDeleteShader(this.vertexShader); // 释放顶点着色器对象
                this.vertexShader = 0;
            }
        }

        if (this.vertexShader == 0) {
            throw new RuntimeException(this + StringDecoder.decode("") + error);
        } else {
            this.fragmentShader = GLES20.glCreateShader(35632);
            if (this.fragmentShader != 0) { // 片段着色器对象创建成功
                GLES20.glShaderSource(this.fragmentShader, fragmentShader); // 加载片段着色程序对象
                GLES20.glCompileShader(this.fragmentShader); // 编译着色程序对象
                int[] values = new int[1];
                GLES20.glGetShaderiv(this.fragmentShader, 35713, values, 0); // 获取着色器对象的编译状态值
                if (values[0] == 0) {
                    error = GLES20.glGetShaderInfoLog(this.fragmentShader); // 获取着色器的错误信息
                    GLES20.glDeleteShader(this.fragmentShader); // 释放片段着色器对象
                    this.fragmentShader = 0;
                }
            }

            if (this.fragmentShader == 0) {
                throw new RuntimeException(this + StringDecoder.decode("") + error);
            } else {
                program = GLES20.glCreateProgram(); // 创建着色器程序对象
                if (program != 0) {
                    GLES20.glAttachShader(program, this.vertexShader);
                    GLES20.glAttachShader(program, this.fragmentShader);
                    bindAttribLocations(); // 将顶点着色器中的attribute变量、纹理坐标与GL程序相绑定
                    GLES20.glLinkProgram(program);  // 链接着色器程序对象
                    int[] values = new int[1];
                    GLES20.glGetProgramiv(program, 35714, values, 0); // 获取着色器程序的连接状态
                    if (values[0] == 0) {
                        GLES20.glDeleteProgram(program); // 释放着色器程序对象
                        program = 0;
                    }
                }
                if (program == 0) {
                    throw new RuntimeException(StringDecoder.decode(""));
                } else {
                    fetchLocations(); // 获取着色器程序中变量的位置
                }
            }
        }
    }

    public void render() {
        if (!initialized) {
            createProgram();
            initialized = true;
        }

        if (dirty) {
            onSizeChanged();
            dirty = false;
        }

        draw();
    }

    public void bindAttribLocations() {
        GLES20.glBindAttribLocation(program, 0, StringDecoder.decode(""));
        GLES20.glBindAttribLocation(program, 1, StringDecoder.decode(""));
    }
}
