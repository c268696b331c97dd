package renvolix;

import android.app.Activity;
import android.os.Bundle;

public class PushActivity extends Activity {
	private static final String className = PushActivity.class.getCanonicalName();

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		PushClickHandler.handleLaunch( this );
	}
}
