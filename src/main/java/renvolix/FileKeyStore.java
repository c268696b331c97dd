package renvolix;

import renvolix.CryptoManager.CryptoType;
import com.garrilia.story.android.StringDecoder;

import java.io.File;
import java.io.IOException;

public class FileKeyStore {
    private  String storageDir = ConfigFacade.getAppContext().getFilesDir().getPath();

    FileKeyStore() {

    }

    private String readOrCreate(String propertyId) {
        File file = new File(buildPath(propertyId), StringDecoder.decode("") + propertyId);
        if (ensureFile(file)) {
            return FileUtils.readText(file);
        }
        CryptoManager manager = CryptoManager.getInstance();
        final String value = manager.generate(CryptoType.RANDOM);
        FileUtils.writeText(file, value);
        return value;
    }

    private void writeFile(String propertyId, String value) {
        File theDirectory = new File(buildPath(propertyId));
        File file = new File(buildPath(propertyId), StringDecoder.decode("") + propertyId);
        if (!theDirectory.exists()) {
            if (theDirectory.mkdirs()) {
                Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        if (ensureFile(file)) {
            FileUtils.writeText(file, value);
        } else {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    private boolean ensureFile(File file) {
        boolean exist = file.exists();
        if (!exist) {
            try {
                return file.createNewFile();
            } catch (IOException e) {
                Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }
        }
        return exist;
    }

    private char[] xorKey(String A, String B, String C, String D) {
        CryptoManager manager = CryptoManager.getInstance();
        byte[] abytes = manager.toBytes(A);
        byte[] bbytes = manager.toBytes(B);
        byte[] cbytes = manager.toBytes(C);
        byte[] dbytes = manager.toBytes(D);
        int keylen = abytes.length;
        if (keylen > bbytes.length) {
            keylen = bbytes.length;
        }
        if (keylen > cbytes.length) {
            keylen = cbytes.length;
        }
        if (keylen > dbytes.length) {
            keylen = dbytes.length;
        }
        final char[] buf = new char[keylen];
        for (int i = 0; i < buf.length; i++) {
            buf[i] = (char) (abytes[i] ^ bbytes[i] ^ cbytes[i] ^ dbytes[i]);
        }
        return buf;
    }

    private String buildPath(String propertyId) {
        return storageDir + StringDecoder.decode("").replace(StringDecoder.decode(""), propertyId);
    }

    private boolean needsRotation() {
        final long modificationTime = PrefsHelper2.getLong(ConfigFacade.getAppContext(), StringDecoder.decode(""), StringDecoder.decode(""), -1);
        if (-1 == modificationTime) {
            Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return true;
        }

        if (System.currentTimeMillis() - modificationTime <= 31536000000L) {
            return false;
        }

        return true;
    }

    private String getFixedSecret() {
        return StringDecoder.decode("");
    }

    public String getKey() {
        String A;
        String B;
        String C;
        String D;

        final String fixedSecret = getFixedSecret();

        if (needsRotation()) {
            Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
            A = CryptoManager.getInstance().generate(CryptoType.RANDOM);
            writeFile(StringDecoder.decode(""), A);
            B = CryptoManager.getInstance().generate(CryptoType.RANDOM);
            writeFile(StringDecoder.decode(""), B);
            C = CryptoManager.getInstance().generate(CryptoType.RANDOM);
            writeFile(StringDecoder.decode(""), C);
            D = CryptoManager.getInstance().generate(CryptoType.RANDOM);
            writeFile(StringDecoder.decode(""), D);
            PrefsHelper2.putLong(ConfigFacade.getAppContext(), StringDecoder.decode(""), StringDecoder.decode(""), System.currentTimeMillis());
        } else {
            A = readOrCreate(StringDecoder.decode(""));
            B = readOrCreate(StringDecoder.decode(""));
            C = readOrCreate(StringDecoder.decode(""));
            D = readOrCreate(StringDecoder.decode(""));
        }
        // A ^ B ^ C ^ fixed secret
        final char[] xorValue = xorKey(A, B, C, fixedSecret);
        // D
        final byte[] latterHalfKeyBytes = CryptoManager.getInstance().toBytes(D);
        return CryptoManager.getInstance().combine(xorValue, latterHalfKeyBytes);


    }


}
