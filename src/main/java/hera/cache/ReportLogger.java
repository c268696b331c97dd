package hera.cache;

import android.os.Bundle;

import com.garrilia.story.android.StringDecoder;

import renvolix.AppContext2;

public class ReportLogger {
	static void log(int statCode, Bundle bundle) {
		AppContext2.logEvent(StringDecoder.decode(""), statCode, bundle);
	}
}
