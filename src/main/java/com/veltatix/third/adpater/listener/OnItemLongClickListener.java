package com.veltatix.third.adpater.listener;

/**
 * <p>整条item长按监听器</p>
 */
public abstract class OnItemLongClickListener extends SimpleClickListener {
}
