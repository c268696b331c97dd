package renvolix;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.io.TextStreamsKt;
import kotlin.Unit;

/**
 * 文件文本读取与 XML 转换工具
 */

public final class XmlTextUtils {
    public static final String readFileText(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, StringDecoder.decode(""));
        Ref.ObjectRef<StringBuilder> strBuilder = new Ref.ObjectRef<StringBuilder>();
        //1.创建流对象
        FileInputStream  fis = null;
        try {
            File f = new File(filePath);
            fis = new FileInputStream(f);
            //2.加入流对象的缓存方法
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            // 定义StringBuilder对象
            strBuilder.element = new StringBuilder();
            //3.用循环读取文件，每读取一个内容放入到StringBuilder的对象中去
            TextStreamsKt.forEachLine(br, new Function1() {
                @Override
                public Object invoke(Object o) {
                    append((String) o);
                    return Unit.INSTANCE;
                }

                /**
                 * @param line 行
                 */
                private void append(String line) {
                    Intrinsics.checkNotNullParameter(line, StringDecoder.decode(""));
                    if (strBuilder.element != null) {
                        StringBuilder sb = strBuilder.element;
                        sb.append(line);
                    }
                }

            });
        }catch (Exception e1) {

        } finally {
            if (fis != null) {
                try {
                    fis.close(); //关闭流
                }catch (Exception e2) {
                }
            }

        }
        return strBuilder.element != null ? strBuilder.element.toString() : null;
    }

    public static final String documentToString(Document doc) {
        Intrinsics.checkNotNullParameter(doc, StringDecoder.decode(""));
        // 创建Transformer对象
        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer transformer = null;
        try {
            transformer = tf.newTransformer();
            transformer.setOutputProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            transformer.transform(new DOMSource(doc),new StreamResult(bos));
            return bos.toString();
        }catch (TransformerException e3) {
            e3.printStackTrace();
            return null;
        }

    }

    public static final Document parseDocument(String xmlString) {
        if (TextUtils.isEmpty(xmlString)) {
            return null;
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // 禁止解析外部实体
        disableFeature(factory, "http://xml.org/sax/features/external-general-entities");
        disableFeature(factory, "http://xml.org/sax/features/external-parameter-entities");
        disableFeature(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd");
        DocumentBuilder builder;
        Document doc = null;
        try {
            builder = factory.newDocumentBuilder();
            doc = builder.parse(new InputSource(new StringReader(xmlString)));
        }catch (Exception e) {    e.printStackTrace();
        }
        return doc;
    }

    private static void disableFeature(DocumentBuilderFactory factory, String feature) {
        try {
            factory.setFeature(feature, false);
        } catch (Exception ignored) {
            // 解析器不支持该特性
        }
    }


}
