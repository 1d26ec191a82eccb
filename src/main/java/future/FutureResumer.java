/*
 * Adapts a ListenableFuture's outcome to a coroutine continuation. When run executes, it either
 * cancels the held continuation or resumes it with the future's value or a failure.
 */
package future;

import futures.FutureValues;
import futures.ListenableFuture;

import coroutines.CancellableContinuation;

import result.Result;
import result.ResultKt;

import java.util.concurrent.ExecutionException;

public final class FutureResumer implements Runnable {
    public final ListenableFuture future;

    public final CancellableContinuation continuation;

    public FutureResumer(ListenableFuture future, CancellableContinuation continuation) {
        this.future = future;
        this.continuation = continuation;
    }

    @Override
    public void run() {
        // Cancellation is tested first, so a cancelled future is never read and its continuation
        // is cancelled instead.
        if (future.isCancelled()) {
            CancellableContinuation.DefaultImpls.cancel$default(continuation, null, 1, null);
        } else {
            try {
                continuation.resumeWith(Result.success(FutureValues.getDone(future)));
            } catch (ExecutionException exception) {
                continuation.resumeWith(Result.success(ResultKt.failure(FutureKt.unwrap(exception))));
            }
        }
    }
}
