package renvolix;

import android.content.Context;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * A request that HttpExecutor sends: it gives the address and fills the OkHttp request, and, added to
 * the client as an interceptor, sees the call go out. Its response parser reads it back as its source.
 */
public interface ApiRequest extends Interceptor {

	/** Readies the request before it is built. */
	void prepare() throws Exception;

	/** Sets the flagged headers on the builder. */
	void prepare(Context context, Request.Builder builder);

	HttpUrl getUrl() throws IOException;

	/** Appended to the app's user agent, or null. */
	String getUserAgentSuffix();

	void applyHeaders(Request.Builder builder);

	void onHeadersApplied();

	void applyContent(Context context, Request.Builder builder);

	void onContentApplied();

	void onResponse() throws IOException;

	void stop();

	boolean isStarted();

	/** The executor that sends this request. */
	void setHandler(org.galsatia.HttpExecutor handler);

	String getTag();

	/** The key that the response parser is readied with. */
	String getDeviceId();
}
