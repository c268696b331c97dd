package renvolix;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class FitMatrixKt {
    public static final Vector2 offsetPoint(RectF2 rect, float ratioX, float ratioY) {
        Intrinsics.checkNotNullParameter(rect, StringDecoder.decode(""));
        return new Vector2(rect.getX() + (rect.getWidth() * ratioX), rect.getY() + (rect.getHeight() * ratioY));
    }

    /**
     * Builds the matrix that scales {@code from} by the configured mode and aligns it with {@code to}.
     */
    public static final Matrix2D2 computeFitMatrix(RectF2 from, RectF2 to, ScaleConfig config) {
        Intrinsics.checkNotNullParameter(from, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(to, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(config, StringDecoder.decode(""));
        double x = from.getX();
        double y = from.getY();
        double width = from.getWidth();
        double height = from.getHeight();
        double width2 = to.getWidth();
        double height2 = to.getHeight();
        boolean isUnscaled = Intrinsics.areEqual(config.getScale(), new ScaleMode(ScaleMode.Type.NONE));
        double scaleX = 1.0d;
        double scaleY;
        if (!isUnscaled) {
            if (!config.getScale().keepsAspectRatio()) {
                scaleY = height2 / height;
                scaleX = width2 / width;
            } else {
                // Decides whether the uniform scale follows the width ratio or the height ratio
                boolean fitWidth;
                switch (config.getScale().getType()) {
                    case FIT:
                        fitWidth = width / height > width2 / height2;
                        break;
                    case FILL:
                        fitWidth = width / height < width2 / height2;
                        break;
                    case FIT_HEIGHT:
                        fitWidth = false;
                        break;
                    default:
                        fitWidth = true;
                        break;
                }
                scaleX = fitWidth ? width2 / width : height2 / height;
                scaleY = scaleX;
            }
        } else {
            scaleY = scaleX;
        }
        RectF2 rectF2 = new RectF2((scaleX * x) - x, (scaleY * y) - y, width * scaleX, height * scaleY);
        Vector2 offsetPoint = offsetPoint(rectF2, config.getAnchor().getRatio(), config.getOffset().getRatio());
        Vector2 offsetPoint2 = offsetPoint(to, config.getAnchor().getRatio(), config.getOffset().getRatio());
        return new Matrix2D2(scaleX, 0.0d, 0.0d, scaleY, offsetPoint2.getX() - offsetPoint.getX() - x, offsetPoint2.getY() - offsetPoint.getY() - y);
    }
}
