/*
 * Keeps one dialog fragment from being added to its FragmentManager more than once by editing the
 * manager's private state through reflection. changeManager stores a manager and a target fragment
 * in shared fields. When checkReflectAccess finds the expected members, changeManager also puts
 * execCommitHook in place of the manager's mExecCommit runnable. The hook and the onStart,
 * onResume, onPause and onDestroy callbacks each call removeDuplicateAdds, which trims repeated
 * add operations from the pending action queue and repeated entries from the fragment store's
 * added list. The trimming does nothing until changeManager has stored a non-null manager and
 * target, and each reflection failure is caught and printed rather than thrown.
 */
package com.garrilia.story.widget.dialog;

import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import renvolix.DebugLog;
import renvolix.StringUtils;
import kotlin.Unit;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class BaseDialogFragment extends DialogFragment {

    private static final String TAG = "base_dialog";

    /**
     * Manager read by the lifecycle callbacks and by execCommitHook; it stays null until
     * changeManager is called with a non-null manager, and nothing here sets it back to null.
     */
    public FragmentManager fragmentManager;

    /**
     * Fragment whose repeated adds are trimmed; it need not be this instance, and execCommitHook
     * falls back to this instance when it is null.
     */
    public BaseDialogFragment dialogFragment;


    /**
     * A null manager returns at once and leaves both fields as they were. Both fields are stored
     * before the reflection step, so the lifecycle trimming still works when the hook can't be
     * installed.
     */
    public final synchronized void changeManager(FragmentManager fm, BaseDialogFragment dialogFragment) {
        if (fm == null) {
            return;
        }
        fragmentManager = fm;
        this.dialogFragment = dialogFragment;
        try {
            // Fields are looked up on the superclass of the manager's runtime class, so the hook
            // is installed only if that class declares mExecCommit, mPendingActions and
            // execPendingActions(boolean).
            if (checkReflectAccess(fm)) {
                Class<?> managerClass = fm.getClass().getSuperclass();
                Field execCommitFiled = managerClass.getDeclaredField("mExecCommit");
                if (DebugLog.enabled) {
                    Log.d(TAG,"changeManager--execCommitFiled:" + execCommitFiled);
                }
                execCommitFiled.setAccessible(true);
                // From here, whatever the manager does with its mExecCommit runnable runs
                // execCommitHook instead, which trims duplicates and then calls
                // execPendingActions(true) itself.
                execCommitFiled.set(fm, execCommitHook);
            } else {
                if (DebugLog.enabled) {
                    Log.d(TAG,"不允许反射");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (DebugLog.enabled) {
                e.printStackTrace();
                Log.d(TAG,"changeManager--execCommitFiled error:" + Unit.INSTANCE);
            }
        }
    }

    @Override
    public void onPause() {
        if (DebugLog.enabled) {
            Log.d(TAG, "----onPause----");
        }
        // Trimming runs before the superclass call, as in onResume, onDestroy and onStart.
        removeDuplicateAdds(fragmentManager, dialogFragment);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (DebugLog.enabled) {
            Log.d(TAG, "----onResume----");
        }
        BaseDialogFragment.removeDuplicateAdds(fragmentManager, dialogFragment);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (DebugLog.enabled) {
            Log.d(TAG, "----onDestroy----");
        }
        BaseDialogFragment.removeDuplicateAdds(fragmentManager, dialogFragment);
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        // Taken when there is no activity or the activity is finishing or destroyed.
        if (getActivity() == null || (getActivity() != null && (getActivity().isFinishing() || getActivity().isDestroyed()))) {
            try {
                // Clears the private mDialog field two classes above the runtime class, so the
                // superclass onStart sees no dialog; for a direct subclass such as CommonDialog
                // that class is DialogFragment.
                Class<?> metrialDialog = getClass().getSuperclass().getSuperclass();
                Field metrialDialogField = metrialDialog.getDeclaredField("mDialog");
                metrialDialogField.setAccessible(true);
                metrialDialogField.set(this, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        BaseDialogFragment.removeDuplicateAdds(fragmentManager, dialogFragment);
        if (DebugLog.enabled) {
            Log.d(TAG, "----onStart----");
        }
        super.onStart();
    }

    // Via reflection, drops repeated add operations of the fragment from the pending actions and the fragment store
    public static void removeDuplicateAdds(FragmentManager fm, Fragment dialogFragment) {
        // A null for either argument makes the call a no-op.
        if (fm == null || dialogFragment == null) {
            return;
        }
        try {
            // First pass, over the pending action queue; like changeManager, it reads private
            // fields from the superclass of the manager's runtime class.
            Class<?> managerClass = fm.getClass().getSuperclass();
            if (DebugLog.enabled) {
                Log.d(TAG, "checkAndRemoveAlreadyAdd 当前fragment:" + dialogFragment);
                Log.d(TAG, "checkAndRemoveAlreadyAdd managerClass:" + managerClass);
            }
            Field backStackRecordFiled = managerClass.getDeclaredField("mPendingActions");
            backStackRecordFiled.setAccessible(true);
            Object backStackRecordObj = backStackRecordFiled.get(fm);
            // Anything other than an ArrayList is treated as an empty queue, so the count stays 0
            // and nothing is removed.
            ArrayList<?> backStackRecords = backStackRecordObj instanceof ArrayList<?> ? (ArrayList<?>) backStackRecordObj : null;
            if (DebugLog.enabled) {
                Log.d(TAG, String.valueOf(backStackRecords == null ? null : backStackRecords.size()) + "个BackStackRecord, backStackRecords:" + backStackRecords);
            }
            int findAddFgCount = 0;
            Object firstAddRecord = null;
            ArrayList<Object> duplicateRecords = new ArrayList<>();
            if (backStackRecords != null) {
                for (Object backStackRecord : backStackRecords) {
                    if (DebugLog.enabled) {
                        Log.d(TAG, "checkAndRemoveAlreadyAdd forEach backStackRecord:" + backStackRecord);
                    }
                    // mOps is read from the superclass of each queued action; an action without it
                    // throws, which ends this pass in the catch below before anything is removed.
                    Class<?> fragmentTransactionClass = backStackRecord.getClass().getSuperclass();
                    Field opsFiled = fragmentTransactionClass.getDeclaredField("mOps");
                    opsFiled.setAccessible(true);
                    if (DebugLog.enabled) {
                        Log.d(TAG, "fragmentTransactionClass:" + fragmentTransactionClass);
                        Log.d(TAG, "opsFiled:" + opsFiled);
                    }
                    Object arrayOpObj = opsFiled.get(backStackRecord);
                    ArrayList<?> arrayList = arrayOpObj instanceof ArrayList<?> ? (ArrayList<?>) arrayOpObj : null;
                    if (DebugLog.enabled) {
                        Log.d(TAG, "arrayOpObj:" + arrayList);
                    }
                    if (arrayList != null) {
                        for (Object op : arrayList) {
                            Class<?> opClass = op.getClass();
                            Field cmdFiled = opClass.getDeclaredField("mCmd");
                            cmdFiled.setAccessible(true);
                            Object cmdverlue = cmdFiled.get(op);
                            if (DebugLog.enabled) {
                                Log.d(TAG, "cmdFiled:" + cmdFiled);
                                Log.d(TAG, "操作值-->cmdValue:" + cmdverlue + ",(参考：OP_ADD=1,OP_REMOVE=3)");
                            }
                            Field fragmentFiled = opClass.getDeclaredField("mFragment");
                            fragmentFiled.setAccessible(true);
                            Object fragmentVaule = fragmentFiled.get(op);
                            if (DebugLog.enabled) {
                                Log.d(TAG, "fragmentFiled:" + fragmentFiled);
                                Log.d(TAG, "操作的fg-->fragmentValue:" + fragmentVaule);
                            }
                            // An op matches when its command is 1, the add command per the log
                            // above, and its fragment equals the target; Intrinsics.areEqual is a
                            // null-safe equals. The first record with a match is kept, and each
                            // later match in another record adds that record to duplicateRecords,
                            // possibly more than once.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(cmdverlue, 1) && kotlin.jvm.internal.Intrinsics.areEqual(fragmentVaule, dialogFragment)) {
                                findAddFgCount++;
                                if (firstAddRecord == null) {
                                    firstAddRecord = backStackRecord;
                                } else if (firstAddRecord != backStackRecord) {
                                    duplicateRecords.add(backStackRecord);
                                }
                            }
                        }
                    }
                }
            }
            if (DebugLog.enabled) {
                Log.d(TAG, "checkAndRemoveAlreadyAdd findAddFgCount:" + findAddFgCount);
            }
            // A single add is left alone. The first record that adds this fragment is kept and
            // every later record adding it is removed after the scan.
            if (findAddFgCount >= 2) {
                // The count is of ops, not records: one record holding two add ops counts 2 but
                // leaves duplicateRecords empty, so nothing is removed. Records A, B and C each
                // adding the fragment once count 3 and remove B and C, leaving A.
                if (backStackRecords != null) {
                    backStackRecords.removeAll(duplicateRecords);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Second pass, over the fragment store's added list; it has its own try, so it runs even
        // when the first pass failed.
        try {
            Class<?> managerClass = fm.getClass().getSuperclass();
            if (DebugLog.enabled) {
                Log.d(TAG, "WithFgStore managerClass:" + managerClass);
            }
            Field fragmentStoreField = managerClass.getDeclaredField("mFragmentStore");
            if (DebugLog.enabled) {
                Log.d(TAG, "WithFgStore fragmentStoreField:" + fragmentStoreField);
            }
            fragmentStoreField.setAccessible(true);
            Object fragmentStoreObj = fragmentStoreField.get(fm);
            if (DebugLog.enabled) {
                Log.d(TAG, "WithFgStore fragmentStoreObj:" + fragmentStoreObj);
            }

            // A null store throws here, and the catch below prints it.
            Class<?> fragmentStoreClass = fragmentStoreObj.getClass();
            if (DebugLog.enabled) {
                Log.d(TAG, "WithFgStore fragmentStoreClass:" + fragmentStoreClass);
            }
            Field addedFiled = fragmentStoreClass.getDeclaredField("mAdded");
            addedFiled.setAccessible(true);
            if (DebugLog.enabled) {
                Log.d(TAG, "WithFgStore addedFiled:" + addedFiled);
            }

            Object arrayListObj = addedFiled.get(fragmentStoreObj);
            if (DebugLog.enabled) {
                Log.d(TAG, "WithFgStore arrayListObj:" + arrayListObj);
            }

            ArrayList<?> fragmentArray = arrayListObj instanceof ArrayList<?> ? (ArrayList<?>) arrayListObj : null;
            if (DebugLog.enabled) {
                Log.d(TAG, "WithFgStore fragmentArray:" + fragmentArray);
                Log.d(TAG, "WithFgStore 当前fragment:" + dialogFragment);
            }
            int findAddFgCount = 0;
            if (fragmentArray != null) {
                for (Object fg : fragmentArray) {
                    if (DebugLog.enabled) {
                        Log.d(TAG, "WithFgStore 操作的fg:" + fg);
                    }
                    if (kotlin.jvm.internal.Intrinsics.areEqual(fg, dialogFragment)) {
                        findAddFgCount++;
                    }
                }
            }
            if (DebugLog.enabled) {
                Log.d(TAG, "WithFgStore findAddFgCount:" + findAddFgCount);
            }
            // Same trimming rule: a count of 2 removes the later occurrence of this fragment only.
            if (findAddFgCount >= 2) {
                // Removes count minus one entries, each at the last index of the target, so the
                // earliest occurrence survives. Example: [X, D, Y, D, D] with target D counts 3;
                // the loop runs twice, removing index 4 and then index 3, and leaves [X, D, Y].
                for (int i = findAddFgCount - 1; i > 0; i--) {
                    if (fragmentArray != null) {
                        fragmentArray.remove(fragmentArray.lastIndexOf(dialogFragment));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (DebugLog.enabled) {
                e.printStackTrace();
                Log.d(TAG, "error:" + Unit.INSTANCE);
            }
        }
    }

    /**
     * Returns true only when the superclass of the manager's runtime class declares the
     * mExecCommit and mPendingActions fields and an execPendingActions(boolean) method; any failed
     * lookup returns false. It doesn't check mFragmentStore, mOps, mCmd or mFragment, so
     * removeDuplicateAdds can still fail after a true result.
     */
    public static boolean checkReflectAccess(FragmentManager fm) {
        try {
            Class<?> managerClass = fm.getClass().getSuperclass();
            if (DebugLog.enabled) {
                Log.d(TAG, "checkReflect managerClass:" + managerClass);
            }
            managerClass.getDeclaredField("mExecCommit");
            managerClass.getDeclaredField("mPendingActions");
            managerClass.getDeclaredMethod("execPendingActions", boolean.class);
            return true;
        } catch (Exception e) {
            if (DebugLog.enabled) {
                e.printStackTrace();
                Log.d(TAG, "checkReflect error:" + Unit.INSTANCE);
            }
            e.printStackTrace();
        }
        return false;
    }

    /**
     * One hook per instance, built at construction; it reads fragmentManager and dialogFragment
     * each time it runs, not when it is created.
     */
    public final Runnable execCommitHook = new ExecCommitHook(this);

    /** The manager's commit runnable while it is swapped: trims duplicate adds, then runs the pending actions. */
    static final class ExecCommitHook implements Runnable {
        private final BaseDialogFragment dialog;

        ExecCommitHook(BaseDialogFragment dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            boolean debug = DebugLog.enabled;
            if (debug) {
                Log.d(TAG, "-----execPendingActions------");
            }
            // With no manager the hook does nothing, so it doesn't run the pending actions either.
            FragmentManager manager = dialog.fragmentManager;
            if (manager != null) {
                BaseDialogFragment host = dialog.dialogFragment;
                try {
                    // Trims before the queue runs, so the repeated adds are gone when it executes;
                    // uses this dialog when no target fragment was stored.
                    removeDuplicateAdds(manager, host != null ? host : dialog);
                    Class<?> superclass = manager.getClass().getSuperclass();
                    if (debug) {
                        Log.d(TAG, "execPendingActions managerClass:" + superclass);
                    }
                    // FragmentManager keeps execPendingActions non-public, so it is reached by reflection.
                    java.lang.reflect.Method declaredMethod = superclass.getDeclaredMethod("execPendingActions", boolean.class);
                    declaredMethod.setAccessible(true);
                    if (debug) {
                        Log.d(TAG, "method:" + declaredMethod);
                    }
                    // Runs the queued actions with true as the boolean argument; if the lookup or
                    // the call throws, the exception is printed and not rethrown.
                    declaredMethod.invoke(manager, true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (debug) {
                        Log.d(TAG, "execPendingActions error:" + ex);
                    }
                }
            }
        }
    }
}
