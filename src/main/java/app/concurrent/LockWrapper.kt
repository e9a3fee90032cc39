/*
 * Adapts a java.util.concurrent Lock to Lockable by forwarding calls, wrapping a new ReentrantLock
 * by default; subclasses may override lock but not unlock.
 */
package app.concurrent

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

public open class LockWrapper : Lockable {
   public val delegate: Lock

   public constructor(lock: Lock) {
      delegate = lock
   }
   
   public constructor() : this(ReentrantLock())
   
   public override fun lock() {
      delegate.lock()
   }
   
   public final override fun unlock() {
      delegate.unlock()
   }
}
