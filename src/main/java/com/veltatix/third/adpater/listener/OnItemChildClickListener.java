package com.veltatix.third.adpater.listener;

/**
 *
 * <p>子视图点击监听器</p>
 */
public abstract class OnItemChildClickListener extends SimpleClickListener{
}
