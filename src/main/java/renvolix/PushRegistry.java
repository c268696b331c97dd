package renvolix;

import java.util.HashSet;

public class PushRegistry {

	private static volatile HashSet< Integer > channelIds;
	private static PushListener listener;

	public static PushListener getListener() {
		return listener;
	}

	public static void setListener( PushListener listener ) {
		PushRegistry.listener = listener;
		PushManager.removeHandler( new PushHandler( 0 ) );
	}

	public static HashSet< Integer > getChannelIds() {
		return channelIds;
	}
}
