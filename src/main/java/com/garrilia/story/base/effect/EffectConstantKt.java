/*
 * Aspect ratios as rounded float quotients, named by the ratio: 8:9 is 8 / 9 ≈ 0.88889 and 10:16
 * is exactly 0.625.
 */
package com.garrilia.story.base.effect;

public final class EffectConstantKt {
    /** 8：9比例 */
    public static final float RESULT_8_DEVIDE_9 = 0.88889f;

    /** 10 ：9 */
    public static final float RESULT_10_DEVIDE_9 = 1.11111f;

    /** 10 ：16 */
    public static final float RESULT_10_DEVIDE_16 = 0.625f;

    /** 14 ：9 */
    public static final float RESULT_14_DEVIDE_9 = 1.55556f;
}
