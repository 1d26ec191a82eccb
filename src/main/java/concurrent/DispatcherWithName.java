/*
 * Wraps a dispatcher so that toString returns a fixed name. The three dispatch methods forward to
 * the wrapped dispatcher, and the two Z_2 methods forward to a delay source chosen once in the
 * constructor.
 */
package concurrent;

import Ka.L_2;
import Ka.W_2;
import Ka.Z_2;
import Ka.i0_2;

import kotlin.coroutines.CoroutineContext;

public final class DispatcherWithName extends L_2 implements Z_2 {
   public final Z_2 delay;
   public final L_2 dispatcher;
   public final String name;

   public DispatcherWithName(L_2 dispatcher, String name) {
      Z_2 dispatcherDelay;
      // The wrapped dispatcher serves as its own delay source only when it implements Z_2.
      if (dispatcher instanceof Z_2) {
         dispatcherDelay = (Z_2) dispatcher;
      } else {
         dispatcherDelay = null;
      }
      // fall back to the default delay when the dispatcher has none of its own
      this.delay = dispatcherDelay == null ? W_2.a() : dispatcherDelay;
      this.dispatcher = dispatcher;
      this.name = name;
   }

   @Override
   public String toString() {
      return this.name;
   }

   @Override
   public void V0(CoroutineContext context, Runnable block) {
      this.dispatcher.V0(context, block);
   }

   @Override
   public boolean Z0(CoroutineContext context) {
      return this.dispatcher.Z0(context);
   }

   @Override
   public void W0(CoroutineContext context, Runnable block) {
      this.dispatcher.W0(context, block);
   }

   /**
    * Both delay calls go to the stored delay object, never to the dispatcher field, so scheduling
    * follows the source picked at construction.
    */
   @Override
   public void e(long timeMillis, Ka.n_2 continuation) {
      this.delay.e(timeMillis, continuation);
   }

   @Override
   public i0_2 g(long timeMillis, Runnable block, CoroutineContext context) {
      return this.delay.g(timeMillis, block, context);
   }
}
