/*
 * Cast target in HiltFragmentG, whose inject() passes a BalloonOfferFragment.
 */
package app.ui;

public interface HomeHostInjector {
    void injectHomeHost(BalloonOfferFragment balloonOfferFragment);
}
