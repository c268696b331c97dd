package renvolix;

import com.garrilia.story.android.StringDecoder;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class CachedConfig {
    public static final String configKey = StringDecoder.decode(new byte[]{});
    public static final String primaryHost = StringDecoder.decode(new byte[]{});
    public static final String fallbackHost = StringDecoder.decode(new byte[]{});
    public long lastFetchTime = 0;
    public String registerUrl = null;
    public byte[] configBytes = null;

    public final String getRegisterUrl() {
        // the cached value is reused for up to 15 seconds
        long currentTimeMillis = System.currentTimeMillis() - lastFetchTime;
        String str = (currentTimeMillis < 0 || currentTimeMillis > 15000) ? "" : registerUrl;
        if (TextUtils.isEmpty(str)) {
            refresh();
            str = registerUrl;
        }
        return str;
    }

    public final void refresh() {
        // reads the URL (field 4) and token (field 6) from the bundled table asset
        BufferTable table = null;
        ByteBuffer loadAsset = AssetLoader2.loadBuffer(AppHolder.INSTANCE.context, configKey);
        if (loadAsset != null) {
            table = new StringTable2();
            loadAsset.order(ByteOrder.LITTLE_ENDIAN);
            int i = loadAsset.getInt(loadAsset.position());
            table.position = loadAsset.position() + i;
            table.buffer = loadAsset;
        }
        String registerUrl = null;
        String configToken = null;
        if (table != null) {
            int urlOffset = table.fieldOffset(4);
            if (urlOffset != 0) {
                registerUrl = table.readString(urlOffset + table.position);
            }
            int tokenOffset = table.fieldOffset(6);
            if (tokenOffset != 0) {
                configToken = table.readString(tokenOffset + table.position);
            }
        }
        FeatureConfig featureConfig = FeatureConfig.INSTANCE;
        featureConfig.getClass();
        Callback callback = featureConfig.callback;
        if (TextUtils.isEmpty(registerUrl)) {
            callback.getClass();
            registerUrl = !TextUtils.isEmpty("https://r.service.example/register") ? "https://r.service.example/register".concat(StringDecoder.decode(new byte[]{})) : (AppHolder.INSTANCE.debug ? primaryHost : fallbackHost) + StringDecoder.decode(new byte[] {});
        }
        if (TextUtils.isEmpty(configToken)) {
            callback.getClass();
            configToken = TextUtils.isEmpty(null) ? "" : null;
        }
        this.registerUrl = registerUrl;
        this.configBytes = Base64.decode(configToken, 2);
        this.lastFetchTime = System.currentTimeMillis();
    }
}
