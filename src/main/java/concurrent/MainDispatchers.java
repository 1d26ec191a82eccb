/*
 * Helpers for building the main dispatcher: tryCreateDispatcher calls a factory and routes any
 * failure into missingDispatcher. missingDispatcher always ends by throwing, either the cause it
 * was given or the missing-module IllegalStateException.
 */
package concurrent;

import Ka.N0_2;

import java.util.List;

public abstract class MainDispatchers {
   public static final MissingMainCoroutineDispatcher missingDispatcher(Throwable cause, String hintOnError) {
      try {
         if (cause != null) {
            throw cause;
         }
         missingMainCoroutineDispatcher();
         throw new ja.i_2();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static MissingMainCoroutineDispatcher missingDispatcher$default(Throwable cause, String hintOnError, int mask, Object unused) {
      // Bit 1 of the mask replaces cause with null and bit 2 replaces hintOnError; mask 2 keeps
      // the cause and drops the hint.
      return missingDispatcher((mask & 1) != 0 ? null : cause, (mask & 2) != 0 ? null : hintOnError);
   }

   public static final boolean hasMissingDispatcher(N0_2 dispatcher) {
      return dispatcher.D2() instanceof MissingMainCoroutineDispatcher;
   }

   public static final Void missingMainCoroutineDispatcher() {
      throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
   }

   public static final N0_2 tryCreateDispatcher(MainDispatcherFactory factory, List list) {
      N0_2 dispatcher;
      try {
         dispatcher = factory.createDispatcher(list);
      } catch (Throwable e) {
         dispatcher = missingDispatcher(e, factory.getHintOnError());
      }
      return dispatcher;
   }

   // Throws any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Because T is erased, the cast does nothing at run time, so checked throwables leave
      // without a throws clause.
      throw (T) thrown;
   }
}
