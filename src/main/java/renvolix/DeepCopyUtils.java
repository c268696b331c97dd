package renvolix;

import com.veltatix.base.utils.LogUtil;
import com.garrilia.story.android.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DeepCopyUtils {
    public static Object deepCopy(Serializable src) {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        ObjectInputStream in = null;
        Object dest = null;
        try {
            out = new ObjectOutputStream(byteOut);
            out.writeObject(src);

            byte[] bytes = byteOut.toByteArray();
            ByteArrayInputStream byteIn = new ByteArrayInputStream(bytes);
            in = new ObjectInputStream(byteIn);
            dest = in.readObject();
        } catch (Exception e) {
            LogUtil.log(e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LogUtil.log(StringDecoder.decode("") + e.getMessage());
                }
            }

            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LogUtil.log(StringDecoder.decode("") + e.getMessage());
                }
            }
        }

        return dest;
    }
}
