package renvolix;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

public class PushSettings {

	private static int randomInRange( int max, int min ) {
		long now = System.currentTimeMillis();
		long result = ( now % ( max ) ) + min;

		return (int) result;
	}

	/**
	 * Returns the configured key, or the push key when it is preferred and not empty.
	 */
	public static String buildPushKey() {
		String key =
			AppContext2.getConfig( StringDecoder.decode( "" ), appendRandom( StringDecoder.decode( "" ), 2 ), PushManager.getInfo().getAppKey() );
		String pushKey = PushManager.getInfo().getAppKey();
		key = PushManager.getInfo().isEnabled() && !TextUtils.isEmpty( pushKey ) ? pushKey : key;
		return key;
	}

	private static String appendRandom( String key, int max ) {
		return key + randomInRange( max, 1 );
	}

	public static int getRetryLimit() {
		int retryLimit = 30;
		String str =
			AppContext2.getConfig( StringDecoder.decode( "" ), StringDecoder.decode( "" ), null );
		if ( !TextUtils.isEmpty( str ) ) {
			try {
				retryLimit = Integer.valueOf( str );
			}
			catch ( NumberFormatException e ) {

			}
		}
		return retryLimit;
	}

	public static int getBatchSize() {
		int batchSize = 8;
		String str =
			AppContext2.getConfig( StringDecoder.decode( "" ), StringDecoder.decode( "" ), null );
		if ( !TextUtils.isEmpty( str ) ) {
			try {
				batchSize = Integer.valueOf( str );
			}
			catch ( Exception e ) {
				batchSize = 8;
			}
		}
		return batchSize;
	}

}
