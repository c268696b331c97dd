/*
 * Full-screen dialog that requests a list of permission groups (NameList) for a PermissionActivity
 * and closes once every enabled group is granted. show returns early unless activity is set and
 * alive; otherwise super.show runs onCreate, which inflates a row per group into itemViews and
 * refreshes the button. show then registers on EventBus and requests every permission at once, and
 * dismiss unregisters. A type-1 MessageEvent rechecks the groups: it dismisses when all enabled
 * groups are granted and otherwise refreshes the done button, whose label and click action follow
 * allGranted. items must be set before show, because onCreate iterates it.
 */
package renvolix;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrilia.story.android.R;
import com.garrilia.story.permission.activity.PermissionActivity;
import com.garrilia.story.widget.BaseFullDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public final class PermissionListDialog extends BaseFullDialog implements View.OnClickListener {
    /**
     * NameList groups shown and requested. onCreate, updateDoneButton and requestPermissions all
     * iterate it, so it must be non-null before show.
     */
    public ArrayList items;
    /**
     * Recomputed by updateDoneButton. onClick reads it to choose between dismissing and requesting
     * again.
     */
    public boolean allGranted;
    /** Set by PermissionActivity; this list does not read it. */
    public boolean showEasyPermission;
    public TextView subtitleView;
    public LinearLayout permissionListLayout;
    public TextView doneButton;
    public ImageView iconView;
    /**
     * Maps each NameList in items to its inflated row. checkAndDismiss iterates these keys, not
     * items.
     */
    public HashMap itemViews;
    public PermissionActivity activity;

    public PermissionListDialog(Context context, BaseFullDialog.FullDialogStyle style) {
        super(context, style);
    }

    /**
     * Checks if permissions are fully granted, handling Android 14+ partial read media access.
     *
     * @param helper the PermissionHelper for checking permissions
     * @param list the NameList to check
     * @return true if permissions are granted
     */
    public static boolean isPermissionGranted(PermissionHelper helper, NameList list) {
        if (Build.VERSION.SDK_INT >= 34) {
            String[] names = list.names;
            int i = 0;
            int len = names.length;
            boolean readMedia = false;
            while (i < len) {
                String permission = names[i];
                if (android.Manifest.permission.READ_MEDIA_IMAGES.equals(permission)) {
                    readMedia = true;
                    break;
                }
                i++;
            }
            // On API 34+, a group that lists both READ_MEDIA_IMAGES and READ_MEDIA_VIDEO also
            // counts as granted when checkPermission returns 1 for
            // READ_MEDIA_VISUAL_USER_SELECTED. For example, {IMAGES, VIDEO} with only that
            // selection permission returns true.
            if (readMedia) {
                names = list.names;
                i = 0;
                len = names.length;
                boolean readMediaVideo = false;
                while (i < len) {
                    String permission = names[i];
                    if (android.Manifest.permission.READ_MEDIA_VIDEO.equals(permission)) {
                        readMediaVideo = true;
                        break;
                    }
                    i++;
                }
                if (readMediaVideo && helper.checkPermission(
                        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 1) {
                    return true;
                }
            }
        }

        // Otherwise, and for any group lacking either media permission, the group passes only if
        // checkAllPermissions over all its names returns 1.
        return helper.checkAllPermissions(list.names) == 1;
    }

    public final void updateDoneButton() {
        // Starts true, and only an enabled group that fails the check clears it. A list of
        // disabled groups alone therefore shows the done label.
        allGranted = true;

        for (Object item : items) {
            NameList list = (NameList) item;
            PermissionHelper helper = PermissionHelper.create(getContext());
            if (list.enabled && !isPermissionGranted(helper, list)) {
                allGranted = false;
            }
        }
        // The listener is set again on each refresh. onClick then dismisses if allGranted and
        // re-requests otherwise.
        doneButton.setOnClickListener(this);
        if (allGranted) {
            doneButton.setText(R.string.done);
        } else {
            doneButton.setText(R.string.start);
        }
    }

    @Override
    public final void show() {
        Activity activity = this.activity;

        // ✅ Activity 已销毁或不可用时，直接不弹窗
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // On the first show, super.show runs onCreate, so the views and itemViews exist before
        // registering and requesting below.
        super.show();
        // EventBus rejects a second register of the same subscriber, so show must not run again
        // without a dismiss in between.
        EventBus.getDefault().register(this);
        requestPermissions();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Runs on every dismiss, including those from checkAndDismiss and onClick, so no event
        // reaches a closed dialog.
        EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only type 1 triggers a recheck. Null and all other event types are ignored.
        if (event != null && event.type == 1) {
            checkAndDismiss();
        }
    }

    public final void checkAndDismiss() {
        boolean isAllGranted = true;

        // Same rule as updateDoneButton, applied over itemViews keys: disabled groups are skipped,
        // and one enabled group that is not granted keeps the dialog open.
        Iterator it = itemViews.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            NameList key = (NameList) entry.getKey();
            if (key.enabled) {
                PermissionHelper helper = PermissionHelper.create(getContext());
                if (!isPermissionGranted(helper, key)) {
                    isAllGranted = false;
                }
            }
        }

        if (isAllGranted == true) {
            dismiss();
        } else {
            updateDoneButton();
        }
    }

    /**
     * Flattens every group's names into one array, disabled groups included, and requests them in
     * a single call handled by PermissionCallback. For example, groups {A, B} and {C} yield [A, B,
     * C], and duplicates are kept.
     */
    public final void requestPermissions() {
        PermissionActivity activity = this.activity;
        ArrayList item = this.items;
        PermissionListDialog handler = this;
        ArrayList permissions = new ArrayList();
        int index = 0;
        int valueIndex = 0;

        for (item.size(); index < item.size(); ++index) {
            NameList entry = (NameList) item.get(index);
            String[] names = entry.names;
            for (String key : names) {
                permissions.add(key);
                ++valueIndex;
            }
        }

        // valueIndex equals the total number of names, so toArray fills this array exactly instead
        // of allocating another.
        String[] permissionArray = new String[valueIndex];
        permissionArray = (String[]) permissions.toArray(permissionArray);
        PermissionHelper helper = PermissionHelper.create(activity);
        helper.permissions = permissionArray;
        PermissionCallback callback = new PermissionCallback(handler, item, activity);
        helper.callback = callback;
        helper.requestPermissions();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.permission_list_dialog);
        subtitleView = this.findViewById(R.id.tv_title_sub);
        permissionListLayout = this.findViewById(R.id.layout_permission_list);
        doneButton = this.findViewById(R.id.tv_done_btn);
        iconView = this.findViewById(R.id.iv_permission_icon);
        this.getContext().getResources().getConfiguration().getLayoutDirection();
        this.itemViews = new HashMap();

        for (Object item : items) {
            NameList list = (NameList) item;
            View view = getLayoutInflater().inflate(R.layout.permission_list_item, null);
            this.itemViews.put(list, view);
        }
        updateDoneButton();
        // All four views start INVISIBLE, which keeps their layout space while hiding them.
        this.subtitleView.setVisibility(View.INVISIBLE);
        this.permissionListLayout.setVisibility(View.INVISIBLE);
        this.iconView.setVisibility(View.INVISIBLE);
        this.doneButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onClick(View v) {
        // A row's tag must be its NameList. Tapping a row requests only that group, through
        // ItemPermissionCallback.
        if (v.getId() == R.id.permission_item_view) {
            NameList list = (NameList) v.getTag();
            PermissionActivity activity = this.activity;
            PermissionListDialog wrapper = this;
            String[] requested = list.names;
            PermissionHelper helper = PermissionHelper.create(activity);
            helper.permissions = list.names;
            ItemPermissionCallback callback = new ItemPermissionCallback(wrapper, list, activity);
            helper.callback = callback;
            helper.requestPermissions();
            String firstPermission = list.names[0];
        } else if (allGranted == true) {
            this.dismiss();
        } else {
            requestPermissions();
        }
    }
}
