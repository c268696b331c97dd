package renvolix;

import android.os.Bundle;

public class EventBase {
    
    protected String eventName;
    
    protected boolean sampled;

    protected boolean urgent;
    
    protected int eventType;
    
    public EventBase(String eventName, int eventType, boolean sampled, boolean urgent) {
        this.eventName = eventName;
        this.eventType = eventType;
        this.sampled = sampled;
        this.urgent = urgent;
    }
    
    protected final void dispatch(int eventId, Bundle parameters, int index, String category,
            String action) {
        if (AppContext2.getContext() == null) {
            return;
        }

        Bundle copy = parameters != null ? (Bundle) parameters.clone() : null;
        long stamp = System.currentTimeMillis();
        
        TaskDispatcher.dispatchEvent(eventName, eventId, index, category, action, copy, stamp,
                sampled, urgent, eventType);
    }
}
