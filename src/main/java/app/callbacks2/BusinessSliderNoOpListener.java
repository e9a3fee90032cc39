/*
 * Snap listener for BusinessSliderLayoutManager that ignores every snapped position.
 */
package app.callbacks2;

import com.obroren.daali.utils.BusinessSliderLayoutManager;

public final class BusinessSliderNoOpListener implements BusinessSliderLayoutManager.SnapListener {
    @Override
    public final void onItemSnapped(int i) {
    }
}
