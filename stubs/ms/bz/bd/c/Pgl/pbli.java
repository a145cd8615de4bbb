// Stand-in for the mobsec (metasec) SDK's display listener (not served): records the display
// count again whenever displays come or go.
package ms.bz.bd.c.Pgl;

import android.hardware.display.DisplayManager;

final class pbli implements DisplayManager.DisplayListener {
    private final DisplayManager displayManager;

    pbli(DisplayManager displayManager) {
        this.displayManager = displayManager;
    }

    @Override
    public void onDisplayAdded(int displayId) {
        f1.v().v(displayManager.getDisplays().length);
    }

    @Override
    public void onDisplayRemoved(int displayId) {
        f1.v().v(displayManager.getDisplays().length);
    }

    @Override
    public void onDisplayChanged(int displayId) {
    }
}
