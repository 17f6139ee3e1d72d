/*
 * Stand-in for the niceswing library (served by no Maven registry), written from the
 * project's calls: a JPanel whose title is set with setBorda and shown in its border.
 */
package niceswing.JPanelTitle;

import java.awt.Color;
import java.awt.Font;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class JPanelTitle extends JPanel {

    public JPanelTitle() {
        super();
    }

    public void setBorda(String titulo) {
        setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), titulo, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));
    }
}
