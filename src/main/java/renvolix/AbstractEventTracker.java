package renvolix;

public abstract class AbstractEventTracker extends EventBase {
    
    public AbstractEventTracker(String eventName, int virtualEvent, boolean sampled,
            boolean urgent) {
        super(eventName, virtualEvent, sampled, urgent);
    }
    
}
