/*
 * Forwards proxied calls to one target object while keeping them on the owner thread given at
 * construction. Calls already on that thread run synchronously and return their result. Calls from
 * other threads must return void and are queued, so the proxy returns null at once and any failure
 * shows up later on the thread that runs them.
 */
package app.core;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Java dynamic proxy handler that runs calls directly on the owning thread and 
// otherwise posts void methods to the given looper, the GL view, or the main 
// looper, invoking them directly as a last resort.
public final class ThreadConfinedHandler
    implements InvocationHandler
{
    public ThreadConfinedHandler(Object target, Thread thread, Looper looper)
    {
        this.target = target;
        this.thread = thread;
        this.looper = looper;
    }

    @Override
    public Object invoke(Object instance, final Method method, 
                         final Object[] args)
        throws IllegalAccessException, InvocationTargetException
    {
        Thread current = Thread.currentThread();
        final Object target = this.target;
        Thread thread = this.thread;

        // An exception from the target arrives here wrapped in InvocationTargetException.
        if (thread == current)
            return method.invoke(target, args);

        // A queued call cannot hand a result back to the caller, so non-void methods are rejected
        // off the owner thread.
        if (!method.getReturnType().equals(Void.TYPE))
        {
            throw new UnsupportedOperationException(
                          "method not return void: " + method.getName());
        }

        Runnable runnable = 
            new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        method.invoke(target, args);
                    }
                    catch (IllegalArgumentException exception)
                    {
                        androidx.biometric.l0_2.r(exception);
                        throw null;
                    }
                    catch (IllegalAccessException exception)
                    {
                        androidx.biometric.l0_2.r(exception);
                        throw null;
                    }
                    catch (InvocationTargetException exception)
                    {
                        androidx.biometric.l0_2.r(exception);
                        throw null;
                    }
                }

            };

        Looper looper = this.looper;

        // Handler.post returns false when the looper is exiting, and in that case the next option
        // is tried.
        if ((looper != null) && (new Handler(looper).post(runnable)))
            return null;

        // The GL view's event queue is used only when the owner is the main thread recorded in
        // MainThreads.
        if (thread == (Thread) MainThreads.mainThread.get())
        {
            GLSurfaceView glView = (GLSurfaceView) MainThreads.glView.get();

            if (glView != null)
            {
                glView.queueEvent(runnable);
                return null;
            }
        }

        looper = Looper.getMainLooper();

        if ((looper != null) && (new Handler(looper).post(runnable)))
            return null;

        // When no queue accepts the call, it runs synchronously on the calling thread.
        return method.invoke(target, args);
    }

    public final Object target;
    public final Thread thread;
    public final Looper looper;

}
