package renvolix;

public class WalkerProvider {
    private final ViewTreeWalker childWalker = new ChildViewWalker();
    private final ViewTreeWalker rootWalker = new RootViewWalker(this.childWalker);

    public ViewTreeWalker getRootWalker() {
        return this.rootWalker;
    }

    public ViewTreeWalker getChildWalker() {
        return this.childWalker;
    }
}
