package renvolix;

import com.google.flatbuffers.FlatBufferBuilder;

import android.content.Context;

import java.nio.ByteBuffer;
import java.util.Random;
import java.util.UUID;

/**
 * A chain of device-token stores: each reads its token from its own preference, and a token found or made
 * in one is written to the others. Nothing in the app subclasses it yet.
 */
public abstract class TokenStrategy {
    public Object fallback;
    public Object next;

    // 读取token
    public StringTable2 getToken(Context context){
        StringTable2 token = EditDefaults.readToken(getPreferenceName(), getKeyName(context));
        if (token == null) {
            TokenStrategy tokenStrategy = (TokenStrategy) this.next;
            if (tokenStrategy != null) {
                token = tokenStrategy.getToken(context);
            }
            if (token == null) {
                String preferenceName = getPreferenceName();
                String keyName = getKeyName(context);
                String value = UUID.randomUUID().toString();
                value = String.valueOf(EditDefaults.hashToLong(value)) + ";" + value;
                Random random = new Random();
                byte[] bytes = new byte[20];
                random.nextBytes(bytes);
                String encodeHex = HexUtils2.toHex(bytes);
                long hashToLong = EditDefaults.hashToLong(context.getPackageName());
                FlatBufferBuilder builder = new FlatBufferBuilder();
                int offset = builder.createString(value);
                int createString2 = builder.createString(encodeHex);
                int flag = StringTable2.FLAG_DEFAULT;
                builder.startTable(4);
                builder.addByte(0, (byte) 1, 0);
                builder.addLong(2, hashToLong, 0L);
                builder.addOffset(1, createString2, 0);
                builder.addOffset(3, offset, 0);
                builder.finish(builder.endTable());
                ByteBuffer dataBuffer= builder.dataBuffer();
                byte [] array=dataBuffer.array();
                int position=dataBuffer.position() ;
                int sizeInBytes = builder.offset();
                byte [] array2 =new byte[sizeInBytes];
                System.arraycopy(array, position, array2, 0, sizeInBytes);

                EditDefaults.writeToken(preferenceName, keyName, array2);
                token = EditDefaults.readToken(getPreferenceName(), getKeyName(context));
            }
            if (token != null) {
                tokenStrategy = (TokenStrategy) this.fallback;
                if (tokenStrategy != null) {
                    tokenStrategy.saveToken(context, token);
                }
            }
            return token;
        }
        TokenStrategy tokenStrategy = (TokenStrategy) this.fallback;
        if (tokenStrategy != null) {
            tokenStrategy.saveToken(context, token);
        }
        TokenStrategy tokenStrategy2 = (TokenStrategy) this.next;
        while (tokenStrategy2 != null) {
            if (EditDefaults.readToken(tokenStrategy2.getPreferenceName(), tokenStrategy2.getKeyName(context)) == null) {
                tokenStrategy2.saveToken(context, token);
            }
            tokenStrategy2 = (TokenStrategy) tokenStrategy2.next;
        }
        return token;
    }

    //写token
    public void saveToken(Context context, StringTable2 sharedCid){
        String PREFERENCE_NAME = getPreferenceName();
        String PREFERENCE_KEY = getKeyName(context);
        FlatBufferBuilder builder = new FlatBufferBuilder();
        Random random = new Random();
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        int offset = builder.createString(HexUtils2.toHex(bytes));
        int offset2 = builder.createString(sharedCid.getDescription());
        builder.startTable(4);
        builder.addByte(0, (byte) 1, 0);
        builder.addLong(2, EditDefaults.hashToLong(context.getPackageName()));
        builder.addOffset(1, offset, 0);
        builder.addOffset(3, offset2, 0);
        builder.finish(builder.endTable());
        ByteBuffer dataBuffer= builder.dataBuffer();
        byte [] array=dataBuffer.array();
        int position=dataBuffer.position() ;
        int sizeInBytes = builder.offset();
        byte [] array2 =new byte[sizeInBytes];
        System.arraycopy(array, position, array2, 0, sizeInBytes);
        EditDefaults.writeToken(PREFERENCE_NAME, PREFERENCE_KEY, array2);
    }

    public abstract String getPreferenceName();

    public abstract String getKeyName(Context context);
}
