package renvolix;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;

public final class InstallationTask implements Runnable {

    public final int taskType;
    public final InstallationClient owner;

    public InstallationTask(InstallationClient ic, int taskType) {
        this.taskType = taskType;
        this.owner = ic;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                owner.dispatch();
                break;
            case 1:
                owner.dispatch();
                break;
            default:
                InstallationClient ic = owner;
                InstallationData installation;
                synchronized (InstallationClient.LOCK) {
                    ic.source.prepare();
                    TaskDispatcher fll = TaskDispatcher.acquireFileLock(ic.source.context);
                    try {
                        installation = ic.repository.fetchInstallation();
                    } finally {
                        if (fll != null) {
                            fll.releaseFileLock();
                        }
                    }
                }
                InstallationData updated;
                try {
                    int status = installation.registrationStatus;
                    if (status == 5 || status == 3) {
                        updated = ic.refreshAuthToken(installation);
                    } else {
                        if (!ic.validator.isValid(installation)) {
                            return;
                        }
                        updated = ic.registerInstallation(installation);
                    }
                } catch (StoryException3 ie) {
                    ic.handleException(ie);
                    return;
                }
                synchronized (InstallationClient.LOCK) {
                    ic.source.prepare();
                    TaskDispatcher fll = TaskDispatcher.acquireFileLock(ic.source.context);
                    try {
                        ic.repository.saveInstallation(updated);
                    } finally {
                        if (fll != null) {
                            fll.releaseFileLock();
                        }
                    }
                }
                synchronized (ic) {
                    if (ic.listeners.size() != 0 && !TextUtils.equals(installation.fid, updated.fid)) {
                        // Any registered listener ends in an exception here.
                        Iterator it = ic.listeners.iterator();
                        if (it.hasNext()) {
                            Object listener = it.next();
                            if (listener == null) {
                                throw null;
                            }
                            throw new ClassCastException();
                        }
                    }
                }
                if (updated.registrationStatus == 4) {
                    String fid = updated.fid;
                    synchronized (ic) {
                        ic.fid = fid;
                    }
                }
                int status = updated.registrationStatus;
                if (status == 5) {
                    ic.handleException(new StoryException3());
                } else if (status == 2 || status == 1) {
                    ic.handleException(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                } else {
                    ic.handleSuccess(updated);
                }
                break;
        }
    }
}
