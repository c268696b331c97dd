package renvolix;

import com.garrilia.story.filter.data.Matrix2D;

public final class MatrixUtils {

    public static final float clamp(float input, float minInput, float maxInput) {
        float output = input;
        if (output < minInput) {
            output = minInput;
        } else if (output > maxInput) {
            output = maxInput;
        }
        return output;
    }

    public static final Matrix2D createCenteredMatrix(float width, float height) {
        return new Matrix2D(0.5f * width, 0f, 0f, -0.5f * height, 0.5f * width, 0.5f * height);

    }

    public static final Matrix2D createOrthoMatrix(float width, float height) {
        return new Matrix2D(2.0f / width, 0.0f, 0.0f, -2.0f / height, -1.0f, 1.0f);
    }
}
