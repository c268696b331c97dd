package renvolix;

import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * The storyboard description of a picture clip: input is the bundled xml that the caller edits,
 * outputPath the file it writes the result to, which readOutput reads back like
 * StoryXmlParser.readEffectXml.
 */
public final class StoryboardXmlParser {
    public InputStream input;
    public String outputPath;

    public final String readOutput() throws IOException {
        final File xml = new File(outputPath);
        final InputStream inputStream = new FileInputStream(xml);
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String data = bufferedReader.readLine();
        final StringBuilder builder = new StringBuilder();
        while (data != null && data.length() != 0) {
            builder.append(data);
            data = bufferedReader.readLine();
        }
        if (!AppConfig.DEBUG && xml.exists()) {
            ZennovikFileUtilKt.deleteFile(xml);
        }
        try {
            inputStream.close();
        } catch (Exception ignored) {
        }
        return builder.toString();
    }
}
