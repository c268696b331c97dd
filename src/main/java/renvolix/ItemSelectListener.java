/*
 * Handles a tap on a row in the SpeedCurveDialog list. It stores the tapped item in the dialog and
 * moves the selection. For a non-null item it also updates the name view, shows the item's details
 * and notifies the dialog's listener.
 */
package renvolix;

import com.veltatix.third.adpater.BaseQuickAdapter;

public final class ItemSelectListener implements BaseQuickAdapter.a {
    public final SpeedCurveDialog dialog;

    public ItemSelectListener(SpeedCurveDialog speedCurveDialog) {
        this.dialog = speedCurveDialog;
    }

    @Override
    public void e(int i) {
        SpeedCurveDialog speedCurveDialog = this.dialog;
        speedCurveDialog.selectedInfo = (StoryAssetInfo) speedCurveDialog.adapter.getItem(i);
        // This is read before setSelection changes it, so the listener's flag is true only when
        // the row that was already selected is tapped again.
        int previousPosition = speedCurveDialog.adapter.selectedPosition;
        speedCurveDialog.setSelection(i);
        StoryAssetInfo storyAssetInfo = speedCurveDialog.selectedInfo;
        if (storyAssetInfo != null) {
            speedCurveDialog.nameView.setName(storyAssetInfo.getName());
            speedCurveDialog.showInfo(speedCurveDialog.selectedInfo);
            speedCurveDialog.listener.onInfoSelected(speedCurveDialog.selectedInfo, previousPosition == i);
        }
    }
}
