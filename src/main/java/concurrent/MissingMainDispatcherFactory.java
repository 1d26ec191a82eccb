/*
 * Factory that reports load priority -1 and builds a MissingMainCoroutineDispatcher.
 */
package concurrent;

import Ka.N0_2;

import java.util.List;

public final class MissingMainDispatcherFactory implements MainDispatcherFactory {
   public static final MissingMainDispatcherFactory INSTANCE = new MissingMainDispatcherFactory();

   @Override
   public String getHintOnError() {
      return MainDispatcherFactory.DefaultImpls.getHintOnError(this);
   }

   @Override
   public N0_2 createDispatcher(List allFactories) {
      return new MissingMainCoroutineDispatcher(null, null, 2, null);
   }

   @Override
   public int getLoadPriority() {
      // Under the loader's strict comparison, any factory with priority 0 or above beats -1.
      return -1;
   }
}
