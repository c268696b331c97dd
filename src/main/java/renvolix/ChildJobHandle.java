package renvolix;

public interface ChildJobHandle extends DisposableResource {

    ErrorHandlerOptions getParent();

    boolean childCancelled(Throwable cause);
}
