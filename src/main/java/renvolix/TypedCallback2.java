package renvolix;

/**
 * Combines Kotlin's KDeclarationContainer and KClassifier without adding any members.
 */
public interface TypedCallback2<T> extends kotlin.reflect.KDeclarationContainer, kotlin.reflect.KClassifier {
}
