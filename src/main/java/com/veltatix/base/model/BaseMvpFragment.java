package com.veltatix.base.model;

import android.os.Bundle;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * An editor panel driven by a presenter of type P, made when the panel is created and attached to
 * it, told when it pauses and stops, and detached when the panel is destroyed.
 */
public abstract class BaseMvpFragment<P extends IPresenter> extends BaseFragment implements BaseView {
    public P presenter;

    /**
     * Makes the panel's presenter: by default a new instance of the class given as P.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = (P) createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
