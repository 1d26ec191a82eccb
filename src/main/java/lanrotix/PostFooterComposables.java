/*
 * Creates one composable lambda wrapper at static initialization from PostFooterLambda1.INSTANCE,
 * with a fixed key and tracked false, returned by getLambda1.
 */
package lanrotix;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PostFooterComposables {
    public static final PostFooterComposables INSTANCE = new PostFooterComposables();

    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(1989316785, false, PostFooterLambda1.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }
}
