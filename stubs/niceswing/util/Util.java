/*
 * Stand-in for the niceswing library (served by no Maven registry), written from the
 * project's calls.
 */
package niceswing.util;

import java.awt.AWTKeyStroke;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

public class Util {

    /**
     * Enter moves the focus from comp to the next component, as Tab does.
     */
    public static void considerarEnterComoTab(Component comp) {
        Set<AWTKeyStroke> teclas = new HashSet<>(comp.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
        teclas.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_ENTER, 0));
        comp.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, teclas);
    }
}
