package renvolix;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePresenter2<V> implements Releasable3<V> {
    V view;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Analytics event) {
    }

    public void onItemChanged(int position, boolean selected) {
    }

    public void attachView(V view) {
        this.view = view;
        EventBus.getDefault().register(this);
    }

    public void detachView() {
        this.view = null;
        EventBus.getDefault().unregister(this);
    }

    public V getView() {
        return this.view;
    }

    @Override
    public void release() {
    }
}
