package com.veltatix.third.adpater.listener;

/**
 * 子视图长按监听器
 */
public abstract class OnItemChildLongClickListener extends SimpleClickListener{
}
