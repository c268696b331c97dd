package renvolix;

import android.os.Bundle;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;

public class BundleUtils2 {
    public final static String keyPrimary = StringDecoder.decode("");

    public final static String keySecondary = StringDecoder.decode("");

    public final static String keyTertiary = StringDecoder.decode("");
    
    public final static String keyQuaternary = StringDecoder.decode("");
    
    public final static String keyQuinary = StringDecoder.decode("");

    public static void onEvent(int res, String value) {
    }

    public static void copyBundle(Bundle dest, Bundle source){
        for(String key : source.keySet()){
            BundleValueCopier.copy(key, source.get(key), dest, source);
        }
    }

    public static boolean isNumeric(Object value){
        return value instanceof Integer || value instanceof Long ;
    }

    public static boolean isString(Object value){
        return value instanceof String ;
    }

    public static  boolean isFloating(Object value){
        return value instanceof Double || value instanceof Float;
    }

    public static  boolean isBoolean(Object value){
        return value instanceof  Boolean;
    }

    public static  boolean isArrayList(Object value){
        return value instanceof  ArrayList;
    }


}
