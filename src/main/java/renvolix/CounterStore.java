package renvolix;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garrilia.story.android.StringDecoder;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

public class CounterStore implements Handler.Callback {
    
    private final static int SHORT_DELAY = 3 * 1000;
    
    private static int FIELD_COUNT = 10;
    
    private static final String storeFileName = SdkEnv.getKeyPrefix() + (StringDecoder.decode(""));
    
    private final static String countKeyPrefix = StringDecoder.decode("");
    
    private final static Properties counters = new Properties();
    
    private final Context context;
    
    private int countFieldCount;
    
    private static Handler handler = null;
    
    private static boolean started = false;
    
    private CounterStore(Context context) {
        this.context = context;
    }
    
    public static void scheduleFlush() {
        if (handler == null) {
            return;
        }
        
        handler.removeMessages(3);
        handler.sendEmptyMessageDelayed(3, SHORT_DELAY);
    }
    
    public static void init(Context context, final Looper looper) {
        
        if (started) {
            return;
        }
        started = true;
        
        handler = new Handler(looper, new CounterStore(context));
        
        FileInputStream fis = null;
        try {
            fis = context.openFileInput(storeFileName);
            
            if (fis == null) {
                EventSender2.sendEvent(22);
                return;
            }
            
            counters.load(fis);
        } catch (IOException e) {
            return;
        } catch (IllegalArgumentException e) {
            if (e.getMessage() != null && e.getMessage().contains(StringDecoder.decode(""))) {
                context.deleteFile(storeFileName);
                EventSender2.sendEvent(21);
            }
        } finally {
            if (fis != null) {
                StreamUtils.closeQuietly(fis);
            }
        }
    }

    public static void increment(String event) {
        if (handler == null) {
            return;
        }

        Message msg = handler.obtainMessage(1, event);
        handler.sendMessage(msg);
    }


    // 1: 计数加一；2: 写入文件；3: 上报所有计数并清空
    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {

            case 1:

                String event = (String) msg.obj;
                String key = countKeyPrefix + event;
                int count = 0;
                try {
                    count = Integer.parseInt(counters.getProperty(key, StringDecoder.decode("")));
                } catch (NumberFormatException ignored) {
                }

                counters.setProperty(key, String.valueOf(count + 1));
                ++countFieldCount;

                handler.removeMessages(2);

                if (countFieldCount < FIELD_COUNT) {
                    handler.sendEmptyMessageDelayed(2, SHORT_DELAY);
                } else {
                    handler.sendMessageAtFrontOfQueue(handler.obtainMessage(2));
                }
                break;

            case 2:
                FileOutputStream fos = null;
                try {
                    fos = context.openFileOutput(storeFileName, 0);

                    if (fos != null) {
                        counters.store(fos, null);
                        countFieldCount = 0;
                    }
                } catch (AssertionError e) {
                    return false;
                } catch (Exception e) {
                    return false;
                } finally {
                    if (fos != null) {
                        StreamUtils.closeQuietly(fos);
                    }
                }
                break;

            case 3:

                Enumeration keys = counters.keys();
                while (keys.hasMoreElements()) {
                    String k = (String) keys.nextElement();
                    if (k.startsWith(countKeyPrefix)) {
                        String eventName = k.substring(countKeyPrefix.length());
                        int c = 0;
                        try {
                            c = Integer.parseInt(counters.getProperty(k, StringDecoder.decode("")));
                        } catch (NumberFormatException ignored) {
                        }
                        if (c > 0) {
                            Bundle params = new Bundle();
                            params.putString(StringDecoder.decode(""), eventName);
                            params.putInt(StringDecoder.decode(""), c);

                            try {
                                Thread.sleep(1);
                            } catch (InterruptedException ignored) {
                            }

                            EventSender2.getTracker().logEvent(67297397, params);
                        }
                    }
                }
                SettingsStore2.setLongSetting(System.currentTimeMillis());
                counters.clear();

                handler.sendEmptyMessage(2);
                break;
        }

        return false;
    }
}
