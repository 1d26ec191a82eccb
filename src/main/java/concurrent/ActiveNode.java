/*
 * Abstract Node whose isRemoved always answers false.
 */
package concurrent;

public abstract class ActiveNode extends Node {
   @Override
   public boolean isRemoved() {
      return false;
   }
}
