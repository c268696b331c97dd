// InitTask's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's InitTask.java, with the lines that enclose them; the fields and constructors that
// they read are InitTask's, which keeps its other roles. Left out of the build.
package renvolix;

public final class InitTaskLeftOut implements TaskContinuation {
    /**
     * owner is ignored; this constructor always selects the default branch.
     */
    public InitTaskLeftOut(TaskOwner owner) {
        this.mode = 2;
    }

}
