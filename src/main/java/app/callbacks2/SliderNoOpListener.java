/*
 * Snap listener for SliderLayoutManager whose callback does nothing.
 */
package app.callbacks2;

import com.obroren.daali.utils.SliderLayoutManager;

public final class SliderNoOpListener implements SliderLayoutManager.SliderSnapListener {
    @Override
    public final void onItemSnapped() {
    }
}
