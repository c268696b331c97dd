package renvolix;

import android.view.View;

public class TrackedView {
    private final ViewReference viewRef;
    private final ObstructionPurpose purpose;
    private final String className;
    private final String reason;

    public TrackedView(View view, ObstructionPurpose purpose, String reason) {
        this.viewRef = new ViewReference(view);
        this.className = view.getClass().getCanonicalName();
        this.purpose = purpose;
        this.reason = reason;
    }

    public ViewReference getViewRef() {
        return this.viewRef;
    }

    public String getClassName() {
        return this.className;
    }

    public ObstructionPurpose getPurpose() {
        return this.purpose;
    }

    public String getReason() {
        return this.reason;
    }
}
