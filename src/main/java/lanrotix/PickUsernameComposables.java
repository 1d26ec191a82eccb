/*
 * Creates one composable lambda wrapper during static initialization from
 * PickUsernameLambda1.INSTANCE, with a fixed key and tracked false, and hands it out through
 * getLambda1.
 */
package lanrotix;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PickUsernameComposables {
    public static final PickUsernameComposables INSTANCE = new PickUsernameComposables();

    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1758165484, false, PickUsernameLambda1.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }
}
