package renvolix;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.peltevio.sdk.push.model.PushMessage;

import java.util.Map;

public class PushMessageParser {

	public static PushMessage parseMessage( Map< String, String > data, long time ) {
		if ( data == null ) {
			return new PushMessage();
		}
		PushMessage message = new PushMessage();

		try {
			String providerTimeStr = data.get( StringDecoder.decode( "" ) );
			long serverTime = 0;
			if ( providerTimeStr != null && !TextUtils.equals(
				providerTimeStr,
				StringDecoder.decode( "" )
			) ) {
				serverTime = Long.parseLong( providerTimeStr );
			}

			if ( time == 0 ) {
				time = serverTime;
			}

			message.messageId = data.get( StringDecoder.decode( "" ) );
			message.messageType = Integer.parseInt( data.get( StringDecoder.decode( "" ) ) );

			message.payload = data.get( StringDecoder.decode( "" ) ).replace(
				StringDecoder.decode( "" ),
				StringDecoder.decode( "" )
			);

			message.serverTime = serverTime;
			String validTimeStr = data.get( StringDecoder.decode( "" ) );
			if ( validTimeStr != null && !TextUtils
				.equals( validTimeStr, StringDecoder.decode( "" ) ) ) {
				message.validTime = Long.parseLong( validTimeStr );
			}
			message.channelId = Integer.parseInt( data.get( StringDecoder.decode( "" ) ) );
			message.receiveTime = time;

			message.extra = data.get( StringDecoder.decode( "" ) );

			if ( PushMessage.isInvalid( message ) ) {
				return null;
			}

			if ( message.getRemainingTime() <= 0 ) {
				return null;
			}

		}
		catch ( Exception e ) {
			if ( DebugUtil.shouldLog( AppContext2.getAppContext(), 1 ) ) {
				Bundle extra = new Bundle();
				extra.putString( StringDecoder.decode( "" ), StringDecoder.decode( "" ) );
				extra.putString(
					StringDecoder.decode( "" ),
					StringDecoder.decode( "" )
				);
				extra.putString(
					StringDecoder.decode( "" ),
					Log.getStackTraceString( e )
				);
				PushManager.getEventSink().sendEvent( 67247477, extra );
			}
		}

		return message;
	}
}
