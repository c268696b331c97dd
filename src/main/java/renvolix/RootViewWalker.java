package renvolix;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class RootViewWalker implements ViewTreeWalker {
    private final ViewTreeWalker childWalker;

    public RootViewWalker(ViewTreeWalker childWalker) {
        this.childWalker = childWalker;
    }

    @Override
    public void walkViews(View rootView, JSONObject contextData, ViewVisitor visitor, boolean configChanged,
                          boolean zOrderRenderingIsPost21) {
        Iterator iterator = collectRootViews().iterator();
        while (iterator.hasNext()) {
            visitor.visit((View) iterator.next(), this.childWalker, contextData, zOrderRenderingIsPost21);
        }
    }

    ArrayList<View> collectRootViews() {
        ArrayList<View> rootViews = new ArrayList();
        SessionRegistry4 sessionRegistry = SessionRegistry4.getInstance();
        if (sessionRegistry != null) {
            Collection<AdSessionImpl> activeSessions = sessionRegistry.getActiveSessions();
            Map<View, View> trackedRoots = new IdentityHashMap(3 + (activeSessions.size() * 2));
            for (AdSessionImpl session : activeSessions) {
                View adView = session.getAdView();
                if (adView != null && ViewUtils.isVisible(adView)) {
                    View rootView = adView.getRootView();
                    if (rootView != null && !trackedRoots.containsKey(rootView)) {
                        trackedRoots.put(rootView, rootView);
                        float rootViewZIndex = ViewUtils.getZ(rootView);
                        int index = rootViews.size();
                        // Keep the roots sorted by ascending z
                        while (index > 0 && ViewUtils.getZ((View) rootViews.get(index - 1)) > rootViewZIndex) {
                            index--;
                        }
                        rootViews.add(index, rootView);
                    }
                }
            }
        }
        return rootViews;
    }

    @Override
    public JSONObject describeView(View view) {
        return JsonHelper.createBounds(0, 0, 0, 0);
    }
}
