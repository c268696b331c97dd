package renvolix;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garrilia.story.android.StringDecoder;

import java.lang.reflect.Field;

/**
 * 输入法bug处理类
 */
public class InputMethodLeakFixer {

    /**
     * 尝试修复输入法的内存泄露问题
     */
    public static void clearInputMethodLeak(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager inputMethodManager;
        String[] arr = new String[4];
        arr[0] = StringDecoder.decode("");
        arr[1] = StringDecoder.decode("");
        arr[2] = StringDecoder.decode("");
        arr[3] = StringDecoder.decode("");
        String[] arrays = arr;
        inputMethodManager = (InputMethodManager) context.getSystemService(StringDecoder.decode(""));
        if(inputMethodManager == null){
            return;
        }
        Field[] declaredFields = inputMethodManager.getClass().getDeclaredFields();
        Field requestField = null;
        for (String name : arrays) {
            try {
                for (Field item : declaredFields) {
                    if (item.getName().toLowerCase().compareTo(name.toLowerCase()) == 0) {
                        requestField = item;
                        break;
                    }
                }
                if (requestField != null) {
                    if (!requestField.isAccessible()) {
                        //为私有属性设置访问权限
                        requestField.setAccessible(true);
                    }
                    Object served = requestField.get(inputMethodManager);
                    if (served instanceof View && ((View) served).getContext() == context) {
                        requestField.set(inputMethodManager, null);
                    }
                }
            } catch (Throwable e) {
            }
        }
    }
}
