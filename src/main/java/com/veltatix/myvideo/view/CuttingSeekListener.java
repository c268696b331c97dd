/*
 * Reacts to the crop angle slider. It keeps a floating tip label over the thumb, shows the angle
 * as text and vibrates briefly when the angle reaches zero. Both callbacks are then forwarded to
 * the menu's own seekListener when one is set.
 */
package com.veltatix.myvideo.view;

import android.os.Vibrator;
import android.widget.SeekBar;

import renvolix.CommonUtils8;

/**
 * 裁剪页面，选中角度时代操作
 */
public final class CuttingSeekListener implements MYSeekBarView.a {
    public final CuttingMenuView menu;

    public CuttingSeekListener(CuttingMenuView menu) {
        this.menu = menu;
    }

    @Override
    public void a(int progress, String text) {
        if (menu.seekListener != null) {
            menu.seekListener.a(progress, text);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float maxProgress = menu.seekBarView.getMaxProgress();
        int minLeft = seekBar.getLeft();
        int maxLeft = minLeft + seekBar.getWidth() - CommonUtils8.dpToPx(15.0F);
        // Maps progress linearly onto the track, whose right end is trimmed by 15dp, then clamps
        // the result so the tip stays inside by half its width; for example, progress 45 of max 90
        // on a track from 0 to 300 lands at 150.
        int curLeft = (int) (progress * 1.0 / maxProgress * (maxLeft - minLeft) + minLeft);
        if (curLeft >= maxLeft - menu.tipView.getWidth() / 2) {
            curLeft = maxLeft - menu.tipView.getWidth() / 2;
        } else if (curLeft <= minLeft + menu.tipView.getWidth() / 2) {
            curLeft = minLeft + menu.tipView.getWidth() / 2;
        }
        menu.tipView.setX(curLeft); // 浮动提示框跟随滑竿移动
        // Progress 45 counts as zero degrees, so progress 0 shows -45.0 and progress 90 shows
        // 45.0.
        float angle = (progress - 45) * 1.0f;
        // 角度为0时震动提示
        if (angle == 0) {
            // Any exception from vibrating is swallowed, so a missing or refused vibrator does not
            // stop the tip text update below.
            try {
                Vibrator vibrator = menu.vibrator;
                if (vibrator != null) {
                    vibrator.vibrate(30L);
                }
            } catch (Exception e) {
                // 震动失败时忽略
            }
        }
        menu.tipView.setText(angle + ""); // 浮动提示框
        if (menu.seekListener != null) {
            menu.seekListener.onProgressChanged(seekBar, progress, fromUser);
        }
    }
}
