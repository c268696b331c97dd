package renvolix;

public interface Constants {
    /**
     * One shared instance, created when this interface is first initialized.
     */
    ShareAdTracker SHARED_FACTORY = new ShareAdTracker(18);
}
