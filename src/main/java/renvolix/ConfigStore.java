package renvolix;

import android.content.Context;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.io.IOException;
import java.io.InputStream;

public class ConfigStore {
    private static ConfigStore instance = new ConfigStore();
    public static ConfigStore getInstance(){
        return instance;
    }
    public void refresh(){
        long timestamp = getTimestamp();
        if (timestamp == 0){
            //加载配置文件
            long currentTime = System.currentTimeMillis();
            String contentFromAssets = readAssetConfig();
            if (TextUtils.isEmpty(contentFromAssets)){
                Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }
            String key = CryptoManager.getInstance().generate(CryptoManager.CryptoType.KEY_GEN);
            String secret =  CryptoManager.getInstance().getCipher(CryptoManager.CryptoType.CIPHER).encryptText(contentFromAssets, key);
            state.setContent(contentFromAssets);
            state.setTimestamp(currentTime);
            state.setKey(key);
            state.setSecret(secret);
        }else {
            //判断是否需要更新
            long currentTime = System.currentTimeMillis();
            if (currentTime - timestamp > 12 * 60 * 60 * 1000){
                //更新
                String content = state.content;
                String key = CryptoManager.getInstance().generate(CryptoManager.CryptoType.KEY_GEN);
                String secret = CryptoManager.getInstance().getCipher(CryptoManager.CryptoType.CIPHER).encryptText(content, key);
                state.setTimestamp(currentTime);
                state.setKey(key);
                state.setSecret(secret);
            }
        }
    }

    public String getKey(){
        return state.key;
    }

    public String getSecret(){
        return state.secret;
    }

    public long getTimestamp(){
        return state.timestamp;
    }

    class ConfigState{
        long timestamp = 0L;
        String key;
        String content;
        String secret;
        void setTimestamp(long timestamp){
            state.timestamp = timestamp;
        }
        void setContent(String content){
            state.content =content;
        }
        void setKey(String key){
            state.key = key;
        }
        void setSecret(String secret){
            state.secret = secret;
        }
    }
    private ConfigState state = new ConfigState();

    private String readAssetConfig(){
        Context context = ConfigFacade.getAppContext();
        InputStream inputStream = null;
        try{
            inputStream = context.getResources().getAssets().open(StringDecoder.decode(""));
            return FileUtils.readStream(inputStream);
        }catch (IOException e) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
        }finally {
            FileUtils.closeQuietly(inputStream);
        }
        return null;
    }


}
