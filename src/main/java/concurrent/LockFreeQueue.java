/*
 * Queue built from a chain of LockFreeSegment objects, with one volatile reference pointing at the
 * current segment. Every operation loops: it acts on that segment and, when the segment cannot
 * serve the request, advances the reference to cur.next() with compareAndSet.
 */
package concurrent;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue {
   public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur$volatile");
   private volatile Object _cur$volatile;

   public LockFreeQueue(boolean singleConsumer) {
      super();
      this._cur$volatile = new LockFreeSegment(8, singleConsumer);
   }

   public static final AtomicReferenceFieldUpdater getUPDATER() {
      return UPDATER;
   }

   public final boolean addLast(Object task) {
      AtomicReferenceFieldUpdater updater = getUPDATER();

      while(true) {
         LockFreeSegment cur = (LockFreeSegment)updater.get(this);
         switch(cur.tryAddLast(task)) {
         case 0:
            return true;
         // If the compareAndSet fails, another thread has already moved the reference, so the loop
         // simply rereads it either way.
         case 1:
            // advance to the next segment and retry
            getUPDATER().compareAndSet(this, cur, cur.next());
            break;
         case 2:
            return false;
         default:
            break;
         }
      }
   }

   public final void close() {
      AtomicReferenceFieldUpdater updater = getUPDATER();

      while(true) {
         LockFreeSegment cur = (LockFreeSegment)updater.get(this);
         // close keeps advancing until the current segment reports closed, and returns only then.
         if (cur.isClosed()) {
            return;
         }

         getUPDATER().compareAndSet(this, cur, cur.next());
      }
   }

   public final int size() {
      return ((LockFreeSegment)getUPDATER().get(this)).size();
   }

   public final Object removeFirstOrNull() {
      AtomicReferenceFieldUpdater updater = getUPDATER();

      while(true) {
         LockFreeSegment cur = (LockFreeSegment)updater.get(this);
         Object result = cur.removeFirst();
         // REMOVED is compared by identity and means the current segment has nothing to give, so
         // the reference advances; any other value, null included, is returned.
         if (result != LockFreeSegment.REMOVED) {
            return result;
         }

         getUPDATER().compareAndSet(this, cur, cur.next());
      }
   }
}
