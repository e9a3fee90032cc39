/*
 * Declares the injection method a component exposes for BusinessReviewFragment.
 */
package app.ui;

public interface ReviewHostInjector {
    /**
     * Entry point for member injection into a BusinessReviewFragment, given that instance.
     */
    void injectReviewHost(BusinessReviewFragment businessReviewFragment);
}
