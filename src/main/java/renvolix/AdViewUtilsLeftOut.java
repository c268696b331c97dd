// AdViewUtils's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's AdViewUtils.java, with the lines that enclose them; the fields and constructors that
// they read are AdViewUtils's, which keeps its other roles. Left out of the build.
package renvolix;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public abstract class AdViewUtilsLeftOut {
   // Shifts the popup content up so that the focused input is not hidden by the keyboard.
   public static void adjustPopupPosition(int offset, InputView popup) {
      ArrayList<EditText> editTexts = new ArrayList();
      popup.popupConfig.getClass();
      collectEditTexts(editTexts, popup);
      EditText editText = null;
      Iterator<EditText> iterator = editTexts.iterator();

      while(iterator.hasNext()) {
         EditText child = iterator.next();
         if (child.isFocused()) {
            editText = child;
            break;
         }
      }

      int contentHeight = popup.getPopupContentView().getHeight();
      int contentWidth = popup.getPopupContentView().getWidth();
      if (popup.getPopupImplView() != null) {
         contentHeight = Math.min(contentHeight, popup.getPopupImplView().getMeasuredHeight());
         contentWidth = Math.min(contentWidth, popup.getPopupImplView().getMeasuredWidth());
      }

      int screenHeight = getScreenHeight(popup.getContext());
      int editTextTop = 0;
      int editTextBottom = 0;
      if (editText != null) {
         int[] location = new int[2];
         editText.getLocationInWindow(location);
         editTextTop = location[1];
         editTextBottom = editText.getMeasuredHeight() + editTextTop;
      }

      if (contentWidth != ((WindowManager) popup.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() || contentHeight != getScreenHeight(popup.getContext()) + getStatusBarHeight() || offset + editTextBottom >= screenHeight) {
         int translationY = 0;
         if (popup instanceof BottomPopupHost) {
            int centeredY = offset - (getStatusBarHeight() + (screenHeight - contentHeight)) / 2;
            if (editText != null && editTextTop - centeredY < 0) {
               centeredY += editTextTop - centeredY - getStatusBarHeight();
            }

            translationY = Math.max(0, centeredY);
         }

         if (translationY != 0 || popup.getPopupContentView().getTranslationY() == 0.0F) {
            popup.getPopupContentView().animate().translationY((float)(-translationY)).setDuration(200L).setInterpolator(new OvershootInterpolator(0.0F)).start();
         }
      }
   }

   public static ParentJob createHolder() {
      return new ParentJob((ErrorHandlerOptions)null);
   }

   public static ArrayList collectMatchingViews(View rootView, List path, int position, int relPosition, String traversalPath) {
      traversalPath = traversalPath + '.' + relPosition;
      ArrayList<ViewMatch> matched = new ArrayList();
      if (rootView != null) {
         if (position >= path.size()) {
            matched.add(new ViewMatch(rootView, traversalPath));
         } else {
            ViewNodeInfo viewNodeInfo = (ViewNodeInfo)path.get(position);
            String className = viewNodeInfo.className;
            // ".." continues matching among the parent's visible children
            if (StringUtils3.areEqual(className, "..")) {
               ViewParent parent = rootView.getParent();
               if (parent instanceof ViewGroup) {
                  ArrayList visibleChildren = getVisibleChildren((ViewGroup)parent);
                  int childCount = visibleChildren.size();
                  if (childCount > 0) {
                     int i = 0;

                     do {
                        int next = i + 1;
                        matched.addAll(collectMatchingViews((View)visibleChildren.get(i), path, position + 1, i, traversalPath));
                        i = next;
                     } while(i < childCount);
                  }
               }

               return matched;
            }

            if (StringUtils3.areEqual(className, ".")) {
               matched.add(new ViewMatch(rootView, traversalPath));
               return matched;
            }

            int index = viewNodeInfo.index;
            int matchBitmask = viewNodeInfo.matchBitmask;
            if (index != -1 && relPosition != index) {
               return matched;
            }

            if (!StringUtils3.areEqual(rootView.getClass().getCanonicalName(), className)) {
               Pattern pattern = Pattern.compile(".*android\\..*");
               if (!pattern.matcher(className).matches()) {
                  return matched;
               }

               List nameParts = StringSplitter.split(viewNodeInfo.className, new String[]{"."}, 0, 6);
               if (nameParts.isEmpty()) {
                  return matched;
               }

               String simpleName = (String)LogUtils.getFromEnd(1, nameParts);
               if (!rootView.getClass().getSimpleName().equals(simpleName)) {
                  return matched;
               }
            }

            // Each bitmask flag requires a plain or hashed match of one view property
            if ((matchBitmask & 1) > 0 && viewNodeInfo.id != rootView.getId()) {
               return matched;
            }

            if ((matchBitmask & 2) > 0) {
               String expectedText = viewNodeInfo.text;
               String viewText = ViewPropertyUtils.getViewText(rootView);
               String hashedText = com.facebook.internal.r0.e(com.facebook.internal.r0.O(viewText));
               if (!StringUtils3.areEqual(expectedText, viewText) && !StringUtils3.areEqual(expectedText, hashedText)) {
                  return matched;
               }
            }

            String tagText = "";
            if ((matchBitmask & 8) > 0) {
               String expectedDescription = viewNodeInfo.description;
               String description;
               if (rootView.getContentDescription() == null) {
                  description = "";
               } else {
                  description = rootView.getContentDescription().toString();
               }

               String hashedDescription = com.facebook.internal.r0.e(com.facebook.internal.r0.O(description));
               if (!StringUtils3.areEqual(expectedDescription, description) && !StringUtils3.areEqual(expectedDescription, hashedDescription)) {
                  return matched;
               }
            }

            if ((matchBitmask & 16) > 0) {
               String expectedHint = viewNodeInfo.hint;
               String hint = ViewPropertyUtils.getViewHint(rootView);
               String hashedHint = com.facebook.internal.r0.e(com.facebook.internal.r0.O(hint));
               if (!StringUtils3.areEqual(expectedHint, hint) && !StringUtils3.areEqual(expectedHint, hashedHint)) {
                  return matched;
               }
            }

            if ((matchBitmask & 4) > 0) {
               String expectedTag = viewNodeInfo.tag;
               if (rootView.getTag() != null) {
                  tagText = rootView.getTag().toString();
               }

               String hashedTag = com.facebook.internal.r0.e(com.facebook.internal.r0.O(tagText));
               if (!StringUtils3.areEqual(expectedTag, tagText) && !StringUtils3.areEqual(expectedTag, hashedTag)) {
                  return matched;
               }
            }

            if (position == path.size() - 1) {
               matched.add(new ViewMatch(rootView, traversalPath));
            }
         }

         if (!(rootView instanceof ViewGroup)) {
            return matched;
         }

         ArrayList visibleChildren = getVisibleChildren((ViewGroup)rootView);
         int childCount = visibleChildren.size();
         if (childCount > 0) {
            int i = 0;

            do {
               int next = i + 1;
               matched.addAll(collectMatchingViews((View)visibleChildren.get(i), path, position + 1, i, traversalPath));
               i = next;
            } while(i < childCount);
         }
      }

      return matched;
   }

   public static final DisposableResource installCompletionHandler(ErrorHandlerOptions job, boolean invokeImmediately, AbstractCallback handler) {
      if (job instanceof CancellableJob) {
         return ((CancellableJob)job).invokeOnCompletionInternal(invokeImmediately, handler);
      } else {
         return job.invokeOnCompletion(handler.isOnCancelling(), invokeImmediately, new InvokeFunctionReference(1, handler, AbstractCallback.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0));
      }
   }


   public static String computeFileMd5(File file) {
      byte[] buf = new byte[1024];
      String fileMD5 = "";
      if (file.isFile()) {
         MessageDigest digest;
         try {
            digest = MessageDigest.getInstance("MD5");
            BufferedInputStream stream = new BufferedInputStream(new FileInputStream(file));
            int byteCount;

            while ((byteCount = stream.read(buf, 0, 1024)) != -1) {
               digest.update(buf, 0, byteCount);
            }

            if (!TextUtils.isEmpty(fileMD5)) {
               throw null;
            }

            stream.close();
         } catch (Exception e) {
            com.bytedance.sdk.openadsdk.fpz.rz.kgy(e, "", "", "", 858);
            return fileMD5;
         }

         byte[] hash = digest.digest();
         if (hash != null && hash.length > 0) {
            char[] cArr1 = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
            char[] cArr2 = new char[hash.length * 2];
            int nOffset = 0;
            int length = hash.length;

            for (int i = 0; i < length; ++i) {
               byte value = hash[i];
               int next = nOffset + 1;
               cArr2[nOffset] = cArr1[value >>> 4 & 15];
               nOffset = next + 1;
               cArr2[next] = cArr1[value & 15];
            }

            return new String(cArr2);
         }
      }

      return fileMD5;
   }
}
