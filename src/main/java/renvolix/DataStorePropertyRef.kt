/*
 * Reflects a property named dataStore on the owner class, whose getter takes a Context and returns
 * a DataStore.
 */
package renvolix

internal class DataStorePropertyRef : PropertyReference {
    constructor(ownerClass: Class<*>) : super(
        ownerClass,
        "dataStore",
        "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;"
    )
}
