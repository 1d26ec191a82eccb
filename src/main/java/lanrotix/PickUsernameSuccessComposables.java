/*
 * Creates two composable lambda wrappers once, at static initialization, from the
 * PickUsernameSuccessLambda1 and PickUsernameSuccessLambda2 INSTANCEs. Each has its own fixed key
 * and tracked false, and they are returned through getLambda1 and getLambda2.
 */
package lanrotix;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PickUsernameSuccessComposables {
    public static final PickUsernameSuccessComposables INSTANCE = new PickUsernameSuccessComposables();

    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(1711808241, false, PickUsernameSuccessLambda1.INSTANCE);

    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(-825531917, false, PickUsernameSuccessLambda2.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }
}
