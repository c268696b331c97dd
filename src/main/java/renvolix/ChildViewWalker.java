package renvolix;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ChildViewWalker implements ViewTreeWalker {
    private final int[] screenLocation = new int[2];

    @Override
    public void walkViews(View rootView, JSONObject contextData, ViewVisitor visitor, boolean configChanged, boolean zOrderRenderingIsPost21) {
        if (rootView instanceof ViewGroup) {
            if (configChanged && Build.VERSION.SDK_INT >= 21) {
                walkChildrenByZ((ViewGroup) rootView, contextData, visitor, zOrderRenderingIsPost21);
            } else {
                walkChildren((ViewGroup) rootView, contextData, visitor, zOrderRenderingIsPost21);
            }
        }
    }

    private void walkChildren(ViewGroup parent, JSONObject contextData, ViewVisitor visitor, boolean b) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            visitor.visit(parent.getChildAt(i), this, contextData, b);
        }
    }

    private void walkChildrenByZ(ViewGroup parent, JSONObject contextData, ViewVisitor visitor, boolean b) {
        Map<Float, ArrayList<View>> zIndexLists = new HashMap<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View childView = parent.getChildAt(i);
            ArrayList<View> zList = (ArrayList<View>) zIndexLists.get(Float.valueOf(childView.getZ()));
            if (zList == null) {
                zList = new ArrayList<>();
                zIndexLists.put(Float.valueOf(childView.getZ()), zList);
            }
            zList.add(childView);
        }
        ArrayList<Float> zIndices = new ArrayList<>(zIndexLists.keySet());
        Collections.sort(zIndices);
        Iterator iterator = zIndices.iterator();
        while (iterator.hasNext()) {
            Iterator viewIterator = ((ArrayList) zIndexLists.get((Float) iterator.next())).iterator();
            while (viewIterator.hasNext()) {
                visitor.visit((View) viewIterator.next(), this, contextData, b);
            }
        }
    }

    @Override
    public JSONObject describeView(View view) {
        if (view == null) {
            return JsonHelper.createBounds(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(this.screenLocation);
        return JsonHelper.createBounds(this.screenLocation[0], this.screenLocation[1], width, height);
    }
}
