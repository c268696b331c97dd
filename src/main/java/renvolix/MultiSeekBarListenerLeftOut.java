// MultiSeekBarListener's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's MultiSeekBarListener.java, with the lines that enclose them; the fields and constructors that
// they read are MultiSeekBarListener's, which keeps its other roles. Left out of the build.
package renvolix;

import android.widget.SeekBar;
import com.veltatix.myvideo.activity.FullScreenPreviewActivity;

public final class MultiSeekBarListenerLeftOut implements SeekBar.OnSeekBarChangeListener {
   @Override
   public final void onStartTrackingTouch(SeekBar bar) {
      switch (type) {
         case 6:
            {
               FullScreenPreviewActivity activity = (FullScreenPreviewActivity) target;
               activity.j.b.stop();
               activity.l = true;
            }
      }
   }
}
