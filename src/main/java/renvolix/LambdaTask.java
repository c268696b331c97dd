package renvolix;

import kotlin.jvm.functions.Function1;

/** The album preview's item-state listener (AlbumDetailDialog.stateListener): it is given the centred item. */
public abstract class LambdaTask implements Function1<Object, Object> {
}
