package com.iab.omid.library.applovin.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import com.iab.omid.library.applovin.script.ViewState;
import com.iab.omid.library.applovin.walking.ViewStateCache;
import com.garrilia.story.android.StringDecoder;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewUtils {
   private static String[] numericKeys = new String[]{ StringDecoder.decode(""),  StringDecoder.decode(""),  StringDecoder.decode(""),  StringDecoder.decode("")};
   private static WindowManager windowManager;
    static float density;

   static {
       density = Resources.getSystem().getDisplayMetrics().density;
   }

   public static JSONObject createRectJson(int x, int y, int width, int height) {
      JSONObject rect = new JSONObject();

      try {
         rect.put( StringDecoder.decode(""), pxToDp(x));
         rect.put( StringDecoder.decode(""), pxToDp(y));
         rect.put( StringDecoder.decode(""), pxToDp(width));
         rect.put( StringDecoder.decode(""), pxToDp(height));
      } catch (JSONException e) {
         Logger2.logError( StringDecoder.decode(""), e);
      }

      return rect;
   }

   private static ViewUtils.Size getViewportSize(JSONObject json) {
      float width = 0.0F;
      float height = 0.0F;
      ViewUtils.Size size;
      if(Build.VERSION.SDK_INT < 17) {
         // without the real display size, use the furthest extent of the listed entries
         JSONArray entries = json.optJSONArray( StringDecoder.decode(""));
         if(entries != null) {
            int index = 0;

            for(int count = entries.length(); index < count; ++index) {
               JSONObject entry = entries.optJSONObject(index);
               if(entry != null) {
                  double first = entry.optDouble( StringDecoder.decode(""));
                  double second = entry.optDouble( StringDecoder.decode(""));
                  double third = entry.optDouble( StringDecoder.decode(""));
                  double fourth = entry.optDouble( StringDecoder.decode(""));
                  width = Math.max(width, (float)(first + third));
                  height = Math.max(height, (float)(second + fourth));
               }
            }
         }

         size = new ViewUtils.Size(width, height);
      } else {
         if(windowManager != null) {
            Point point = new Point(0, 0);
            windowManager.getDefaultDisplay().getRealSize(point);
            width = pxToDp(point.x);
            height = pxToDp(point.y);
         }
         size = new ViewUtils.Size(width, height);
      }

      return size;
   }

   public static void initialize(Context context) {
      if(context != null) {
         density = context.getResources().getDisplayMetrics().density;
         windowManager = (WindowManager)context.getSystemService( StringDecoder.decode(""));
      }

   }

   public static void putAdSessionContext(JSONObject json, ViewStateCache.AdSessionContext context) {
      ViewState state = context.getViewState();
      JSONArray ids = new JSONArray();
      Iterator idIterator = context.getIds().iterator();

      while(idIterator.hasNext()) {
         String id = (String)idIterator.next();
         ids.put(id);
      }

      try {
         json.put( StringDecoder.decode(""), ids);
         json.put( StringDecoder.decode(""), state.getName());
         json.put( StringDecoder.decode(""), state.getCategory());
         json.put( StringDecoder.decode(""), state.getDescription());
      } catch (JSONException e) {
         Logger2.logError( StringDecoder.decode(""), e);
      }

   }

   public static void putBoolean(JSONObject json, Boolean value) {
      try {
         json.put( StringDecoder.decode(""), value);
      } catch (JSONException e) {
         Logger2.logError( StringDecoder.decode(""), e);
      }

   }

   public static void putSize(JSONObject json) {
      ViewUtils.Size size = getViewportSize(json);

      try {
         json.put( StringDecoder.decode(""), size.width);
         json.put( StringDecoder.decode(""), size.height);
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   public static void putString(JSONObject json, String value) {
      try {
         json.put( StringDecoder.decode(""), value);
      } catch (JSONException e) {
         Logger2.logError( StringDecoder.decode(""), e);
      }

   }

   public static void putValue(JSONObject json, String key, Object value) {
      try {
         json.put(key, value);
      } catch (NullPointerException | JSONException e) {
         Logger2.logError( StringDecoder.decode("") + key + StringDecoder.decode(""), e);
      }

   }

   static float pxToDp(int px) {
      return (float)px / density;
   }

   public static void appendJsonObject(JSONObject json, JSONObject child) {
      Object array = json.optJSONArray( StringDecoder.decode(""));
      if(array == null) {
         array = new JSONArray();

         try {
            json.put( StringDecoder.decode(""), array);
         } catch (JSONException e) {
            e.printStackTrace();
            return;
         }
      }

      ((JSONArray)array).put(child);
   }

   private static boolean sameLength(JSONArray first, JSONArray second) {
      boolean same = true;
      if(first == null && second == null) {
         same = true;
      } else if(first == null || second == null) {
         same = false;
      } else if(first.length() != second.length()) {
         same = false;
      }

      return same;
   }

   public static void putText(JSONObject json, String value) {
      try {
         json.put( StringDecoder.decode(""), value);
      } catch (JSONException e) {
         Logger2.logError( StringDecoder.decode(""), e);
      }

   }

   public static boolean jsonEquals(JSONObject first, JSONObject second) {
      boolean allEqual = true;
      boolean equal;
      if(first == null && second == null) {
         equal = true;
      } else if(first == null || second == null) {
         equal = false;
      } else {
         equal = numericsEqual(first, second);
         boolean booleansMatch = booleansEqual(first, second);
         boolean stringsMatch = stringsEqual(first, second);
         boolean arraysMatch = arraysEqual(first, second);
         boolean objectArraysMatch = objectArraysEqual(first, second);
         if(!equal || !booleansMatch || !stringsMatch || !arraysMatch) {
            equal = false;
         } else {
            equal = allEqual;
            if(!objectArraysMatch) {
               equal = false;
            }
         }
      }

      return equal;
   }

   private static boolean numericsEqual(JSONObject first, JSONObject second) {
       String[] keys = numericKeys;
      int count = keys.length;

      for(int index = 0; index < count; ++index) {
         String key = keys[index];
         if(first.optDouble(key) != second.optDouble(key)) {
            return false;
         }
      }

      return true;
   }

   private static boolean booleansEqual(JSONObject first, JSONObject second) {
      return Boolean.valueOf(first.optBoolean( StringDecoder.decode(""))).equals(second.optBoolean( StringDecoder.decode("")));
   }

   private static boolean stringsEqual(JSONObject first, JSONObject second) {
      return first.optString( StringDecoder.decode(""), "").equals(second.optString( StringDecoder.decode(""), ""));
   }

   private static boolean arraysEqual(JSONObject first, JSONObject second) {
      boolean allEqual = true;
      JSONArray firstArray = first.optJSONArray( StringDecoder.decode(""));
      JSONArray secondArray = second.optJSONArray( StringDecoder.decode(""));
      boolean equal;
      if(firstArray == null && secondArray == null) {
         equal = true;
      } else if(!sameLength(firstArray, secondArray)) {
         equal = false;
      } else {
         int index = 0;

         while(true) {
            equal = allEqual;
            if(index >= firstArray.length()) {
               break;
            }

            if(!firstArray.optString(index, "").equals(secondArray.optString(index, ""))) {
               equal = false;
               break;
            }

            ++index;
         }
      }

      return equal;
   }

   private static boolean objectArraysEqual(JSONObject first, JSONObject second) {
      boolean allEqual = true;
      JSONArray firstArray = first.optJSONArray( StringDecoder.decode(""));
      JSONArray secondArray = second.optJSONArray( StringDecoder.decode(""));
      boolean equal;
      if(firstArray == null && secondArray == null) {
         equal = true;
      } else if(!sameLength(firstArray, secondArray)) {
         equal = false;
      } else {
         int index = 0;

         while(true) {
            equal = allEqual;
            if(index >= firstArray.length()) {
               break;
            }

            if(!jsonEquals(firstArray.optJSONObject(index), secondArray.optJSONObject(index))) {
               equal = false;
               break;
            }

            ++index;
         }
      }

      return equal;
   }

   private static class Size {
      final float height;
      final float width;

      Size(float width, float height) {
         this.width = width;
         this.height = height;
      }
   }
}
