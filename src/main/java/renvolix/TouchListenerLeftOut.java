// TouchListener's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's TouchListener.java, with the lines that enclose them; the fields and constructors that
// they read are TouchListener's, which keeps its other roles. Left out of the build.
package renvolix;

import android.view.MotionEvent;
import android.view.View;
import com.garrilia.story.android.R;

public final class TouchListenerLeftOut implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 3: {
                RecordView recordView = (RecordView) this.target;
                // Only ACTION_UP (1) resets the button and label and runs the task. The touch is
                // never consumed.
                if (motionEvent.getAction() != 1) return false;
                recordView.recordButton.setSelected(false);
                recordView.recordLabel.setText(recordView.getResources().getText(R.string.start_record));
                RecordTask task = recordView.task;
                if (task == null) return false;
                task.execute();
                return false;
            }
        }
    }
}
