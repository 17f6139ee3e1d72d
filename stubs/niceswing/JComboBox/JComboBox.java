/*
 * Stand-in for the niceswing library (served by no Maven registry), written from the
 * project's calls. The project only uses the members javax.swing.JComboBox already has.
 */
package niceswing.JComboBox;

public class JComboBox<E> extends javax.swing.JComboBox<E> {

    public JComboBox() {
        super();
    }
}
