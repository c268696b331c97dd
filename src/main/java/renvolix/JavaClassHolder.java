/*
 * Kotlin declaration container that can also return the Java Class it stands for.
 */
package renvolix;

public interface JavaClassHolder extends kotlin.reflect.KDeclarationContainer {
    Class<?> getJavaClass();
}
