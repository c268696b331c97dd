package com.selnovel.mobileads.common.glide;

import com.bumptech.glide.module.AppGlideModule;

/**
* Glide's {@link AppGlideModule} implementation.
* 
* @see AppGlideModule
*/
public class MyAppGlideModule extends AppGlideModule { }
