package com.garrilia.story.zennovik.util;

import android.graphics.Matrix;
import android.graphics.PointF;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.Matrix2D;

import kotlin.jvm.internal.Intrinsics;

public final class Matrix2DHelper {
   public static final PointF extractScale(Matrix2D matrix) {
      Intrinsics.checkNotNullParameter(matrix, StringDecoder.decode(""));
      float scaleX = (float)Math.sqrt(matrix.getA() * matrix.getA() + matrix.getB() * matrix.getB());
      return new PointF(scaleX, (float)Math.sqrt(matrix.getC() * matrix.getC() + matrix.getD() * matrix.getD()));
   }

   public static final PointF transformPoint(Matrix2D matrix, float x, float y) {
      Intrinsics.checkNotNullParameter(matrix, StringDecoder.decode(""));
      // The point is taken with a homogeneous coordinate of 1, so the translation applies in full.
      float mappedX = matrix.getA() * x + matrix.getC() * y + 1 * matrix.getX();
      return new PointF(mappedX, matrix.getB() * x + matrix.getD() * y + 1 * matrix.getY());
   }

   public static final Matrix2D copyFromMatrix(Matrix source, float[] values, Matrix2D target) {
      Intrinsics.checkNotNullParameter(source, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(values, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(target, StringDecoder.decode(""));
      source.getValues(values);
      target.setA(values[0]);
      target.setC(values[1]);
      target.setX(values[2]);
      target.setB(values[3]);
      target.setD(values[4]);
      target.setY(values[5]);
      return target;
   }

   public static final double extractRotation(Matrix2D matrix) {
      Intrinsics.checkNotNullParameter(matrix, StringDecoder.decode(""));
      return Math.atan2(matrix.getB(), matrix.getA());
   }

   public static final Matrix toMatrix(Matrix2D matrix) {
      Intrinsics.checkNotNullParameter(matrix, StringDecoder.decode(""));
      float[] values = new float[]{matrix.getA(), matrix.getC(), matrix.getX(), matrix.getB(), matrix.getD(), matrix.getY(), 0.0F, 0.0F, 1.0F};
      Matrix result = new Matrix();
      result.setValues(values);
      return result;
   }
}
