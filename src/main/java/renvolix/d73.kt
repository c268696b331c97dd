package renvolix

import kotlin.jvm.internal.CallableReference

/**
 * Reference to the dataStore property on Context, identified by its JVM getter signature and bound
 * to no receiver.
 */
internal class DataStorePropertyRef : PropertyRefBase {
    constructor(ownerClass: Class<*>) : super(
        CallableReference.NO_RECEIVER,
        ownerClass,
        "dataStore",
        "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;",
        0
    )
}
