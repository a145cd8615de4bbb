// Stand-in for the Sigmob ad SDK (com.sigmob.windad, not served): a plain blank ad that loads at
// once and fires the callbacks registered on it as it is shown.
package com.sigmob.windad;

public interface OnInitializationListener {
    void onInitializationSuccess();

    void onInitializationFail(String error);
}
