package renvolix;

/** Node in a tree of {@link AnimationController2} items. */
public interface TreeItem
{
    boolean containsNode( AnimationController2 node );


    boolean removeNode( AnimationController2 node );


    void addNode( AnimationController2 node );


    void insertNode( AnimationController2 node );


    TreeItem getRoot();


    boolean isLeaf();


    boolean isAncestorOf( AnimationController2 node );
}
