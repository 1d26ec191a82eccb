/*
 * Node that carries a fixed int index set at construction.
 */
package concurrent;

public final class IndexNode extends Node {
   public final int index;

   public IndexNode(int index) {
      this.index = index;
   }
}
