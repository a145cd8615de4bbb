// Stand-in for the mobsec (metasec) SDK's display recorder (not served): keeps what g1 reports
// about the connected displays.
package ms.bz.bd.c.Pgl;

import android.view.Display;

final class f1 {
    private static final f1 INSTANCE = new f1();
    private int displayCount;
    private boolean multiDisplay;
    private String displayNames;
    private String displayIds;

    static f1 v() {
        return INSTANCE;
    }

    /** Names of the displays, comma-joined. */
    static String v(Display[] displays) {
        StringBuilder sb = new StringBuilder();
        for (Display display : displays) {
            if (sb.length() > 0) sb.append(',');
            sb.append(display.getName());
        }
        return sb.toString();
    }

    /** Ids of the displays, comma-joined. */
    static String tc(Display[] displays) {
        StringBuilder sb = new StringBuilder();
        for (Display display : displays) {
            if (sb.length() > 0) sb.append(',');
            sb.append(display.getDisplayId());
        }
        return sb.toString();
    }

    synchronized void v(int count) {
        displayCount = count;
    }

    synchronized void tc() {
        multiDisplay = true;
    }

    synchronized void v(String names) {
        displayNames = names;
    }

    synchronized void tc(String ids) {
        displayIds = ids;
    }
}
