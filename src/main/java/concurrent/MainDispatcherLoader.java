/*
 * Finds main-dispatcher factories through ServiceLoader, keeps the one with the highest load
 * priority and asks it for the dispatcher, which is stored once in a static field when the class
 * initializes. When no factory is found, creation yields null, or anything throws, the result
 * comes from MainDispatchers.missingDispatcher$default.
 */
package concurrent;

import Ka.N0_2;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

public final class MainDispatcherLoader {
   public static final MainDispatcherLoader INSTANCE = new MainDispatcherLoader();
   public static final N0_2 mainDispatcher;

   static {
      // This runs before loadMainDispatcher because static initializers execute in textual order.
      SystemPropertiesKt.systemProp("kotlinx.coroutines.fast.service.loader", true);
      mainDispatcher = INSTANCE.loadMainDispatcher();
   }

   public final N0_2 loadMainDispatcher() {
      N0_2 dispatcher;
      try {
         List factories = Ga.p_2.C(Ga.m_2.e(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()));
         // pick the factory with the highest load priority
         Iterator iterator = factories.iterator();
         Object best;
         if (!iterator.hasNext()) {
            best = null;
         } else {
            best = iterator.next();
            if (iterator.hasNext()) {
               int bestPriority = ((MainDispatcherFactory) best).getLoadPriority();
               do {
                  Object candidate = iterator.next();
                  int priority = ((MainDispatcherFactory) candidate).getLoadPriority();
                  // The comparison is strict, so ties keep the earlier factory: priorities -1, 2,
                  // 2 select the first factory with 2.
                  if (bestPriority < priority) {
                     best = candidate;
                     bestPriority = priority;
                  }
               } while (iterator.hasNext());
            }
         }
         MainDispatcherFactory factory = (MainDispatcherFactory) best;
         if (factory != null) {
            dispatcher = MainDispatchers.tryCreateDispatcher(factory, factories);
            if (dispatcher != null) {
               return dispatcher;
            }
         }
         // Mask 3 passes null for both cause and hint; the catch below uses mask 2, which keeps
         // the caught throwable as the cause.
         dispatcher = MainDispatchers.missingDispatcher$default(null, null, 3, null);
      } catch (Throwable e) {
         dispatcher = MainDispatchers.missingDispatcher$default(e, null, 2, null);
      }
      return dispatcher;
   }
}
