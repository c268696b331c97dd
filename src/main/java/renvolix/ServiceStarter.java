package renvolix;

/**
 * The step after AdInstaller.execute's background check: when installIfNeeded (the task's result)
 * says the package needs installing, the installer's onTask runs with it. Kind 0 is the only one
 * its caller makes.
 */
public final class ServiceStarter implements TaskContinuation {
    public final AdInstaller installer;
    public final ApkInfo apkInfo;

    public ServiceStarter(int kind, AdInstaller installer, ApkInfo apkInfo) {
        this.installer = installer;
        this.apkInfo = apkInfo;
    }

    @Override
    public Object onContinue(StoryTask2 task) {
        if (Boolean.TRUE.equals(task.getResult())) {
            installer.onTask(apkInfo);
        }
        return null;
    }
}
