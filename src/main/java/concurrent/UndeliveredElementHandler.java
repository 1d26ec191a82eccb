/*
 * Runs an undelivered-element callback and collects what it throws. The catching variant returns
 * an exception instead of throwing it, and callUndeliveredElement hands any such exception to
 * Ka.N_2.a with the context.
 */
package concurrent;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public abstract class UndeliveredElementHandler {
   public static final void callUndeliveredElement(Function1 onUndeliveredElement, Object element, CoroutineContext context) {
      UndeliveredElementException exception = callUndeliveredElementCatchingException(onUndeliveredElement, element, null);
      if (exception != null) {
         Ka.N_2.a(context, exception);
      }
   }

   public static final UndeliveredElementException callUndeliveredElementCatchingException(Function1 onUndeliveredElement, Object element, UndeliveredElementException previous) {
      try {
         onUndeliveredElement.invoke(element);
      } catch (Throwable e) {
         // With no previous exception, or one whose cause is this same throwable, a new
         // UndeliveredElementException wraps it; otherwise it goes to ja.g_2.a together with
         // previous, and previous is returned.
         if (previous == null || previous.getCause() == e) {
            return new UndeliveredElementException("Exception in undelivered element handler for " + element, e);
         }
         ja.g_2.a(previous, e);
      }
      return previous;
   }

   public static UndeliveredElementException callUndeliveredElementCatchingException$default(Function1 onUndeliveredElement, Object element, UndeliveredElementException previous, int mask, Object unused) {
      // Mask bit 2 drops previous.
      return callUndeliveredElementCatchingException(onUndeliveredElement, element, (mask & 2) != 0 ? null : previous);
   }
}
