/*
 * Target of the cast in ReviewActivityBase.inject(), which is given the ReviewActivity.
 */
package app.callbacks2;

import com.obroren.daali.ui.activity.ReviewActivity;

public interface ReviewInjector {
    void inject(ReviewActivity activity);
}
