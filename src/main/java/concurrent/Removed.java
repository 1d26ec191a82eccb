/*
 * Wraps a Node reference; toString renders it as Removed[node].
 */
package concurrent;

public final class Removed {
   public final Node ref;

   public Removed(Node ref) {
      super();
      this.ref = ref;
   }

   @Override
   public String toString() {
      return "Removed[" + ((Object)this.ref) + ']';
   }
}
