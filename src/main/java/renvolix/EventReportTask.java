/*
 * Checks one reported event and its Bundle parameters against a mode gate, registered rules, an id
 * rule and per-key name and type rules. If all checks pass, it hands a built payload to one of two
 * send buffers. Keys with a type suffix are renamed in place in the caller's Bundle as they pass,
 * so the object that was validated is the one sent. Any failed check ends the run without
 * enqueuing, usually after logging the reason through CommonUtils5.reportEvent.
 */
package renvolix;

import android.os.Bundle;

import app.report.VersionReport;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class EventReportTask implements Runnable {
   public final int eventId;
   public final Bundle params;
   public final String sdkName;
   public final int priority;
   public final long timestamp;

   public EventReportTask(int eventId, Bundle params, String sdkName, int priority, long timestamp) {
      this.eventId = eventId;
      this.params = params;
      this.sdkName = sdkName;
      this.priority = priority;
      this.timestamp = timestamp;
   }

   @Override
   public void run() {
      // The mode is read once per run; a value other than 0, 1 or 2, such as 3, passes the gate
      // exactly like 0.
      int mode = Branch.readCacheMode();
      int eventId = this.eventId;
      Bundle params = this.params;
      boolean accepted = false;
      // Every break out of this labeled block leaves accepted false, which drops the event at the
      // check after the block.
      validation: {
         // Mode 1 only lets the listed events through, mode 2 rejects every event.
         if (mode == 0 || (mode == 1
               ? eventId == 67301493 || eventId == 84040821 || eventId == 84019829 || eventId == 84072309
               || eventId == 67297141 || eventId == 67301749 : mode != 2)) {
            // Rules are looked up by event id, and the first one whose matches returns true is
            // used. When no rule exists or none matches, the event goes on without a condition
            // check.
            List rules = (List)TypeGroupRegistry.groups.get(eventId);
            EventRule matched = null;
            if (rules != null && !rules.isEmpty()) {
               Iterator ruleIterator = rules.iterator();
               while (ruleIterator.hasNext()) {
                  EventRule rule = (EventRule)ruleIterator.next();
                  if (rule.matches(eventId, params)) {
                     matched = rule;
                     break;
                  }
               }
            }

            if (matched == null || matched.checkCondition()) {
               // The id must be positive and odd: 7 continues, while 8, 0 or -3 are logged as
               // undefined events and dropped.
               if (eventId > 0 && eventId % 2 != 0) {
                  // A null Bundle skips all parameter checks and the event is still accepted.
                  if (params != null) {
                     // Iterating a copy of the key set lets the loop remove and re-add Bundle
                     // entries without disturbing its own iteration.
                     HashSet keys = new HashSet<>(params.keySet());
                     // Up to 60 keys pass; 61 or more drops the whole event.
                     if (keys.size() > 60) {
                        CommonUtils5.reportEvent(String.valueOf(eventId), "undistributed", "count_key", "Greater than 60.", "event");
                        break validation;
                     }

                     // This one event id gets a 10240-character string limit instead of 1024.
                     boolean longLimit = eventId == 84047221;
                     Iterator keyIterator = keys.iterator();
                     // Any rejected parameter drops the whole event.
                     while (keyIterator.hasNext()) {
                        String key = (String)keyIterator.next();
                        Object value = params.get(key);
                        String id = String.valueOf(eventId);
                        // Each value must be a Number, String, Boolean or null, and each key must
                        // pass isParamAllowed; this rejection is not logged here.
                        if (!CoroutineLauncher.isParamAllowed(id, key, "event") || value != null && !(value instanceof Number) && !(value instanceof String) && !(value instanceof Boolean)) {
                           // A rejection partway through leaves the keys handled earlier already
                           // renamed in the Bundle.
                           break validation;
                        }

                        // Keys starting with AA_ keep their name and skip the suffix rules; every
                        // other key must end in _s, _l, _d or _b, or the event is dropped.
                        if (!key.startsWith("AA_")) {
                           if (key.endsWith("_s")) {
                              if (value instanceof String) {
                                 params.remove(key);
                                 // The last two characters are cut, so "title_s" is stored as
                                 // "title".
                                 params.putString(key.substring(0, key.length() - 2), (String)value);
                              } else if (value == null) {
                                 params.remove(key);
                                 // A null value is kept, as a null string under the shortened key.
                                 params.putString(key.substring(0, key.length() - 2), (String)null);
                              } else {
                                 CommonUtils5.reportEvent(id, key, "suffix_key", "Invalid parameter type. Expect String.", "event");
                                 break validation;
                              }
                           } else if (key.endsWith("_l")) {
                              // Only Integer and Long pass, so a Short or Byte that cleared the
                              // Number check above is still rejected.
                              if (!(value instanceof Integer) && !(value instanceof Long)) {
                                 CommonUtils5.reportEvent(id, key, "suffix_key", "Invalid parameter type. Expect Integer.", "event");
                                 break validation;
                              }

                              params.remove(key);
                              if (value instanceof Integer) {
                                 params.putInt(CacheKeys2.trimKey(2, 0, key), (Integer)value);
                              } else if (value instanceof Long) {
                                 params.putLong(CacheKeys2.trimKey(2, 0, key), (Long)value);
                              }
                           } else if (key.endsWith("_d")) {
                              // Only Double and Float pass, and each is stored under its own type.
                              if (!(value instanceof Double) && !(value instanceof Float)) {
                                 CommonUtils5.reportEvent(id, key, "suffix_key", "Invalid parameter type. Expect Decimal.", "event");
                                 break validation;
                              }

                              params.remove(key);
                              if (value instanceof Double) {
                                 params.putDouble(CacheKeys2.trimKey(2, 0, key), (Double)value);
                              } else if (value instanceof Float) {
                                 params.putFloat(CacheKeys2.trimKey(2, 0, key), (Float)value);
                              }
                           } else {
                              if (!key.endsWith("_b")) {
                                 CommonUtils5.reportEvent(id, key, "suffix_key", "Invalid parameter key. Not Expect Key Type.", "event");
                                 break validation;
                              }

                              // Unlike _s keys, a null value is rejected for _b keys.
                              if (!(value instanceof Boolean)) {
                                 CommonUtils5.reportEvent(id, key, "suffix_key", "Invalid parameter type. Expect Boolean.", "event");
                                 break validation;
                              }

                              params.remove(key);
                              params.putBoolean(key.substring(0, key.length() - 2), (Boolean)value);
                           }
                        }

                        // value is still the original object, so this length check covers both AA_
                        // strings and renamed _s strings.
                        if (value instanceof String) {
                           String text = (String)value;
                           int length = text.length();
                           if (longLimit) {
                              if (length > 10240) {
                                 CommonUtils5.reportEvent(id, key, "overlong_value", "Greater than 10240.", "event");
                                 // Same truncation as below under the longer limit; the result
                                 // replaces what is already stored under the final key.
                                 params.putString(key.startsWith("AA_") ? key : key.substring(0, key.length() - 2), text.substring(0, 50) + "_overlong_value_" + length);
                              }
                           } else if (length > 1024) {
                              CommonUtils5.reportEvent(id, key, "overlong_value", "Greater than 1024.", "event");
                              // With the 1024 limit, a 2000-character value under "note_s" becomes
                              // its first 50 characters plus "_overlong_value_2000" under "note".
                              // Since the length is above 1024, substring(0, 50) stays in range.
                              params.putString(key.startsWith("AA_") ? key : key.substring(0, key.length() - 2), text.substring(0, 50) + "_overlong_value_" + length);
                           }
                        }
                     }
                  }

                  accepted = true;
               } else {
                  CommonUtils5.reportEvent(String.valueOf(eventId), "undistributed", "undefined_event", "Event ID must >0 and odd", "event");
               }
            }
         }
      }

      if (!accepted) {
         return;
      }

      String sdkName = this.sdkName;
      boolean isStark = "StarkSDK".equals(sdkName);
      long timestamp = this.timestamp;
      int priority = this.priority;
      // Any SDK name other than the two checked ones goes to the primary buffer with its name
      // unchanged.
      if (!isStark && !"HulkSDK".equals(sdkName)) {
         EventPayloadBuilder builder = ChannelHolder.config;
         VersionReport report = EventPayloadBuilder.buildEventPayload(eventId, sdkName, params, timestamp);
         builder.primaryBuffer.enqueue(report, priority);
         return;
      }

      EventPayloadBuilder builder = ChannelHolder.config;
      // For the two checked SDK names, "_VAD" is appended when isSignatureVerified is true for the
      // app context, and the payload goes to the secondary buffer.
      VersionReport report = EventPayloadBuilder.buildEventPayload(eventId,
            VadChecker.isSignatureVerified(AppHolder.instance.context) ? CommonUtils.concat(sdkName, "_VAD") : sdkName,
            params, timestamp);
      builder.secondaryBuffer.enqueue(report, priority);
   }
}
