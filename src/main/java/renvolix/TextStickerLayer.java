package renvolix;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.Layout;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public class TextStickerLayer {

    private final String uuid;
    private Layout layout;
    private float startTime;
    private float endTime;
    private float rotation;
    private final int alpha;
    private float centerX;
    private float centerY;
    private float originX;
    private float originY;
    private boolean editable;
    private Matrix transform;

    /**
     * @param uuid          贴纸uuid
     * @param layout        内容绘制
     * @param startTime     起始时间秒
     * @param endTime       结束时间秒
     * @param rotation      旋转角度
     * @param alpha         透明度
     * @param centerX       中心点X坐标
     * @param centerY       中心点Y坐标
     * @param originX       原始宽度
     * @param originY       原始高度
     */
    public TextStickerLayer(String uuid, Layout layout, float startTime, float endTime, float rotation, int alpha, float centerX, float centerY, float originX, float originY, boolean editable) {
        Intrinsics.checkNotNullParameter(uuid, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(layout, StringDecoder.decode(""));
        this.uuid = uuid;
        this.layout = layout;
        this.startTime = startTime;
        this.endTime = endTime;
        this.rotation = rotation;
        this.alpha = alpha;
        this.centerX = centerX;
        this.centerY = centerY;
        this.originX = originX;
        this.originY = originY;
        this.editable = editable;
        transform = new Matrix();
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setStartTime(float time) {
        startTime = time;
    }


    public void draw2(float timeUs, Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, StringDecoder.decode(""));
        Matrix matrix = this.transform;
        int saveCount = canvas.save();
        canvas.concat(matrix);
        try {
            getLayout().draw(canvas);
        } finally {
            canvas.restoreToCount(saveCount);
        }
    }


    public final void setTransform(Matrix matrix) {
        Intrinsics.checkNotNullParameter(matrix, StringDecoder.decode(""));
        transform = matrix;
    }

    public void setLayout(Layout newLayout) {
        Intrinsics.checkNotNullParameter(newLayout, StringDecoder.decode(""));
        layout = newLayout;
    }

    public Layout getLayout() {
        return layout;
    }

    public void setEndTime(float time) {
        endTime = time;
    }

    public float getStartTime() {
        return startTime;
    }

    public void setCenterX(float x) {
        centerX = x;
    }

    public float getEndTime() {
        return endTime;
    }

    public void setCenterY(float y) {
        centerY = y;
    }

    public float getRotation() {
        return rotation;
    }

    public final boolean isActiveAt(float timeSeconds) {
        float startValue = this.getStartTime();
        return timeSeconds <= this.getEndTime() && startValue <= timeSeconds;
    }


    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public float getOriginX() {
        return originX;
    }

    public boolean isEditable() {
        return editable;
    }

    public final Matrix getTransform() {
        return transform;
    }

}
