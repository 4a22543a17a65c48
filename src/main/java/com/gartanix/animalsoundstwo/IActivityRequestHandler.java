/*
 * Interface with a single callback, showAds, that turns ad display on or off.
 */
package com.gartanix.animalsoundstwo;

public interface IActivityRequestHandler {
    public void showAds(boolean show);
}
