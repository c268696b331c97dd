package renvolix;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class ViewTracker {
    private final HashMap<View, String> viewIds = new HashMap<View, String>();
    private final HashMap<View, ViewRecord> viewRecords = new HashMap<View, ViewRecord>();
    private final HashMap<String, View> namedViews = new HashMap<String, View>();
    private final HashSet<View> checkedViews = new HashSet<View>();
    private final HashSet<String> visibleIds = new HashSet<String>();
    private final HashSet<String> hiddenIds = new HashSet<String>();
    private final HashMap<String, String> idValues = new HashMap<String, String>();
    private final Map<View, Boolean> focusChecks = new WeakHashMap<View, Boolean>();
    private boolean ready;

    private void recordViews(AdSessionImpl session) {
        Iterator<ViewDescriptor> iterator = session.getFriendlyObstructions()
                .iterator();
        while (iterator.hasNext()) {
            ViewDescriptor obs = iterator.next();
            recordView(obs, session);
        }
    }

    private void recordView(ViewDescriptor obs, AdSessionImpl session) {
        View view = obs.getView().get();
        if (view == null) {
            return;
        }
        ViewRecord record = viewRecords.get(view);
        if (record != null) {
            record.addEntry(session.getId());
        } else {
            ViewRecord rec = new ViewRecord(obs, session.getId());
            viewRecords.put(view, rec);
        }
    }

    // Returns null when no view in the parent chain reports a reason to be hidden
    private String findIdForView(View view) {
        String adViewId = "";
        if (Build.VERSION.SDK_INT < 19 || view.isAttachedToWindow()) {
            Boolean focusMarked = checkFocus(view);
            if (!focusMarked) {
                HashSet<View> scanned = new HashSet<View>();
                View current = view;
                while (current != null) {
                    String id = ViewUtils.getHiddenReason(current);
                    if (id != null) {
                        return id;
                    }
                    scanned.add(current);
                    ViewParent parent = current.getParent();
                    if (parent instanceof View) {
                        current = (View) parent;
                    } else {
                        current = null;
                    }
                }
                checkedViews.addAll(scanned);
                return null;
            }
        }
        adViewId = StringDecoder.decode(adViewId);
        return adViewId;
    }

    private Boolean checkFocus(View view) {
        if (view.hasWindowFocus()) {
            focusChecks.remove(view);
            return Boolean.valueOf(false);
        } else if (focusChecks.containsKey(view)) {
            return focusChecks.get(view);
        } else {
            focusChecks.put(view, Boolean.valueOf(false));
            return Boolean.valueOf(false);
        }
    }

    public String takeViewString(View view) {
        if (this.viewIds.size() == 0) {
            return null;
        } else {
            String id = this.viewIds.get(view);
            if (id != null) {
                this.viewIds.remove(view);
            }

            return id;
        }
    }

    public String getIdValue(String id) {
        return idValues.get(id);
    }

    public HashSet<String> getVisibleIds() {
        return visibleIds;
    }

    public View getNamedView(String sessionId) {
        return namedViews.get(sessionId);
    }

    public ViewRecord removeRecord(View adView) {
        ViewRecord record = viewRecords.get(adView);
        if (record != null) {
            viewRecords.remove(adView);
        }
        return record;
    }

    public HashSet<String> getHiddenIds() {
        return hiddenIds;
    }

    public ViewStatus getViewStatus(View view) {
        if (checkedViews.contains(view)) {
            return ViewStatus.CHECKED;
        }
        return ready ? ViewStatus.READY : ViewStatus.NOT_READY;
    }

    public void scanAdViews() {
        SessionRegistry4 registry = SessionRegistry4.getInstance();
        if (registry != null) {
            Iterator<AdSessionImpl> iterator = registry.getActiveSessions()
                    .iterator();
            while (iterator.hasNext()) {
                String id;
                String idValue;
                AdSessionImpl session = iterator.next();
                View adView = session.getAdView();
                if (session.isRunning()) {
                    id = session.getId();
                    if (adView != null) {
                        idValue = findIdForView(adView);
                        if (idValue == null) {
                            visibleIds.add(id);
                            viewIds.put(adView, id);
                            recordViews(session);
                        } else if (idValue != StringDecoder.decode("")) {
                            hiddenIds.add(id);
                            namedViews.put(id, adView);
                            idValues.put(id, idValue);
                        }
                    } else {
                        hiddenIds.add(id);
                        idValues.put(id, StringDecoder.decode(""));
                    }
                }
            }
        }
    }

    public void reset() {
        viewIds.clear();
        viewRecords.clear();
        namedViews.clear();
        checkedViews.clear();
        visibleIds.clear();
        hiddenIds.clear();
        idValues.clear();
        ready = false;
    }

    public boolean tryMarkFocusCheck(View view) {
        if (focusChecks.containsKey(view)) {
            focusChecks.put(view, true);
            return false;
        } else {
            return true;
        }
    }

    public void markReady() {
        ready = true;
    }

    public static class ViewRecord
    {
        private final ArrayList<String> entries = new ArrayList<>();
        private final ViewDescriptor source;

        public ViewRecord(ViewDescriptor source, String adSessionId) {
            this.source = source;
            addEntry(adSessionId);
        }

        public ViewDescriptor getSource() {
            return source;
        }

        public void addEntry(String aid) {
            entries.add(aid);
        }

        public ArrayList<String> getEntries() {
            return entries;
        }
    }
}
