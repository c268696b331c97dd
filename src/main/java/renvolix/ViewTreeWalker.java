package renvolix;

import android.view.View;

import org.json.JSONObject;

public interface ViewTreeWalker {

    public interface ViewVisitor {
        void visit(View view, ViewTreeWalker viewTreeWalker, JSONObject descriptor, boolean eligible);
    }

    JSONObject describeView(View view);

    void walkViews(View view, JSONObject descriptor, ViewVisitor visitor, boolean visibleOnly, boolean eligibility);
}
