/*
 * Kotlin function reference to UUID.randomUUID that takes no arguments. RANDOM_UUID is the shared
 * instance, and each invoke returns a fresh random UUID. The constructor arguments only describe
 * the reference for Kotlin's reflection support.
 */
package renvolix;

import java.util.UUID;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RandomUuidFunction extends FunctionReferenceImpl implements ZeroArgFunction {
    public static final RandomUuidFunction RANDOM_UUID = new RandomUuidFunction(0, UUID.class, "randomUUID", "randomUUID()Ljava/util/UUID;", 0);

    public RandomUuidFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // renvolix.ZeroArgFunction
    public final Object invoke() {
        return UUID.randomUUID();
    }
}
