/*
 * Creates three composable lambda wrappers once, during static initialization. Each comes from the
 * matching PickProfileVisibilityLambda INSTANCE with its own fixed key and tracked set to false,
 * and the getters hand them out.
 */
package lanrotix;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PickProfileVisibilityComposables {
    public static final PickProfileVisibilityComposables INSTANCE = new PickProfileVisibilityComposables();

    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(1564935091, false, PickProfileVisibilityLambda1.INSTANCE);

    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(-141194511, false, PickProfileVisibilityLambda2.INSTANCE);

    public static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(-310514184, false, PickProfileVisibilityLambda3.INSTANCE);

    /**
     * PickProfileVisibilityLambda3 reads lambda1 and lambda2 through these getters, so reassigning
     * the non-final static fields changes what it renders.
     */
    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }

    public final Function2 getLambda3() {
        return lambda3;
    }
}
