package com.mbridge.msdk.foundation.same.net.cache;

import com.mbridge.msdk.foundation.same.net.error.NetError;
import com.garrilia.story.android.StringDecoder;

/**
 * 根据错误码返回错误信息
 */
public final class ErrorMessages {

	public static String errorMessage(NetError error) {
		String errorMsg = StringDecoder.decode("");
		try {
			if (error != null) {
				int code = error.code;
				int errorCode = 0;
				if (error.response != null) {
					errorCode = error.response.statusCode;
				}
				switch (code) {
					case -2:
						errorMsg = StringDecoder.decode("");
						break;
					case 1:
						// 保留默认信息
						break;
					case 3:
						errorMsg = StringDecoder.decode("");
						break;
					case 4:
						errorMsg = StringDecoder.decode("");
						break;
					case 5:
						errorMsg = StringDecoder.decode("");
						break;
					case 6:
						errorMsg = StringDecoder.decode("");
						if (errorCode != 0) {
							errorMsg = StringDecoder.decode("") + errorCode;
						}
						break;
					case 7:
						errorMsg = StringDecoder.decode("");
						if (errorCode != 0) {
							errorMsg = StringDecoder.decode("") + errorCode;
						}
						break;
					case 8:
						errorMsg = StringDecoder.decode("");
						break;
					case 9:
					case 12:
						errorMsg = StringDecoder.decode("");
						break;
					case 10:
						errorMsg = StringDecoder.decode("");
						break;
					case 11:
						errorMsg = StringDecoder.decode("");
						break;
					default:
						errorMsg = StringDecoder.decode("");
						break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}


		return errorMsg;
	}

}
