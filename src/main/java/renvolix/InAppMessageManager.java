/*
 * Keeps a set of PushHandler listeners and finds the one that handles a JSON push message by its
 * message type. findHandlerFor parses the JSON, reads message_type, and returns a registered
 * handler whose getTypes array contains that type, or null. Construction builds a
 * TokenRefreshReceiver bound to this manager and reads the application from AppHolder once.
 */
package renvolix;

import android.app.Application;

import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public final class InAppMessageManager {
   public static final ProviderFactory3 DEFAULT_FACTORY = new ProviderFactory3(2);
   public final HashSet listeners = new HashSet();
   public android.os.Handler callback;
   public final Application application;
   public MessageHandler currentHandler;
   public final TokenRefreshReceiver tracker;
   public MessageHandler pendingHandler;
   public PushHandler pushHandler;

   public InAppMessageManager() {
      TokenRefreshReceiver tmp = new TokenRefreshReceiver(this, 12);
      this.tracker = tmp;
      Application application = AppHolder.Companion.app;
      this.application = application;
   }

   public final PushHandler findHandlerFor(String rawJson) {
      ConsolePushMessage model;
      try {
         JSONObject object = new JSONObject(rawJson);
         String title = (String) object.opt("title");
         String description = (String) object.opt("description");
         int messageType = object.optInt("message_type");
         String actionMain = (String) object.opt("action_main");
         model = new ConsolePushMessage();
         model.messageType = messageType;
      } catch (JSONException e) {
         e.printStackTrace();
         // Malformed JSON leaves model null, so the method returns null instead of throwing.
         model = null;
      }

      if (model != null && model.messageType != 0) {
         // HashSet order is unspecified, so if two handlers list the same type, either may be
         // returned. For example, a handler with types {1, 3} is returned for message_type 3.
         for (PushHandler handler : (HashSet<PushHandler>) this.listeners) {
            int[] types = handler.getTypes();
            for (int type : types) {
               if (type == model.messageType) {
                  return handler;
               }
            }
         }
      }
      return null;
   }
}
