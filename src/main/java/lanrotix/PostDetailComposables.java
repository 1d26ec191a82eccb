/*
 * Creates three composable lambda wrappers once, during static initialization, from the
 * PostDetailLambda INSTANCEs with fixed keys and tracked false. PostDetailLambda3 later reads
 * lambda1 and lambda2 through these getters.
 */
package lanrotix;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PostDetailComposables {
    public static final PostDetailComposables INSTANCE = new PostDetailComposables();

    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-479523037, false, PostDetailLambda1.INSTANCE);

    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(924346149, false, PostDetailLambda2.INSTANCE);

    public static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(-790783298, false, PostDetailLambda3.INSTANCE);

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
