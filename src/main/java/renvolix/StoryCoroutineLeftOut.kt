// StoryCoroutine's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's StoryCoroutine.kt, with the lines that enclose them; the fields and constructors that
// they read are StoryCoroutine's, which keeps its other roles. Left out of the build.
package renvolix

import android.content.Context
import android.content.Intent
import android.os.Message
import android.os.RemoteException
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.garrilia.story.MainActivity
import com.garrilia.story.bean.MyStoryData
import com.garrilia.story.share.MyStoryPlayActivity
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class StoryCoroutineLeftOut private constructor(
    private val caseIndex: Int,
    private val source: Any?,
    private val target: Any?,
    private val number: Int
) : suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? {
        when (caseIndex) {
            1 -> {
                // The play page opens only when the lookup on IO returns data.
                val myStoryData = withContext(Dispatchers.IO, MyStoryTask(target as String, null, 1)) as MyStoryData?
                if (myStoryData != null) {
                    val ctx = source as MainActivity
                    val intent = Intent(ctx, MyStoryPlayActivity::class.java)
                    intent.putExtra("index", -1)
                    intent.putExtra("my_story_data", myStoryData)
                    ctx.startActivity(intent)
                }
            }
            19 -> {
                try {
                    val repository = target as SessionRepository
                    val dataStore = with(SessionRepository) { repository.context.dataStore }
                    // Only IOException is caught here, and other exceptions propagate to the
                    // caller.
                    dataStore.edit(SessionIdUpdate(source as String, null))
                } catch (e: IOException) {
                    Log.w("FirebaseSessionsRepo", "Failed to update session Id: $e")
                }
            }
            20 -> {
                val messages = source as ArrayList<Message>
                val client = target as LifecycleClient
                val subscribers = SubscriberRegistry.getSubscribers() as Map<*, *>
                // With no subscribers, or with collection disabled for all of them, nothing is
                // sent or queued.
                if (subscribers.isEmpty()) {
                    Log.d("SessionLifecycleClient",
                        "Sessions SDK did not have any dependent SDKs register as dependencies. Events will not be sent.")
                } else if (subscribers.values.any { (it as DataCollectionSubscriber).isDataCollectionEnabled }) {
                    // Only the latest message of type 2 and of type 1 is taken from the batch.
                    // Missing ones are dropped by listOfNotNull, and the rest are sent in
                    // MessageOrder(16) order.
                    val toSend = listOfNotNull(
                        LifecycleClient.latestMessage(client, messages, 2),
                        LifecycleClient.latestMessage(client, messages, 1)
                    ).sortedWith(MessageOrder(16))
                    for (message in toSend) {
                        // The messenger is checked again for every message. A message that has no
                        // messenger or fails with RemoteException goes to queueMessage instead of
                        // being lost.
                        if (client.messenger != null) {
                            try {
                                Log.d("SessionLifecycleClient", "Sending lifecycle " + message.what + " to service")
                                client.messenger?.send(message)
                            } catch (e: RemoteException) {
                                Log.w("SessionLifecycleClient", "Unable to deliver message: " + message.what, e)
                                client.queueMessage(message)
                            }
                        } else {
                            client.queueMessage(message)
                        }
                    }
                } else {
                    Log.d("SessionLifecycleClient",
                        "Data Collection is disabled for all subscribers. Skipping this Event")
                }
            }
            21 -> {
                val store = source as SessionSettingsStore
                // first() reads a single snapshot of the settings and does not keep observing
                // changes.
                val preferences: Preferences = store.dataStore.data.first()
                SessionSettingsStore.applyPreferences(store, preferences.toPreferences())
            }
            22 -> {
                val context = source as Context
                // This case suspends until the consent callback resumes the continuation. It
                // returns that value, while every other case returns Unit.
                return suspendCancellableCoroutine<Any?> { continuation ->
                    ConsentRequester.request(context, ContinuationCallback(continuation, 4))
                }
            }
        }
    }
}
