// ReportTask's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's ReportTask.java, with the lines that enclose them; the fields and constructors that
// they read are ReportTask's, which keeps its other roles. Left out of the build.
package renvolix;

import android.content.Context;
import com.facebook.FacebookSdk;
import com.ironsource.Pa;
import com.unity3d.mediation.LevelPlayAdError;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ReportTaskLeftOut implements Runnable {
	public ReportTaskLeftOut(Context context, String adType, long now) {
		this.kind = 0;
		this.time = now;
		this.payload = adType;
		this.context = context;
	}

	@Override
	public final void run() {
		switch(this.kind) {
			case 0:
				long now = this.time;
				String adType = (String)this.payload;
				Context context = (Context)this.context;

				AppSessionStore session = AdSessionHolder.session;
				// The previous end time is read before the session can be replaced.
				Long lastPXNowTime = session == null ? null : (Long)session.sessionEnd;

				// With no session yet, start one at now and report it.
				if (AdSessionHolder.session == null) {
					AdSessionHolder.session = new AppSessionStore(now, null);
					AdReporter reporter = AdReporter.instance;
					String eventName = AdSessionHolder.eventName;
					// Throws early if context is null.
					context.getClass();
					AdReporter.reportSession(context, adType, eventName);
				} else if (lastPXNowTime != null) {
					long offset = now - lastPXNowTime;
					String tag = AdSessionHolder.tag;
					com.facebook.internal.d0 manager = com.facebook.internal.d0.a;
					com.facebook.internal.z settings = com.facebook.internal.d0.b(FacebookSdk.b());
					// Session timeout in seconds, 60 when no app settings are available
					int interval = settings == null ? 60 : settings.b;
					// A gap longer than the timeout closes the old session and opens a new one.
					// With interval 60 the limit is 60000 ms, so a 61000 ms gap rolls over.
					if (offset > interval * 1000) {
						AdReporter adReporter = AdReporter.instance;
						AdReporter.reportEnd(adType, AdSessionHolder.session, AdSessionHolder.eventName);
						String endEventName = AdSessionHolder.eventName;
						context.getClass();
						AdReporter.reportSession(context, adType, endEventName);
						AdSessionHolder.session = new AppSessionStore(now, null);
					} else if (offset > 1000L) {
						AppSessionStore pendingSession = AdSessionHolder.session;
						if (pendingSession != null) {
							++pendingSession.interruptionCount;
						}
					}
				}

				// Every run, new session or not, moves the end time to now and then saves it.
				AppSessionStore currentSession = AdSessionHolder.session;
				if (currentSession != null) {
					currentSession.sessionEnd = now;
				}

				AppSessionStore savedSession = AdSessionHolder.session;
				if (savedSession != null) {
					savedSession.persist();
				}

				return;
			case 2:
				Pa pa = (Pa)this.payload;
				com.ironsource.o3.c target = (com.ironsource.o3.c)this.context;
				long time = this.time;
				Pa.b(pa, target, time);
				return;
			case 3:
				TaskDispatcher dispatcher = (TaskDispatcher)this.payload;
				Object source = this.context;
				long timestamp = this.time;
				AdController adController = (AdController)dispatcher.payload;
				int version = AdVersion.CURRENT;
				AdState adState = adController.state;
				AnalyticsCollector analytics = adState.analytics;
				AdEventBatch eventTime = analytics.generateReadingEventTime();
				analytics.sendEvent(eventTime, 1027, new ObjectWrapper(eventTime, source, timestamp));
				// Listeners hear only when the source is the current owner. The copy-on-write
				// iterator is a snapshot, so callbacks may change the set.
				if (adState.owner == source) {
					Iterator<FinishCallback> iterator = ((CopyOnWriteArraySet<FinishCallback>)adState.listeners).iterator();

					while(iterator.hasNext()) {
						FinishCallback callback = iterator.next();
						callback.onFinished();
					}
				}

				return;
			case 4:
				com.ironsource.fb adInstance = (com.ironsource.fb)this.payload;
				long duration = this.time;
				LevelPlayAdError error = (LevelPlayAdError)this.context;
				com.ironsource.fb.m(adInstance, duration, error);
				return;
			default:
				com.applovin.impl.n5 watcher = (com.applovin.impl.n5)this.payload;
				Thread thread = (Thread)this.context;
				long threadTime = this.time;
				com.applovin.impl.n5.a(watcher, thread, threadTime);
				return;
		}
	}
	public ReportTaskLeftOut(com.ironsource.fb payload, long time, LevelPlayAdError error) {
		this.kind = 4;
		this.payload = payload;
		this.time = time;
		this.context = error;
	}

}
