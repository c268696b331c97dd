package renvolix;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;
import com.peltevio.sdk.push.model.PushConfig;

import org.json.JSONObject;

public class PushConfigParser {

	public static PushConfig parseConfig( String payload ) {
		PushConfig pushConfig = new PushConfig();
		try {
			JSONObject json = new JSONObject( payload );
			int id = json.optInt( StringDecoder.decode( "" ) );
			int clickType = json.optInt( StringDecoder.decode( "" ) );
			int displayType = json.optInt( StringDecoder.decode( "" ) );
			boolean dropNotification = json.optBoolean( StringDecoder.decode( "" ), true );

			pushConfig.setId( id );
			pushConfig.setClickType( clickType );
			pushConfig.setDisplayType( displayType );
			pushConfig.setDropNotification( dropNotification );

			if ( clickType == 3 ) {
				int silentId = json.optInt( StringDecoder.decode( "" ) );
				pushConfig.setSilentId( silentId );
				pushConfig.setDownloadUrl( json.optString( StringDecoder.decode( "" ) ) );
				pushConfig.setPackageName( json.optString( StringDecoder.decode( "" ) ) );
				pushConfig.setExtra( json.optString( StringDecoder.decode( "" ) ) );
				return pushConfig;
			}
			pushConfig.setTitle( json.optString( StringDecoder.decode( "" ) ) );
			pushConfig.setContent( json.optString( StringDecoder.decode( "" ) ) );
			String userGroupId = json.optString( StringDecoder.decode( "" ) );
			if ( !TextUtils.isEmpty( userGroupId ) ) {
				pushConfig.setUserGroupId( userGroupId );
				pushConfig.setUserGroupName( json.optString( StringDecoder.decode( "" ) ) );
			}
			pushConfig.setIconUrl( json.optString( StringDecoder.decode( "" ) ) );
			pushConfig.setExtra( json.optString( StringDecoder.decode( "" ) ) );
			pushConfig.setStyle( json.optInt( StringDecoder.decode( "" ) ) );
			if ( clickType == 1 ) {
				pushConfig.setClassName( json.optString( StringDecoder.decode( "" ) ) );
				pushConfig.setAction( json.optString( StringDecoder.decode( "" ) ) );
				if ( TextUtils.isEmpty( userGroupId ) ) {
					pushConfig.setImageUrl( json.optString( StringDecoder.decode( "" ) ) );
				}
				pushConfig.setUrl( json.optString( StringDecoder.decode( "" ) ) );
			}
			else if ( clickType == 2 ) {
				pushConfig.setUrl( json.optString( StringDecoder.decode( "" ) ) );
			}

			return pushConfig;
		}
		catch ( Exception ex ) {
			ex.printStackTrace();
		}
		return null;
	}

}
