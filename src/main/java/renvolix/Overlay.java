package renvolix;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface Overlay extends TreeNode{

    /**
     * 绘制内容
     * @param canvas 画布
     * @param matrix 变换对象
     */
    void drawFrame(Canvas canvas, Matrix matrix, int dueTime);

    /**
     * 计算边界，结果写入dst
     */
    void mapBounds(RectF dst, Matrix matrix, boolean extend);
}
