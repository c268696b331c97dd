package com.veltatix.base.model;

/**
 * A view of the editor that a Presenter drives.
 */
public interface BaseView {
}
