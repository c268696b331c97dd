/*
 * Runs one action chosen by type. Type 0 renders a ProcessorSource view to a bitmap, tests whether
 * every second row equals the top-left pixel, and posts a BlankPageReload if so. Type 1 runs an
 * UnLockTemplateRewardDialog's dismiss callback and dismisses it unless it was closed by back.
 * Type 15 commits a SharedPreferences editor, and other types do nothing.
 */
package renvolix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Runs one fixed action per type on target. Target must be the class that type casts to, or a
 * ClassCastException is thrown.
 */
public final class TaskRunnable2 implements java.lang.Runnable {
    public final int type;
    public final Object target;

    public TaskRunnable2(java.lang.Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        java.lang.Object target = this.target;
        switch (type) {
            case 0:
                View v = (ProcessorSource) target;
                int origw = v.getMeasuredWidth();
                int origh = v.getMeasuredHeight();
                // Bails out before an unmeasured view reaches createBitmap, which rejects
                // non-positive sizes.
                if (origw <= 0 || origh <= 0) {
                    return;
                }
                System.currentTimeMillis();
                Bitmap bitmap = Bitmap.createBitmap(origw, origh, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                v.draw(canvas);
                int color0 = bitmap.getPixel(0, 0);
                StringUtils3.formatInt(color0, "黑白屏检测任务：[0, 0]位置像素值为 ");
                // colors0 is the reference row: origw copies of pixel (0, 0). colors is reused as
                // the buffer for each scanned row.
                int[] colors0 = new int[origw];
                int[] colors = new int[origw];
                java.util.Arrays.fill(colors0, color0);
                // Compare every second row with a row filled by the top-left pixel
                kotlin.ranges.IntProgression rows = AbstractDataEncoder.stepOf(AbstractDataEncoder.rangeTo(0, origh), 2);
                int row = rows.getFirst();
                int lastRow = rows.getLast();
                int step = rows.getStep();
                boolean isWhite = true;
                // The loop is entered only when the progression is non-empty. Checking row ==
                // lastRow before adding step stops exactly on the last row; for example, first 0,
                // last 4, step 2 visits rows 0, 2 and 4.
                if (step > 0 && row <= lastRow || step < 0 && lastRow <= row) {
                    while (true) {
                        bitmap.getPixels(colors, 0, origw, 0, row, origw, 1);
                        // The first row that differs ends the scan, so only a view filled with one
                        // uniform color of any kind leaves isWhite true.
                        if (!Arrays.equals(colors0, colors)) {
                            isWhite = false;
                            break;
                        }
                        if (row == lastRow) {
                            break;
                        }
                        row += step;
                    }
                }
                System.currentTimeMillis();
                // Frees the bitmap's pixel memory before any reload is scheduled.
                bitmap.recycle();
                StringUtils3.formatBoolean(isWhite, "黑白屏检测任务，是否有黑白屏 isWhiteScreen = ");
                if (isWhite) {
                    // Posting queues the reload on the view's message queue instead of running it
                    // inside this task.
                    v.post(new BlankPageReload((ProcessorSource) v));
                }
                return;
            case 1:

                com.garrilia.story.dialog.UnLockTemplateRewardDialog dialog = (com.garrilia.story.dialog.UnLockTemplateRewardDialog) target;
                // A dialog closed by back skips both the callback and the dismissal.
                if (!dialog.closedByBack) {
                    ZeroArgFunction onDismissCallback = dialog.onDismissCallback;
                    if (onDismissCallback != null) {
                        onDismissCallback.invoke();
                    }
                    DialogUtils.dismissDialog(dialog);
                }

                return;
            case 15:

                android.content.SharedPreferences.Editor editor = (android.content.SharedPreferences.Editor) target;
                // commit writes synchronously on the calling thread, and its boolean result is
                // ignored here.
                editor.commit();
                return;
        }
    }
}
