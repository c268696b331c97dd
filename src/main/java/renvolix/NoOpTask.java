package renvolix;

public final class NoOpTask implements SharedInstances {
}
