/*
 * Declares the callbacks a refresh element gives a refresh-layout host: sizing on init, primary
 * colors, its view and spinner style, drag and horizontal moves, release, animator start, and a
 * finish step that returns an int.
 */
package renvolix;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface RefreshFooterContract extends RefreshElement {
    boolean isDragSupported();

    void setPrimaryColors(int... colors);

    void onInitialized(ComponentMarker marker, int height, int maxDragHeight);

    View getView();

    ToggleState getSpinnerStyle();

    void onReleased(boolean dragging, float percent, int offset, int height, int maxDragHeight);

    void onMoving(float percentX, int offsetX, int offsetMax);

    void onHeaderStart(SmartRefreshLayout layout, int height, int maxDragHeight);

    void onStartAnimator(RefreshLayoutHost layout, int height, int maxDragHeight);

    int onFinish(RefreshLayoutHost layout, boolean success);

}
