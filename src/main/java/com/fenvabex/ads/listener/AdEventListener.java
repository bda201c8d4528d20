/*
 * Callbacks an ad reports to the game, each tagged with the AdPositionType of the ad that fired
 * it.
 */
package com.fenvabex.ads.listener;

import com.fenvabex.ads.common.AdPositionType;

public interface AdEventListener {

    void onStart(AdPositionType type);

    void onClick(AdPositionType type);

    void onClosed(AdPositionType type);

    void onRewarded(AdPositionType type);

    void onFailed(AdPositionType type);
}
