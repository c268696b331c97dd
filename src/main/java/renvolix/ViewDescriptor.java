package renvolix;

import android.view.View;

public class ViewDescriptor {
    private final WeakViewRef view;
    private final String viewClassName;
    private final SessionContext2 sessionContext;
    private final String sessionId;

    public ViewDescriptor(View view, SessionContext2 sessionContext, String sessionId) {
        this.view = new WeakViewRef(view);
        this.viewClassName = view.getClass().getCanonicalName();
        this.sessionContext = sessionContext;
        this.sessionId = sessionId;
    }

    public WeakViewRef getView() {
        return this.view;
    }

    public String getViewClassName() {
        return this.viewClassName;
    }

    public SessionContext2 getSessionContext() {
        return this.sessionContext;
    }

    public String getSessionId() {
        return this.sessionId;
    }
}
