package com.garrilia.story.zennovik.util;

import android.content.Context;
import android.util.Log;

import renvolix.BuildConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import renvolix.FileUtils3;
import kotlin.jvm.internal.Intrinsics;
import renvolix.StoragePaths;

import com.garrilia.story.android.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class AssetXmlValueEditor {
    public static final String TAG = StringDecoder.decode("");
    public static final Companion companion = new Companion(null);
    private static final boolean DEBUG = BuildConfig.DEBUG;
    private final Context context;
    private final String assetName;
    private InputStream stream;
    private String filePath;

    public AssetXmlValueEditor(Context context, String assetName) {
        try {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(assetName, StringDecoder.decode(""));
            this.context = context;
            this.assetName = assetName;
            InputStream stream = context.getAssets().open(this.assetName);
            Intrinsics.checkNotNullExpressionValue(stream, StringDecoder.decode(""));
            this.stream = stream;

            String dir = StoragePaths.getImageDir();
            if (DEBUG) {
                Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), dir));
            }
            this.filePath = Intrinsics.stringPlus(dir, StringDecoder.decode(""));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    private final String readFileContents() throws IOException {
        File file = new File(this.filePath);
        FileInputStream inputStream = new FileInputStream(file);
        BufferedReader reader = new BufferedReader((Reader) new InputStreamReader((InputStream) inputStream));
        String line = reader.readLine();
        StringBuilder stringBuilder = new StringBuilder();

        while (!(line ==null || ((CharSequence)line).length() ==0 ? true : false)) {
            stringBuilder.append(line);
            line = reader.readLine();
        }

        // the written file is only kept in debug builds
        if (!DEBUG && file.exists()) {
            FileUtils3.deleteRecursively(file);
        }

        try {
            inputStream.close();
        } catch (Exception ignored) {
        }

        String content = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(content, StringDecoder.decode(""));
        return content;
    }

    public final String editXmlWithValue(StoryTextParams params, String text) {
        try {
            Intrinsics.checkNotNullParameter(params, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(this.stream);
            Element rootElement = document.getDocumentElement();
            rootElement.setAttribute(StringDecoder.decode(""), params.getText());
            rootElement.setAttribute(StringDecoder.decode(""), params.getFontPath());
            NodeList textFullLay = rootElement.getElementsByTagName(StringDecoder.decode(""));
            if (DEBUG) {
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), textFullLay.getLength()));
            }

            Node node = textFullLay.item(0);
            if (node == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }  else {
                Element el = (Element)node;
                el.setAttribute(StringDecoder.decode(""), params.getFontName());
                el.setAttribute(StringDecoder.decode(""), params.getText());
                el.setAttribute(StringDecoder.decode(""), params.getFontPath());
                NodeList layoutText = el.getElementsByTagName(StringDecoder.decode(""));
                if (DEBUG) {
                    Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), layoutText.getLength()));
                }

                Node layoutNode = layoutText.item(0);
                if (layoutNode == null) {
                    throw new NullPointerException(StringDecoder.decode(""));
                }
                Node textNode = ((Element)layoutNode).getElementsByTagName(StringDecoder.decode("")).item(0);
                if (textNode == null) {
                    throw new NullPointerException(StringDecoder.decode(""));
                }
                ((Element)textNode).setAttribute(StringDecoder.decode(""), text);
                Node styleNode = layoutText.item(1);
                if (styleNode == null) {
                    throw new NullPointerException(StringDecoder.decode(""));
                }
                NodeList layoutTexts = ((Element)styleNode).getElementsByTagName(StringDecoder.decode(""));

                int count = layoutTexts.getLength();

                for(int i = 0; i < count; ++i) {
                    Node itemNode = layoutTexts.item(i);
                    if (itemNode == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }

                    Element element = (Element)itemNode;
                    String attr = element.getAttribute(StringDecoder.decode(""));
                    if (attr != null) {
                        switch(attr.hashCode()) {
                            case -1267206133:
                                if (!attr.equals(StringDecoder.decode(""))) {
                                    continue;
                                }

                                element.setAttribute(StringDecoder.decode(""), params.getColorHex());
                                break;
                            case -1249320804:
                                if (!attr.equals(StringDecoder.decode(""))) {
                                    continue;
                                }

                                element.setAttribute(StringDecoder.decode(""), params.getAnimation());
                                break;
                            case -908189618:
                                if (!attr.equals(StringDecoder.decode(""))) {
                                    continue;
                                }

                                element.setAttribute(StringDecoder.decode(""), params.getStrokeColor());
                                break;
                            case -908189617:
                                if (!attr.equals(StringDecoder.decode(""))) {
                                    continue;
                                }

                                element.setAttribute(StringDecoder.decode(""), params.getShadowColor());
                                break;
                            case -865705296:
                                if (!attr.equals(StringDecoder.decode(""))) {
                                    continue;
                                }

                                element.setAttribute(StringDecoder.decode(""), params.getBackgroundColor());
                                break;
                            case -865705295:
                                if (!attr.equals(StringDecoder.decode(""))) {
                                    continue;
                                }

                                element.setAttribute(StringDecoder.decode(""), params.getAlignment());
                        }
                    }
                }

                if (DEBUG) {
                    Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), rootElement.getTagName()));
                    Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), rootElement.getAttribute(StringDecoder.decode(""))));
                    Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), rootElement.getAttribute(StringDecoder.decode(""))));
                }

                Transformer transformer = TransformerFactory.newInstance().newTransformer();
                DOMSource domSource = new DOMSource((Node) document);
                if (DEBUG) {
                    Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), domSource));
                    Intrinsics.checkNotNullExpressionValue(document, StringDecoder.decode(""));
                    Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), document));
                }

                try {
                    StreamResult streamResult = new StreamResult(new File(this.filePath));
                    transformer.transform((Source) domSource, (Result) streamResult);
                    return this.readFileContents();
                } catch (Exception e) {
                    return "";
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
