package renvolix;

import com.garrilia.story.BaseApplication;

/**
 * A continuation chosen by kind. Kind 0 is the step after AdInstaller.execute's background check:
 * when installIfNeeded (the task's result) says the package needs installing, the installer's
 * onTask runs with it. Kind 2 is the update records' check at start (BaseApplication makes it once
 * the AppContainer holds the application): each stored record's signature is checked again, as the
 * container's broadcast does.
 */
public final class ServiceStarter implements TaskContinuation {
    public final int kind;
    public final AdInstaller installer;
    public final ApkInfo apkInfo;
    public final AppContainer container;

    public ServiceStarter(int kind, AdInstaller installer, ApkInfo apkInfo) {
        this.kind = kind;
        this.installer = installer;
        this.apkInfo = apkInfo;
        this.container = null;
    }

    public ServiceStarter(int kind, AppContainer container, BaseApplication application) {
        this.kind = kind;
        this.installer = null;
        this.apkInfo = null;
        this.container = container;
    }

    @Override
    public Object onContinue(StoryTask2 task) {
        if (kind == 2) {
            AppContainer.refreshSignatures(container);
            return null;
        }
        if (Boolean.TRUE.equals(task.getResult())) {
            installer.onTask(apkInfo);
        }
        return null;
    }
}
