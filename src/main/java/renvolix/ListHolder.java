package renvolix;

import java.util.ArrayList;

/** The cross-process storage providers that the hub's start registers (DownloadQuery.lock); guarded by itself. */
public final class ListHolder {
    public static final ArrayList items = new ArrayList();
}
