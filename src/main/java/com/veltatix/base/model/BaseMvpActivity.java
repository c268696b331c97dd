package com.veltatix.base.model;

import android.os.Bundle;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * An editor screen driven by a presenter of type P. The presenter is made before the screen's
 * views, attached to the screen, told when it pauses and stops, and detached when it is destroyed.
 */
public abstract class BaseMvpActivity<P extends IPresenter> extends BaseActivity implements BaseView {
    public P presenter;

    /**
     * Makes the screen's presenter: by default a new instance of the class given as P.
     */
    protected IPresenter createPresenter() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            try {
                return (IPresenter) ((Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0])
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = (P) createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
        checkPermissionsAndInit();
    }

    /** Asks for what the screen needs once its views are bound, and sets up its content: by default nothing. */
    protected void checkPermissionsAndInit() {
    }

    /** Runs the task off the main thread. */
    protected void runTask(Runnable task) {
        com.veltatix.base.utils.ThreadUtils.getIoPool().execute(task);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
