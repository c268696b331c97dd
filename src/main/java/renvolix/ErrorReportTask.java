package renvolix;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public class ErrorReportTask extends BaseJsonTask
{
    public ErrorReportTask(JsonHolder holder, HashSet<String> ids, JSONObject json, long time) {
        super(holder, ids, json, time);
    }

    private void reportEvent(String json) {
        SessionRegistry4 registry = SessionRegistry4.getInstance();
        if (registry != null) {
            Iterator<AdSessionImpl> sessions = registry.getSessions().iterator();

			while(true) {
				AdSessionImpl session;
				do {
					if (!sessions.hasNext()) {
						return;
					}

					session = sessions.next();
				} while(!ids.contains(session.getId()));

				session.getEvents().reportError(json, time);
			}
        }
    }

    protected String buildResult(Object... params) {
        return jsonPayload.toString();
    }

    @Override
    protected void deliverResult(String result) {
        reportEvent(result);
        super.deliverResult(result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return buildResult(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((String) result);
    }
}
