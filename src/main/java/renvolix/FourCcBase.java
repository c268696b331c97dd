package renvolix;

public abstract class FourCcBase extends FourCc {

    public abstract void reset();

    public long position;
}
