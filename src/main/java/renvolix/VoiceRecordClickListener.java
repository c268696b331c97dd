/*
 * Handles long clicks in one of two modes, chosen by the constructor through kind. For a
 * RecordView it selects the record button and shows the recording hint. If a listener is set and
 * RECORD_AUDIO is already granted, it calls the activity's DraftEditHook. Otherwise it builds
 * microphone permission state in a new H5InterstitialAd. That helper sorts the group's
 * manifest-declared permissions into granted and missing. It either runs the hook or starts
 * UtilsTransActivity to ask for the missing ones. The view-holder mode first checks that the
 * holder has a valid adapter position. Both paths return false.
 */
package renvolix;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veltatix.base.utils.UtilsTransActivity;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.garrilia.story.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 长按监听：适配器条目或录音按钮
 */
public final class VoiceRecordClickListener implements View.OnLongClickListener {
    /**
     * 1 means target is a RecordView, 0 means it is a BaseViewHolder. The switch sends every value
     * other than 0 to the RecordView branch.
     */
    public final int kind;

    /**
     * Holds the RecordView or the view holder. The adapter argument is not stored.
     */
    public final Object target;
    public VoiceRecordClickListener(RecordView view) {
        this.kind = 1;
        this.target = view;
    }
    public VoiceRecordClickListener(BaseProviderMultiAdapter adapter, BaseViewHolder viewHolder) {
        this.kind = 0;
        this.target = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        int kind = this.kind;
        // Fixed to MICROPHONE, so the group switch below always picks PermissionUtils.MICROPHONE
        // and its other cases are not reached from here.
        String permissionGroup = "MICROPHONE";
        Object source = this.target;
        switch (kind) {
            default:
                RecordView recordView = (RecordView) source;
                recordView.recordButton.setSelected(true);
                recordView.hintView.setText(recordView.getResources().getString(R.string.voice_recording));
                AbstractTask task = recordView.listener;
                if (task != null) {
                    // The listener must be a RecordingStopCallback. Any other AbstractTask subtype
                    // throws ClassCastException here.
                    RecordingStopCallback recordingStopCallback = (RecordingStopCallback) task;
                    // When the permission is already held, the hook runs at once and no permission
                    // state is built.
                    if (H5InterstitialAd.hasPermissions("android.permission.RECORD_AUDIO")) {
                        DraftEditActivity draftEditActivity = recordingStopCallback.activity;
                        DraftEditHook draftEditHook = draftEditActivity.J;
                        if (draftEditHook != null) {
                            draftEditHook.a(draftEditActivity);
                        }
                    } else {
                        final H5InterstitialAd permissionUtils = new H5InterstitialAd();
                        // The helper is published in the static instance field. Its entries wrap
                        // the callback, which is read back through target when all permissions are
                        // granted.
                        H5InterstitialAd.instance = permissionUtils;
                        permissionUtils.entries = new StoryWrapper(recordingStopCallback, 9);
                        permissionUtils.keys = new LinkedHashSet();
                        permissionUtils.dirtyKeys = new ArrayList();
                        permissionUtils.keyFlags = new ArrayList();
                        permissionUtils.store = new ArrayList();
                        permissionUtils.autoMetadata = new ArrayList();
                        String packageName = AppUtils3.getApplication().getPackageName();
                        PackageManager packageManager = AppUtils3.getApplication().getPackageManager();
                        List<String> manifestPermissions = Collections.emptyList();
                        try {
                            // 4096 is PackageManager.GET_PERMISSIONS, which fills
                            // requestedPermissions. The array is null when the manifest declares
                            // none, and then the list stays empty.
                            String[] requestedPermissions = packageManager.getPackageInfo(packageName, 4096).requestedPermissions;
                            if (requestedPermissions != null) {
                                manifestPermissions = Arrays.asList(requestedPermissions);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            // If the package lookup fails, the manifest list stays empty and no
                            // permission counts as declared.
                            e.printStackTrace();
                        }
                        String[] groupPermissions;
                        if (permissionGroup == null) {
                            groupPermissions = new String[0];
                        } else {
                            switch (permissionGroup) {
                                case "CALENDAR":
                                    groupPermissions = PermissionUtils.CALENDAR;
                                    break;
                                case "CAMERA":
                                    groupPermissions = PermissionUtils.CAMERA;
                                    break;
                                case "CONTACTS":
                                    groupPermissions = PermissionUtils.CONTACTS;
                                    break;
                                case "LOCATION":
                                    groupPermissions = PermissionUtils.LOCATION;
                                    break;
                                case "MICROPHONE":
                                    groupPermissions = PermissionUtils.MICROPHONE;
                                    break;
                                case "PHONE":
                                    if (Build.VERSION.SDK_INT < 26) {
                                        groupPermissions = PermissionUtils.PHONE_BELOW_O;
                                        break;
                                    } else {
                                        groupPermissions = PermissionUtils.PHONE;
                                        break;
                                    }
                                case "SENSORS":
                                    groupPermissions = PermissionUtils.SENSORS;
                                    break;
                                case "SMS":
                                    groupPermissions = PermissionUtils.SMS;
                                    break;
                                case "STORAGE":
                                    groupPermissions = PermissionUtils.STORAGE;
                                    break;
                                default:
                                    groupPermissions = new String[]{permissionGroup};
                                    break;
                            }
                        }
                        boolean declared = false;
                        // keys collects the group permissions the manifest declares, in group
                        // order, without duplicates.
                        for (String perm : groupPermissions) {
                            if (manifestPermissions.contains(perm)) {
                                ((LinkedHashSet) permissionUtils.keys).add(perm);
                                declared = true;
                            }
                        }
                        // When the manifest declares none of the group, the group name goes into
                        // store and an error is logged.
                        if (!declared) {
                            ((ArrayList) permissionUtils.store).add(permissionGroup);
                            Log.e("PermissionUtils", "U should add the permission of " + permissionGroup + " in manifest.");
                        }
                        // A result of 0 is PERMISSION_GRANTED. Granted permissions go to keyFlags,
                        // and the rest to dirtyKeys.
                        for (String perm : (LinkedHashSet<String>) permissionUtils.keys) {
                            if (ContextCompat.checkSelfPermission(AppUtils3.getApplication(), perm) == 0) {
                                ((ArrayList) permissionUtils.keyFlags).add(perm);
                            } else {
                                ((ArrayList) permissionUtils.dirtyKeys).add(perm);
                            }
                        }
                        // With nothing missing, no UI is shown. The hook runs only if store is
                        // empty, meaning the manifest declared the group. entries is then cleared.
                        if (((ArrayList) permissionUtils.dirtyKeys).isEmpty()) {
                            if (((StoryWrapper) permissionUtils.entries) != null) {
                                if (((ArrayList) permissionUtils.store).isEmpty()) {
                                    DraftEditActivity draftEditActivity2 = ((RecordingStopCallback) ((StoryWrapper) permissionUtils.entries).target).activity;
                                    DraftEditHook draftEditHook2 = draftEditActivity2.J;
                                    if (draftEditHook2 != null) {
                                        draftEditHook2.a(draftEditActivity2);
                                    }
                                } else {
                                    ((StoryWrapper) permissionUtils.entries).getClass();
                                }
                                permissionUtils.entries = null;
                            }
                        } else {
                            HashMap map = UtilsTransActivity.b;
                            Intent intent = new Intent(AppUtils3.getApplication(), UtilsTransActivity.class);
                            intent.putExtra("extra_delegate", Selection.INSTANCE);
                            intent.putExtra("TYPE", 1);
                            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is required
                            // because the activity is started from the application context, not
                            // from an Activity.
                            intent.addFlags(268435456);
                            AppUtils3.getApplication().startActivity(intent);
                        }
                    }
                }
                break;
            case 0:
                BaseViewHolder baseViewHolder = (BaseViewHolder) source;
                // -1 is RecyclerView.NO_POSITION, so a holder without an adapter position does
                // nothing.
                if (baseViewHolder.getAdapterPosition() != -1) {
                    baseViewHolder.getItemViewType();
                    BaseProviderMultiAdapter.q();
                    throw null;
                }
                break;
        }
        // Returning false leaves the long click unconsumed in both modes.
        return false;
    }
}
