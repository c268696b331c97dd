package com.garrilia.story.zennovik.util;

import android.content.Context;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import renvolix.BuildConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import renvolix.FileUtils3;
import kotlin.jvm.internal.Intrinsics;
import renvolix.StoragePaths;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Fills an XML template from the assets with the values of a {@link LayoutSpec},
 * writes it to a file and returns the written content.
 */
public final class XmlTemplateEditor {
   private final Context context;
   private final String assetPath;
   private InputStream inputStream;
   private String filePath;
   public static final String TAG;
   private static final boolean DEBUG;
   public static final XmlTemplateEditor.Companion Companion;

   public final String editXml(LayoutSpec layoutSpec) {
      try {
         Intrinsics.checkNotNullParameter(layoutSpec, StringDecoder.decode(""));
         DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
         Document document = builderFactory.newDocumentBuilder().parse(this.inputStream);
         Element root = document.getDocumentElement();
         root.setAttribute(StringDecoder.decode(""), layoutSpec.getTitle());
         root.setAttribute(StringDecoder.decode(""), layoutSpec.getSubtitle());
         NodeList groupNodes = root.getElementsByTagName(StringDecoder.decode(""));
         if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), groupNodes.getLength()));
         }

         Node node = groupNodes.item(0);
         if (node == null) {
            throw new NullPointerException(StringDecoder.decode(""));
         }
         Element group = (Element)node;
         group.setAttribute(StringDecoder.decode(""), layoutSpec.getTag());
         NodeList containerNodes = group.getElementsByTagName(StringDecoder.decode(""));
         if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), containerNodes.getLength()));
         }

         node = containerNodes.item(0);
         if (node == null) {
            throw new NullPointerException(StringDecoder.decode(""));
         }
         Element container = (Element)node;
         String containerAttribute = container.getAttribute(StringDecoder.decode(""));
         if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), containerAttribute));
         }

         NodeList itemNodes = container.getElementsByTagName(StringDecoder.decode(""));
         if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), itemNodes.getLength()));
         }

         int itemCount = itemNodes.getLength();
         for (int index = 0; index < itemCount; index++) {
            Node itemNode = itemNodes.item(index);
            if (itemNode == null) {
               throw new NullPointerException(StringDecoder.decode(""));
            }

            Element item = (Element)itemNode;
            String itemType = item.getAttribute(StringDecoder.decode(""));
            NodeList attributeNodes = item.getElementsByTagName(StringDecoder.decode(""));
            if (itemType != null) {
               switch(itemType.hashCode()) {
               case -1267206133:
                  if (!itemType.equals(StringDecoder.decode(""))) {
                     break;
                  }
                  Intrinsics.checkNotNullExpressionValue(attributeNodes, StringDecoder.decode(""));
                  this.applyAttributes(attributeNodes, layoutSpec.getLeftItem());
                  break;
               case -1249320804:
                  if (!itemType.equals(StringDecoder.decode(""))) {
                     break;
                  }
                  Intrinsics.checkNotNullExpressionValue(attributeNodes, StringDecoder.decode(""));
                  this.applyAttributes(attributeNodes, layoutSpec.getRightItem());
                  break;
               case -908189618:
                  if (!itemType.equals(StringDecoder.decode(""))) {
                     break;
                  }
                  Intrinsics.checkNotNullExpressionValue(attributeNodes, StringDecoder.decode(""));
                  this.applyAttributes(attributeNodes, layoutSpec.getTopItem());
                  break;
               case -908189617:
                  if (!itemType.equals(StringDecoder.decode(""))) {
                     break;
                  }
                  Intrinsics.checkNotNullExpressionValue(attributeNodes, StringDecoder.decode(""));
                  this.applyAttributes(attributeNodes, layoutSpec.getBottomItem());
                  break;
               case -865705296:
                  if (!itemType.equals(StringDecoder.decode(""))) {
                     break;
                  }
                  Intrinsics.checkNotNullExpressionValue(attributeNodes, StringDecoder.decode(""));
                  this.applyAttributes(attributeNodes, layoutSpec.getCenterItem());
                  break;
               case -865705295:
                  if (!itemType.equals(StringDecoder.decode(""))) {
                     break;
                  }
                  Intrinsics.checkNotNullExpressionValue(attributeNodes, StringDecoder.decode(""));
                  this.applyAttributes(attributeNodes, layoutSpec.getExtraItem());
                  break;
               default:
                  break;
               }
            }
         }

         if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), root.getTagName()));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), root.getAttribute(StringDecoder.decode(""))));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), root.getAttribute(StringDecoder.decode(""))));
         }

         NodeList scaleNodes = container.getElementsByTagName(StringDecoder.decode(""));
         node = scaleNodes.item(0);
         if (node == null) {
            throw new NullPointerException(StringDecoder.decode(""));
         }
         ((Element)node).setAttribute(StringDecoder.decode(""), String.valueOf(layoutSpec.getScaleX()));
         node = scaleNodes.item(1);
         if (node == null) {
            throw new NullPointerException(StringDecoder.decode(""));
         }
         ((Element)node).setAttribute(StringDecoder.decode(""), String.valueOf(layoutSpec.getScaleY()));
         TransformerFactory transformerFactory = TransformerFactory.newInstance();
         Transformer transformer = transformerFactory.newTransformer();
         DOMSource source = new DOMSource((Node)document);
         if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), source));
            String tag = TAG;
            String message = StringDecoder.decode("");
            Intrinsics.checkNotNullExpressionValue(document, StringDecoder.decode(""));
            Log.d(tag, Intrinsics.stringPlus(message, document));
         }

         String content = "";
         try {
            StreamResult result = new StreamResult(new File(this.filePath));
            transformer.transform(source, result);
            content = this.readFileContent();
         } catch (Exception e) {
         }
         return content;
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   // Reads the written file up to the first empty line.
   private final String readFileContent() throws IOException {
      File file = new File(this.filePath);
      FileInputStream stream = new FileInputStream(file);
      BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
      String line = reader.readLine();
      StringBuilder builder = new StringBuilder();

      while (line != null && line.length() != 0) {
         builder.append(line);
         line = reader.readLine();
      }

      if (!DEBUG && file.exists()) {
         FileUtils3.deleteRecursively(file);
      }

      try {
         stream.close();
      } catch (Exception e) {
      }

      String content = builder.toString();
      Intrinsics.checkNotNullExpressionValue(content, StringDecoder.decode(""));
      return content;
   }

   private final void applyAttributes(NodeList nodeList, EightStringHolder attrs) {
      if (DEBUG) {
         Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), nodeList.getLength()));
      }

      int length = nodeList.getLength();

      for (int index = 0; index < length; index++) {
         Node node = nodeList.item(index);
         if (node == null) {
            throw new NullPointerException(StringDecoder.decode(""));
         }

         Element element = (Element)node;
         if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), element.getAttribute(StringDecoder.decode(""))));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), element.getAttribute(StringDecoder.decode(""))));
         }

         if (index != 0) {
            if (index != 1) {
               if (index != 2) {
                  if (index == 3) {
                     element.setAttribute(StringDecoder.decode(""), attrs.getPart4());
                     element.setAttribute(StringDecoder.decode(""), attrs.getPart8());
                  }
               } else {
                  element.setAttribute(StringDecoder.decode(""), attrs.getPart3());
                  element.setAttribute(StringDecoder.decode(""), attrs.getPart7());
               }
            } else {
               element.setAttribute(StringDecoder.decode(""), attrs.getPart2());
               element.setAttribute(StringDecoder.decode(""), attrs.getPart6());
            }
         } else {
            element.setAttribute(StringDecoder.decode(""), attrs.getPart1());
            element.setAttribute(StringDecoder.decode(""), attrs.getPart5());
         }
      }

   }

   static {
      TAG = StringDecoder.decode("");
      Companion = new XmlTemplateEditor.Companion((DefaultConstructorMarker)null);
      DEBUG = BuildConfig.DEBUG;
   }

   public XmlTemplateEditor(Context context, String assetPath) {
      try {
         Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
         Intrinsics.checkNotNullParameter(assetPath, StringDecoder.decode(""));
         this.context = context;
         this.assetPath = assetPath;
         InputStream stream = this.context.getAssets().open(this.assetPath);
         Intrinsics.checkNotNullExpressionValue(stream, StringDecoder.decode(""));
         this.inputStream = stream;
         String imageDir = StoragePaths.getImageDir();
         if (DEBUG) {
            Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), imageDir));
         }

         this.filePath = Intrinsics.stringPlus(imageDir, StringDecoder.decode(""));
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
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
