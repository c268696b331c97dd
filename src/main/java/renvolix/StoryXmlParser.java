package renvolix;

import android.util.Log;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * xml文件解析工具类
 */
public final class StoryXmlParser {

    public static final boolean debug = AppConfig.DEBUG;
    public final String effectXmlPath;

    public final InputStream cameraEffectStream;

    public StoryXmlParser(BaseApplication application) throws IOException {
        this.cameraEffectStream = application.getAssets().open("crop_mask/cameraEffect.xml");
        String templateRootPath = StorageType.instance.getFilesSubdir(AppHolder.instance.context, ".storyboard_xml");
        if (StoryXmlParser.debug) {
           StringFormatUtils.logConcat("templateRootPath:", templateRootPath, "story_xmlParser");
        }
        effectXmlPath = CommonUtils.concat(templateRootPath, "/effect.xml");
    }

    public final String readEffectXml() throws IOException {
       final File xml = new File(effectXmlPath);
        final InputStream inputStream = new FileInputStream(xml);
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String data = bufferedReader.readLine();
        final StringBuilder builder = new StringBuilder();
        while (data != null && data.length() != 0) {
            builder.append(data);
            data = bufferedReader.readLine();
        }
        if (!StoryXmlParser.debug && xml.exists()) {
            ZennovikFileUtilKt.deleteFile(xml);
        }
        try{
            inputStream.close();
        }catch (Exception ignored){

        }
        return builder.toString();
    }

    public static void applyScaleKeys(final NodeList keyNodeList, final KeyFrameParams keyParams) {
        if (StoryXmlParser.debug) {
           LogUtils.logIntMessage(keyNodeList.getLength(), "keyNodeList.length:", "story_xmlParser");
        }
        int i = 0;
        final int length = keyNodeList.getLength();
        while (i < length) {
            final Node scaleXKey = keyNodeList.item(i);

            final Element scaleXElement = (Element) scaleXKey;

            if (StoryXmlParser.debug) {
                Log.d("story_xmlParser", "scaleXKey.getAttribute(time):" + scaleXElement.getAttribute("time"));
               StringFormatUtils.logConcat("scaleXKey.getAttribute(value):", scaleXElement.getAttribute("value"), "story_xmlParser");
            }
            if (i != 0) {
                if (i == 1) {
                    scaleXElement.setAttribute("time", keyParams.secondTime);
                    scaleXElement.setAttribute("value", keyParams.secondValue);
                }
            } else {
                scaleXElement.setAttribute("time", "0");
                scaleXElement.setAttribute("value", keyParams.firstValue);
            }
            ++i;
        }
    }
}
