package com.valdaza.popup;

import android.view.animation.Interpolator;

/**
 * Entrance of the popup's items: fast at first, slowing to a stop.
 */
final class AnimationInterpolator implements Interpolator {
    final ActionPopup actionPopup;

    AnimationInterpolator(ActionPopup actionPopup) {
        this.actionPopup = actionPopup;
    }

    @Override
    public final float getInterpolation(float input) {
        float rest = 1.0F - input;
        return 1.0F - rest * rest;
    }
}
