package renvolix;

import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;

import com.peltevio.sdk.push.model.PushConfig;
import com.peltevio.sdk.push.model.PushMessage;

public class NotificationPushChannel extends PushHandler {

	@Override
	public int[] getTargetIds() {
		return new int[] { 0 };
	}

	@Override
	public void onReceive( PushMessage message, final PushConfig pushConfig, Context context ) {
		if ( message == null || TextUtils.isEmpty( message.payload ) ) {
			return;
		}

		final PushConfig config = PushConfigParser.parseConfig( message.payload );
		NotificationSender.send( context, message, config, message.messageId, message.extra );
	}

	@Override
	public void onClick( PushMessage message, final PushConfig pushConfig, Context context ) {
		if ( message == null ) {
			return;
		}

		PendingIntent intent =
			NotificationSender.createContentIntent( context, message, pushConfig, message.messageId, message.extra );

		try {
			intent.send();
		}
		catch ( PendingIntent.CanceledException ignored ) {
		}
	}

}
