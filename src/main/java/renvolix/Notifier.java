package renvolix;

/**
 * Declares nothing of its own; all members come from ProgressHolder.
 */
public interface Notifier extends ProgressHolder {}
