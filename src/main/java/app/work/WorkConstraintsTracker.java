/*
 * Tracks whether pieces of work may run by combining seven constraint controllers, covering
 * battery, storage and network conditions, each built on the application context. replaceAll hands
 * every controller the new set of work ids and registers this object as their callback,
 * isConstrained asks each controller about one work id, and reset empties the sets and unregisters
 * controllers from their trackers. Every entry point holds the single lock, so these calls never
 * interleave with each other.
 */
package app.work;

import android.content.Context;

import constraints.BatteryChargingController;
import constraints.BatteryNotLowController;
import constraints.ConstraintController;
import constraints.NetworkConnectedController;
import constraints.NetworkMeteredController;
import constraints.NetworkNotRoamingController;
import constraints.NetworkUnmeteredController;
import constraints.StorageNotLowController;

import java.util.Collection;

import jobs.Logger;

import scheduling.TaskExecutor;

import trackers.ConstraintTracker;

public final class WorkConstraintsTracker implements ConstraintController.Callback {
    public static final String TAG = Logger.makeTag("WorkConstraintsTracker");
    public final ConstraintsCallback callback;
    public final ConstraintController<?>[] controllers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintsCallback constraintsCallback) {
        // The application context outlives the caller's context, so the controllers cannot pin a
        // shorter-lived one.
        Context applicationContext = context.getApplicationContext();
        this.callback = constraintsCallback;
        this.controllers = new ConstraintController[]{new BatteryChargingController(applicationContext, taskExecutor), new BatteryNotLowController(applicationContext, taskExecutor), new StorageNotLowController(applicationContext, taskExecutor), new NetworkConnectedController(applicationContext, taskExecutor), new NetworkUnmeteredController(applicationContext, taskExecutor), new NetworkNotRoamingController(applicationContext, taskExecutor), new NetworkMeteredController(applicationContext, taskExecutor)};
        this.lock = new Object();
    }

    // Returns false as soon as a controller holds back the given work, true otherwise.
    public final boolean isConstrained(String workSpecId) {
        synchronized (this.lock) {
            for (ConstraintController controller : this.controllers) {
                Object currentValue = controller.currentValue;
                // A controller with no current value yet is treated as not holding anything back.
                if (currentValue != null && controller.isValueConstraining(currentValue) && controller.workIds.contains(workSpecId)) {
                    Logger.get().log(TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    public final void replaceAll(Collection collection) {
        synchronized (this.lock) {
            // Every attached controller is first told its callback is null, so none is attached to
            // this tracker while the work sets are replaced.
            for (ConstraintController controller : this.controllers) {
                if (controller.callback != null) {
                    controller.callback = null;
                    controller.updateCallback(null, controller.currentValue);
                }
            }
            for (ConstraintController controller : this.controllers) {
                controller.replace(collection);
            }
            for (ConstraintController controller : this.controllers) {
                // After the first pass no callback equals this, so every controller is reattached
                // and handed its current value once.
                if (controller.callback != this) {
                    controller.callback = this;
                    controller.updateCallback(this, controller.currentValue);
                }
            }
        }
    }

    public final void reset() {
        synchronized (this.lock) {
            for (ConstraintController controller : this.controllers) {
                if (!controller.workIds.isEmpty()) {
                    controller.workIds.clear();
                    ConstraintTracker tracker = controller.tracker;
                    synchronized (tracker.lock) {
                        // Removal from the tracker's listeners happens under the tracker's own
                        // lock, and tracking stops only when this removal left the list empty, so
                        // trackers still serving other listeners keep running; controllers with no
                        // work ids are skipped entirely.
                        if (tracker.listeners.remove(controller) && tracker.listeners.isEmpty()) {
                            tracker.stopTracking();
                        }
                    }
                }
            }
        }
    }
}
