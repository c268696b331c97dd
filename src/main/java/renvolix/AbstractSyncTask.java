package renvolix;

public abstract class AbstractSyncTask extends BaseTask {
}
