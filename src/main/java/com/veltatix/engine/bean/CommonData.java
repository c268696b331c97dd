package com.veltatix.engine.bean;

/**
 * Values the editor's data model shares.
 */
public final class CommonData {

    private CommonData() {
    }

    /**
     * The crop ratio presets as the clip cutting menu codes them (CuttingMenuView.ratioValues):
     * 0 free, 1 16:9, 2 1:1, 4 9:16, 8 4:3, 16 3:4, 32 4:5.
     */
    public static final class AspectRatio {
        private static final int[] CODES = {1, 2, 4, 8, 16, 32};
        private static final float[] RATIOS = {16f / 9f, 1f, 9f / 16f, 4f / 3f, 3f / 4f, 4f / 5f};
        /** How far a measured width/height ratio may lie from a preset and still count as it. */
        private static final float TOLERANCE = 0.02f;

        private AspectRatio() {
        }

        /**
         * The code of the preset whose width/height ratio is nearest to ratio, or 0 (free) when
         * none lies within the tolerance. For example 0.5625 gives 4 (9:16) and 0.7 gives 0.
         */
        public static int getAspect(float ratio) {
            int code = 0;
            float best = TOLERANCE;
            for (int i = 0; i < CODES.length; i++) {
                float distance = Math.abs(ratio - RATIOS[i]);
                if (distance <= best) {
                    best = distance;
                    code = CODES[i];
                }
            }
            return code;
        }
    }
}
