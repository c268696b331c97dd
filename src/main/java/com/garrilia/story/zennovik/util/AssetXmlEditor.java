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

public final class AssetXmlEditor {
    public static final String TAG = StringDecoder.decode("");
    public static final Companion companion = new Companion(null);
    private static final boolean DEBUG = BuildConfig.DEBUG;
    private final Context context;
    private final String assetName;
    private InputStream stream;
    private String filePath;

    public AssetXmlEditor(Context context, String assetName) {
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

    private final void applyItemEdits(NodeList elements, StringQuad config) {
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), elements.getLength()));
        }

        int count = elements.getLength();

        for(int index = 0; index < count; ++index) {
            Node node = elements.item(index);
            if (node == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }

            Element element = (Element)node;
            if (DEBUG) {
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), element.getAttribute(StringDecoder.decode(""))));
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), element.getAttribute(StringDecoder.decode(""))));
            }

            switch(index) {
                case 0:
                    element.setAttribute(StringDecoder.decode(""), config.getFirst());
                    element.setAttribute(StringDecoder.decode(""), config.getThird());
                    break;
                case 1:
                    element.setAttribute(StringDecoder.decode(""), config.getSecond());
                    element.setAttribute(StringDecoder.decode(""), config.getFourth());
            }
        }

    }

    public final String editXml(LayerConfig config) {
        try {
            Intrinsics.checkNotNullParameter(config, StringDecoder.decode(""));
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(this.stream);
            Element rootElement = document.getDocumentElement();
            rootElement.setAttribute(StringDecoder.decode(""), config.getLabel());
            rootElement.setAttribute(StringDecoder.decode(""), config.getPath());
            NodeList textFullLay = rootElement.getElementsByTagName(StringDecoder.decode(""));
            if (DEBUG) {
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), textFullLay.getLength()));
            }

            Node node = textFullLay.item(0);
            if (node == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            } else {
                Element el = (Element)node;
                el.setAttribute(StringDecoder.decode(""), config.getTag());
                NodeList layoutTexts = el.getElementsByTagName(StringDecoder.decode(""));
                if (DEBUG) {
                    Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), layoutTexts.getLength()));
                }

                Node layoutNode = layoutTexts.item(0);
                if (layoutNode == null) {
                    throw new NullPointerException(StringDecoder.decode(""));
                } else {
                    Element layoutElement = (Element)layoutNode;
                    String layoutAttr = layoutElement.getAttribute(StringDecoder.decode(""));
                    if (DEBUG) {
                        Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), layoutAttr));
                    }

                    NodeList textItems = layoutElement.getElementsByTagName(StringDecoder.decode(""));
                    if (DEBUG) {
                        Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), textItems.getLength()));
                    }

                    int count = textItems.getLength();

                    for(int i = 0; i < count; ++i) {
                        Node itemNode = textItems.item(i);
                        if (itemNode == null) {
                            throw new NullPointerException(StringDecoder.decode(""));
                        }

                        Element element = (Element)itemNode;
                        String attr = element.getAttribute(StringDecoder.decode(""));
                        NodeList results = element.getElementsByTagName(StringDecoder.decode(""));
                        if (attr != null) {
                            switch(attr.hashCode()) {
                                case -908189618:
                                    if (!attr.equals(StringDecoder.decode(""))) {
                                        continue;
                                    }

                                    Intrinsics.checkNotNullExpressionValue(results, StringDecoder.decode(""));
                                    this.applyItemEdits(results, config.getLeft());
                                    break;
                                case -908189617:
                                    if (!attr.equals(StringDecoder.decode(""))) {
                                        continue;
                                    }

                                    Intrinsics.checkNotNullExpressionValue(results, StringDecoder.decode(""));
                                    this.applyItemEdits(results, config.getTop());
                                    break;
                                case -865705296:
                                    if (!attr.equals(StringDecoder.decode(""))) {
                                        continue;
                                    }

                                    Intrinsics.checkNotNullExpressionValue(results, StringDecoder.decode(""));
                                    this.applyItemEdits(results, config.getRight());
                                    break;
                                case -865705295:
                                    if (!attr.equals(StringDecoder.decode(""))) {
                                        continue;
                                    }

                                    Intrinsics.checkNotNullExpressionValue(results, StringDecoder.decode(""));
                                    this.applyItemEdits(results, config.getBottom());
                            }
                        }
                    }

                    if (DEBUG) {
                        Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), rootElement.getTagName()));
                        Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), rootElement.getAttribute(StringDecoder.decode(""))));
                        Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), rootElement.getAttribute(StringDecoder.decode(""))));
                    }

                    NodeList imageLayouts = layoutElement.getElementsByTagName(StringDecoder.decode(""));

                    Node imageNode = imageLayouts.item(0);
                    if (imageNode == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }

                    ((Element)imageNode).setAttribute(StringDecoder.decode(""), String.valueOf(config.getScaleX()));
                    imageNode = imageLayouts.item(1);
                    if (imageNode == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }

                    ((Element)imageNode).setAttribute(StringDecoder.decode(""), String.valueOf(config.getScaleY()));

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
