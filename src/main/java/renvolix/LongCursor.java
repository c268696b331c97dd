package renvolix;

/** Cursor that steps through entries with a current and an end value. */
public interface LongCursor
{
    /**
     * Interface fields are implicitly static and final, so all users share this one instance.
     */
    LongCursor DEFAULT_CURSOR = new TimelineTrackUtil( 19 );


    boolean next();


    long getCurrent();


    long getEnd();
}
