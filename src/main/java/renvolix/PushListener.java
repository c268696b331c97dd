package renvolix;

public interface PushListener {

	PushInfo2 getPushInfo( int pushChannelId );

	void reportEvent( String tag, String taxonomy, boolean isDuration, String message );

}
