// AppUtils3's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's AppUtils3.kt, with the lines that enclose them; the fields and constructors that
// they read are AppUtils3's, which keeps its other roles. Left out of the build.
package renvolix

private val selfClass: Class<*> = object {}.javaClass.enclosingClass
fun wrapEnums(values: Array<Enum<*>>): EnumSetWrapper {
    return EnumSetWrapper(values)
}

