package com.soltevio.customvideofx.transform;

/**
 * Easing curves. Each takes the start value b, the total change c, the elapsed time t and the
 * duration d, and returns the eased value: b at t = 0 and b + c at t = d.
 */
public final class Transitions {
    public static final Companion Companion = new Companion();

    private static final float BACK = 1.70158f;
    private static final float HALF_PI = (float) (Math.PI / 2);

    private Transitions() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final float linear(float b, float c, float t, float d) {
            return c * t / d + b;
        }

        public final float sineIn(float b, float c, float t, float d) {
            return -c * (float) Math.cos(t / d * HALF_PI) + c + b;
        }

        public final float sineOut(float b, float c, float t, float d) {
            return c * (float) Math.sin(t / d * HALF_PI) + b;
        }

        public final float sineInOut(float b, float c, float t, float d) {
            return -c / 2 * ((float) Math.cos(Math.PI * t / d) - 1) + b;
        }

        public final float quadIn(float b, float c, float t, float d) {
            return c * power(t / d, 2) + b;
        }

        public final float quadOut(float b, float c, float t, float d) {
            float p = t / d;
            return -c * p * (p - 2) + b;
        }

        public final float quadInOut(float b, float c, float t, float d) {
            return inOut(b, c, t, d, 2);
        }

        public final float cubicIn(float b, float c, float t, float d) {
            return c * power(t / d, 3) + b;
        }

        public final float cubicOut(float b, float c, float t, float d) {
            return out(b, c, t, d, 3);
        }

        public final float cubicInOut(float b, float c, float t, float d) {
            return inOut(b, c, t, d, 3);
        }

        public final float quartIn(float b, float c, float t, float d) {
            return c * power(t / d, 4) + b;
        }

        public final float quartOut(float b, float c, float t, float d) {
            return out(b, c, t, d, 4);
        }

        public final float quartInOut(float b, float c, float t, float d) {
            return inOut(b, c, t, d, 4);
        }

        public final float quintIn(float b, float c, float t, float d) {
            return c * power(t / d, 5) + b;
        }

        public final float quintOut(float b, float c, float t, float d) {
            return out(b, c, t, d, 5);
        }

        public final float quintInOut(float b, float c, float t, float d) {
            return inOut(b, c, t, d, 5);
        }

        public final float expoIn(float b, float c, float t, float d) {
            return t == 0 ? b : c * (float) Math.pow(2, 10 * (t / d - 1)) + b;
        }

        public final float expoOut(float b, float c, float t, float d) {
            return t == d ? b + c : c * (1 - (float) Math.pow(2, -10 * t / d)) + b;
        }

        public final float expoInOut(float b, float c, float t, float d) {
            if (t == 0) {
                return b;
            }
            if (t == d) {
                return b + c;
            }
            float p = t / (d / 2);
            if (p < 1) {
                return c / 2 * (float) Math.pow(2, 10 * (p - 1)) + b;
            }
            return c / 2 * (2 - (float) Math.pow(2, -10 * (p - 1))) + b;
        }

        public final float circIn(float b, float c, float t, float d) {
            float p = t / d;
            return -c * ((float) Math.sqrt(1 - p * p) - 1) + b;
        }

        public final float circOut(float b, float c, float t, float d) {
            float p = t / d - 1;
            return c * (float) Math.sqrt(1 - p * p) + b;
        }

        public final float circInOut(float b, float c, float t, float d) {
            float p = t / (d / 2);
            if (p < 1) {
                return -c / 2 * ((float) Math.sqrt(1 - p * p) - 1) + b;
            }
            p -= 2;
            return c / 2 * ((float) Math.sqrt(1 - p * p) + 1) + b;
        }

        public final float backIn(float b, float c, float t, float d) {
            float p = t / d;
            return c * p * p * ((BACK + 1) * p - BACK) + b;
        }

        public final float backOut(float b, float c, float t, float d) {
            float p = t / d - 1;
            return c * (p * p * ((BACK + 1) * p + BACK) + 1) + b;
        }

        public final float backInOut(float b, float c, float t, float d) {
            float s = BACK * 1.525f;
            float p = t / (d / 2);
            if (p < 1) {
                return c / 2 * (p * p * ((s + 1) * p - s)) + b;
            }
            p -= 2;
            return c / 2 * (p * p * ((s + 1) * p + s) + 2) + b;
        }

        public final float elasticIn(float b, float c, float t, float d) {
            if (t == 0) {
                return b;
            }
            float p = t / d;
            if (p == 1) {
                return b + c;
            }
            float period = d * 0.3f;
            float time = (p - 1) * d;
            return -(c * (float) Math.pow(2, 10 * (p - 1)) * wave(time, period)) + b;
        }

        public final float elasticOut(float b, float c, float t, float d) {
            if (t == 0) {
                return b;
            }
            float p = t / d;
            if (p == 1) {
                return b + c;
            }
            float period = d * 0.3f;
            return c * (float) Math.pow(2, -10 * p) * wave(p * d, period) + c + b;
        }

        public final float elasticInOut(float b, float c, float t, float d) {
            if (t == 0) {
                return b;
            }
            float p = t / (d / 2);
            if (p == 2) {
                return b + c;
            }
            float period = d * 0.45f;
            float time = (p - 1) * d;
            if (p < 1) {
                return -0.5f * c * (float) Math.pow(2, 10 * (p - 1)) * wave(time, period) + b;
            }
            return 0.5f * c * (float) Math.pow(2, -10 * (p - 1)) * wave(time, period) + c + b;
        }

        public final float bounceIn(float b, float c, float t, float d) {
            return c - bounceOut(0, c, d - t, d) + b;
        }

        public final float bounceOut(float b, float c, float t, float d) {
            float p = t / d;
            if (p < 1 / 2.75f) {
                return c * (7.5625f * p * p) + b;
            } else if (p < 2 / 2.75f) {
                p -= 1.5f / 2.75f;
                return c * (7.5625f * p * p + 0.75f) + b;
            } else if (p < 2.5f / 2.75f) {
                p -= 2.25f / 2.75f;
                return c * (7.5625f * p * p + 0.9375f) + b;
            }
            p -= 2.625f / 2.75f;
            return c * (7.5625f * p * p + 0.984375f) + b;
        }

        public final float bounceInOut(float b, float c, float t, float d) {
            if (t < d / 2) {
                return bounceIn(0, c, t * 2, d) * 0.5f + b;
            }
            return bounceOut(0, c, t * 2 - d, d) * 0.5f + c * 0.5f + b;
        }

        private static float power(float p, int n) {
            return (float) Math.pow(p, n);
        }

        /** Mirrors the "in" curve of degree n: fast at the start, settling at the end. */
        private static float out(float b, float c, float t, float d, int n) {
            float p = t / d - 1;
            float sign = n % 2 == 0 ? -1 : 1;
            return c * (sign * power(p, n) + 1) + b;
        }

        /** The "in" curve on the first half, the "out" curve on the second. */
        private static float inOut(float b, float c, float t, float d, int n) {
            float p = t / (d / 2);
            if (p < 1) {
                return c / 2 * power(p, n) + b;
            }
            p -= 2;
            float sign = n % 2 == 0 ? -1 : 1;
            return c / 2 * (sign * power(p, n) + 2) + b;
        }

        /** The oscillation of the elastic curves, one quarter period shifted so it starts at 0. */
        private static float wave(float time, float period) {
            float shift = period / 4;
            return (float) Math.sin((time - shift) * (2 * Math.PI) / period);
        }
    }
}
