/*
 * Service interface for main-dispatcher providers: MainDispatcherLoader compares getLoadPriority
 * values and calls createDispatcher with the full list of loaded factories.
 */
package concurrent;

import Ka.N0_2;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface MainDispatcherFactory {
   int getLoadPriority();

   String getHintOnError();

   N0_2 createDispatcher(List<? extends MainDispatcherFactory> allFactories) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;

   abstract class DefaultImpls {
      /**
       * The default hint is null.
       */
      public static String getHintOnError(MainDispatcherFactory factory) {
         return null;
      }
   }
}
