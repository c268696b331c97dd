/*
 * Base fragment that fixes a setup order, which subclasses adjust by overriding empty hooks.
 * onCreate passes any non-null arguments to parseArguments, and onCreateView inflates the layout
 * named by getLayoutId. onViewCreated may register a result launcher, then runs restoreState,
 * initView, initData and onViewReady in that order. onCreate and onCreateView are final, so
 * subclasses reach them only through these hooks.
 */
package com.garrilia.story.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.components.ImmersionFragment;


public abstract class BaseFragment extends ImmersionFragment {

    public View rootView;

    public ActivityResultLauncher resultLauncher;


    /**
     * -1 means no layout: onCreateView then inflates nothing and returns whatever rootView already
     * holds, which is null unless a subclass set it.
     */
    public int getLayoutId() {
        return -1;
    }


    @Override
    public void initImmersionBar() {
    }

    public void parseArguments(Bundle bundle) {

    }

    public void restoreState(Bundle bundle) {

    }

    public void initView() {

    }

    public void initData() {

    }

    public void onLaunchResult(ActivityResult result) {
    }

    /**
     * The check compares the exact runtime class name, so a subclass of that class does not match.
     */
    public boolean isMineFragment() {
        // MineFragment (Kotlin) is not in the build yet: its name stands for the type.
        return "com.garrilia.story.fragment.MineFragment".equals(getClass().getName());
    }


    /**
     * <h3>界面控件初始化完成后调用</h3>
     */
    public void onViewReady() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with result code 2000 closes the host activity; every other
        // result just passes to super.
        if (requestCode == 1000 && resultCode == 2000) {
            Activity activity = getActivity();
            if (null != activity) {
                activity.finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            parseArguments(bundle);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId != -1) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(layoutId, container, false);
        }
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isMineFragment()) {
            // In this class only MineFragment registers a launcher, and results go through
            // onLaunchResult.
            resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onLaunchResult);
        }
        // savedInstanceState is null on first creation, so restoreState must accept null.
        restoreState(savedInstanceState);
        initView();
        initData();
        onViewReady();
    }
}
