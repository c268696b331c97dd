/*
 * Reacts to a change of an observed task index by making that task the current step of the
 * TaskQueue, unless the task is marked sheared.
 */
package com.garrilia.story.helper;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import renvolix.TaskItem;
import renvolix.TaskQueue;

public final class OrderTaskHelper$initHelper$1 extends Observable.OnPropertyChangedCallback {
    public final TaskQueue $helper;

    public OrderTaskHelper$initHelper$1(TaskQueue helper) {
        this.$helper = helper;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int propertyId) {
        if (observable != null) {
            // The cast assumes the observable is an ObservableInt holding a taskList index.
            int index = ((ObservableInt) observable).get();
            TaskQueue this_with = this.$helper;
            if (!((TaskItem) this_with.taskList.get(index)).isSheared) {
                // currentOrder is the 1-based place of the index in order; with order [4, 2, 7]
                // and index 2 it becomes 2, and an index missing from order gives indexOf -1 and
                // so 0.
                this_with.currentOrder = this_with.order.indexOf(index) + 1;
                this_with.showCurrentOrderItem(this_with.currentOrder);
            }
        }
    }
}
