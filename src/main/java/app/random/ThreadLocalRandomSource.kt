/*
 * Backs RandomSourceBase with the calling thread's ThreadLocalRandom, so callers on different
 * threads never share one generator.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import rng.RandomSourceBase

public class ThreadLocalRandomSource : RandomSourceBase() {
   public override fun getRandom(): Random {
      return ThreadLocalRandom.current()
   }
   
   public override fun nextLong(): Long {
      // The upper bound is exclusive, so results run from 0 to Long.MAX_VALUE minus one and are
      // never negative.
      return ThreadLocalRandom.current().nextLong(0L, Long.MAX_VALUE)
   }
}
