package com.gartanix.animalsoundstwo.desktop;

import com.badlogic.gdx.Gdx;
import com.gartanix.animalsoundstwo.IActivityRequestHandler;

/**
 * Stand-in for the ad service that a phone's host hands in: the desktop shows no ads, so this only
 * logs whether the game asked for them to be shown or hidden.
 */
public class AdServiceStandIn implements IActivityRequestHandler {
    @Override
    public void showAds(boolean show) {
        Gdx.app.log("Ads", show ? "ads shown" : "ads hidden");
    }
}
