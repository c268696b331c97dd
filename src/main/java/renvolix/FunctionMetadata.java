/*
 * Declares flag queries for a callable: whether it is external, infix, inline, operator or
 * suspend.
 */
package renvolix;

public interface FunctionMetadata<R> extends CallableDescriptor<R>, Marker3<R> {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
