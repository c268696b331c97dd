/*
 * Maps a time to a bucket index. Times at or below zero give 0. Other times are capped at 10,
 * reduced modulo step, scaled by 30 and limited to segments - 1.
 */
package renvolix;

public final class ProgressIndexer {
    public final double step;
    public final int segments;
    public final float intervalSeconds;

    public ProgressIndexer() {
        this.step = 2.0;
        this.segments = (int) Math.round(2.0 * 30.0F);
        intervalSeconds = 30.0f;
    }

    public final int indexFor(double time) {
        if (time <= 0.0) {
            return 0;
        }
        double capped = Math.min(time, 10.0);
        double delta = capped - 0.0;
        // With the defaults (step 2, 60 segments), 3.5 gives 1.5 × 30 = 45, while 10 gives 0
        // because it is an exact multiple of 2.
        int raw = (int) (delta % step * intervalSeconds);
        return Math.min(raw, segments - 1);
    }

    public ProgressIndexer(int segments) {
        this.segments = segments;
        this.step = segments / 30.0F;
        intervalSeconds = 30.0f;
    }
}
