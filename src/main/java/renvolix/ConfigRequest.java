package renvolix;

/** A cloud config request, as its event reports read it (cloud.EventReporter): its source's flag picks the event's name. */
public final class ConfigRequest {

    public static final class Params {
        public Source source;
    }

    public static final class Source {
        public boolean flag;
    }
}
