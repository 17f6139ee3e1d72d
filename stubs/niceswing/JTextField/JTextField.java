/*
 * Stand-in for the niceswing library (served by no Maven registry), written from the
 * project's calls: a javax.swing.JTextField that is locked with setEditavel and flagged
 * with destacarErro.
 */
package niceswing.JTextField;

import java.awt.Color;

public class JTextField extends javax.swing.JTextField {

    private static final Color COR_EDITAVEL = Color.WHITE;
    private static final Color COR_BLOQUEADO = new Color(204, 204, 204);
    private static final Color COR_ERRO = new Color(255, 200, 200);

    private boolean editavel = true;

    public JTextField() {
        super();
    }

    /**
     * Locks (false) or unlocks (true) the field: not editable, out of the focus cycle and
     * grey while locked.
     */
    public void setEditavel(boolean editavel) {
        this.editavel = editavel;
        setEditable(editavel);
        setFocusable(editavel);
        setBackground(editavel ? COR_EDITAVEL : COR_BLOQUEADO);
    }

    /**
     * Paints the field as wrong (true) or back to its normal colour (false).
     */
    public void destacarErro(boolean erro) {
        if (erro) {
            setBackground(COR_ERRO);
        } else {
            setBackground(editavel ? COR_EDITAVEL : COR_BLOQUEADO);
        }
    }
}
