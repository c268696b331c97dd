package renvolix;

public final class PriorityItem implements Comparable
{
    public final int priority;
    public final Payload payload;
    
    public PriorityItem(final int priority, final Payload payload) {
        this.priority = priority;
        this.payload = payload;
    }
    
    @Override
    public final int compareTo(final Object o) {
        return Integer.compare(this.priority, ((PriorityItem)o).priority);
    }
}
