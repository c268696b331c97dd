package renvolix;

import android.database.Observable;
import android.os.Looper;

import com.veltatix.base.utils.ThreadUtils;

public class ObserverGroup extends Observable<ObserverAdapter> {


    public void notifyStart() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onStart();
            }
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (int i = mObservers.size() - 1; i >= 0; i--) {
                        mObservers.get(i).onStart();
                    }
                }
            });
        }
    }


    public void addObserver(ObserverAdapter observer) {
        if (!mObservers.contains(observer)) {
            super.registerObserver(observer);
        }
    }

    public void notifyEnd() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onEnd();
            }
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (int i = mObservers.size() - 1; i >= 0; i--) {
                        mObservers.get(i).onEnd();
                    }
                }
            });
        }
    }

    public void removeObserver(ObserverAdapter observer) {
        if (mObservers.contains(observer)) {
            super.unregisterObserver(observer);
        }
    }

    @Override
    public void registerObserver(ObserverAdapter observer) {
        addObserver(observer);
    }

    @Override
    public void unregisterObserver(ObserverAdapter observer) {
        removeObserver(observer);
    }
}
