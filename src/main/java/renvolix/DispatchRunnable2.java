/*
 * Runnable that forwards its target to one of four static routines, chosen by an integer action.
 */
package renvolix;

public final class DispatchRunnable2 implements Runnable {
   public final int action;
   public final com.applovin.impl.j0 target;

   public DispatchRunnable2(com.applovin.impl.j0 target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public void run() {
      // Actions 0, 1 and 2 each pick their own routine; every other value, negative included, runs
      // the default.
      switch(this.action) {
      case 0:
         com.applovin.impl.j0.l(this.target);
         break;
      case 1:
         com.applovin.impl.j0.j(this.target);
         break;
      case 2:
         com.applovin.impl.j0.m(this.target);
         break;
      default:
         com.applovin.impl.j0.k(this.target);
      }

   }
}
