package renvolix

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Kotlin's property reference of a $$delegatedProperties list (kotlin.jvm.internal.PropertyReference1Impl),
 * under the app's property names FragmentField and ConfigArray.
 */
public open class PropertyReference(c: Class<*>, name: String, signature: String) :
    PropertyReference1Impl(c, name, signature, 0), ConfigArray
