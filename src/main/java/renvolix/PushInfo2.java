package renvolix;

public class PushInfo2 {

	public int type;

	public int flags;

	public String text;

	public Object payload;

}
