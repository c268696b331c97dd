package renvolix;

import java.io.IOException;

import okio.BufferedSink;

import org.json.JSONException;

public abstract class BodyRequest extends Request2 {
	public final Helper helper = new Helper(this);

	@Override
	public void prepare() throws IOException, JSONException {
	}

	public abstract long contentLength();

	public abstract okhttp3.MediaType contentType();

	public abstract void writeTo(BufferedSink sink) throws IOException, JSONException;

}
