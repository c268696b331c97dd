package com.veltatix.third.adpater.listener;

/**
 * <p>整条item点击监听器</p>
 */
public abstract class OnItemClickListener extends SimpleClickListener {
}
