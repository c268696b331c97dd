// DispatchRunnable13's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's DispatchRunnable13.java, with the lines that enclose them; the fields and constructors that
// they read are DispatchRunnable13's, which keeps its other roles. Left out of the build.
package renvolix;

import androidx.activity.FullyDrawnReporter;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.ironsource.Kb;
import com.garrilia.story.bean.Story;
import java.util.ArrayList;
import java.util.Collection;

public final class DispatchRunnable13LeftOut implements Runnable {
	@Override
	public final void run() {
		switch(code) {
			case 0: ((SurfaceOutput)this.target).close(); return;
			case 1: { final DefaultTimeBar timeBar = (DefaultTimeBar) this.target;
				int i3 = DefaultTimeBar.O;
				timeBar.d(false);
			}
			
			return;
			case 2: DeferrableSurfaces.b((x32)this.target); return;
			case 3: DualSurfaceProcessor.d((DualSurfaceProcessor)this.target); return;
			case 4: DualSurfaceProcessorNode.a((DualSurfaceProcessorNode)this.target); return;
			case 5: { final TargetMessage holder = (TargetMessage) this.target;
				try {
					// never taken; lets the checked exception be caught below
					if(false){
						throw (RendererException)null;
					}
					synchronized(holder) {
						
					}
					
					// The finally marks the message processed even when the handler throws.
					try {
						holder.handler.handleMessage(holder.type, holder.payload);
					}
					finally {
						holder.markProcessed(true);
					}
				}
				
				catch(RendererException rendererException) {
					DownloadEvents.log("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", rendererException);
					ThrowHelper.throwRuntimeCause(rendererException);
				}
				
			}
			
			return;
			
			case 15: { final CustomResult customResult = (CustomResult) this.target;
				final TaskResult result = customResult.result;
				if( result == null) {
					return;
				}
				
				// A non-null value means success. Otherwise the exception goes to the failure
				// listeners.
				if( result.value != null) {
					Object value = result.value;
					synchronized(customResult) {
						// Listeners are iterated over a copy, so a callback that adds or removes
						// listeners does not disturb the loop.
						ArrayList arrayList = new ArrayList((Collection)customResult.successListeners);
						for(Object o : arrayList) {
							((ResultCallback3)o).onResult(value);
						}
					}
				}
				
				else {
					Throwable cause = result.exception;
					synchronized(customResult) {
						
						final ArrayList list = new ArrayList((Collection)customResult.failureListeners);
						// With no failure listener the error is only logged as a warning, not
						// rethrown.
						if( list.isEmpty()) {
							LottieLog.warnOnceWithError("Lottie encountered an error but no failure listener was added:", cause);
							return;
						}
						
						for(Object resultCallback : list) {
							((ResultCallback3)resultCallback).onResult(cause);
						}
					}
				}
				
			}
			return;
			
			case 13: Kb.b((Kb)this.target); return;
			
			case 11: FullyDrawnReporter.a((FullyDrawnReporter)this.target); return;
			
			case 10: { final DownloadCallback3 c3 = (DownloadCallback3)((DialogDataHolder)this.target).callback;
				if(c3 != null) {
					final Story story = (Story)c3.story;
					Analytics.getDefault().post(new StoryPayEvent(story.getId(), 2));
					// After the event is posted, the story is reset to unpaid with pay type 0
					// before the listener sees it.
					story.setPayed(0);
					story.setPayType(0);
					final BooleanCallback e3 = ((EditorTracker)c3.tracker).storyListener;
					if( e3 != null) {
						e3.invoke(story);
					}
				}
				
			}
			return;
			
		}
	}
}
