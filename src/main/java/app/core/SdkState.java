/*
 * Holds a shared ReviewNoClickListener instance and a volatile initialized flag that starts false.
 */
package app.core;

public abstract class SdkState {

    public static final ReviewNoClickListener instance = new ReviewNoClickListener();

    public volatile boolean initialized = false;

}
