package com.garrilia.story.fragment;

import com.garrilia.story.permission.PermissionChecker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelFactory extends Lambda implements Function0 {

    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    ViewModelFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return create();
    }

    public final PermissionChecker create() {
        return new PermissionChecker();
    }

}
