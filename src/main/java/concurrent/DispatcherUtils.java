package concurrent;

import Ka.L_2;

public abstract class DispatcherUtils {
   public static final void checkParallelism(int parallelism) {
      // Zero and negative values are rejected; 1 is the smallest parallelism accepted.
      if (parallelism < 1) {
         String message = "Expected positive parallelism level, but got " + parallelism;
         throw new IllegalArgumentException(message.toString());
      }
   }

   // Wraps the dispatcher so that it reports the given name, if there is one.
   public static final L_2 withName(L_2 dispatcher, String name) {
      if (name != null) {
         return new DispatcherWithName(dispatcher, name);
      }
      // A null name returns the same dispatcher, unwrapped.
      return dispatcher;
   }
}
