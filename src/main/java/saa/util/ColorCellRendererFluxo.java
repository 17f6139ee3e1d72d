/*
 * Colors the text of rows by the label in their first column. Each row listed in rows reads its
 * label from column 0 of coluna. Labels matching the "1 ENTR" patterns get blue text, those
 * matching the "2 SAÍD" patterns get red, and anything else gets green. Backgrounds simply
 * alternate white and the table background, and cells are right-aligned when alinhadireita is set.
 */
package saa.util;

import java.awt.Color;
import java.awt.Component;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class ColorCellRendererFluxo extends DefaultTableCellRenderer {

    private List<Integer> rows;
    private Color back;
    private Color fore;
    private boolean alinhadireita = true;
    private JTable coluna;
    //******* CORES DA TABELA ******
    public final static Color azul = new Color(11, 11, 97);
    public final static Color vermelho = new Color(138, 8, 8);
    public final static Color verde = new Color(0, 100, 0);

    public ColorCellRendererFluxo(List<Integer> rows, JTable coluna,
            boolean alinhadireita) {
        this.coluna = coluna;
        this.rows = rows;
        this.alinhadireita = alinhadireita;
    }

    // pinta o conteúdo da célula de acordo com as linhas da variável rows
    @Override
    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row,
            int column) {
        // intercalar as cores da tabela
        if (row % 2 != 0) {
            setBackground(table.getBackground());
            setForeground(Color.BLACK);
        } else {
            setBackground(Color.WHITE);
            setForeground(Color.BLACK);
        }
        //linhas selecionadas
        if (rows != null) {
            if (back == null) {
                back = table.getBackground();
            }
            // Here i is the position within rows, and the label is read from the painted row of
            // coluna.
            for (int i = 0; i < rows.size(); i++) {
                int rowToPaint = rows.get(i);
                if (rowToPaint == row) {
                    // A label matches this group if it contains "1 ENTR" or a non-breaking space
                    // followed by "1."; for example, a label containing a non-breaking space then
                    // "1.3" turns blue. This group is tested first, so a label that matches both
                    // groups is blue.
                    if (coluna.getValueAt(rowToPaint, 0).toString().contains("1 ENTR")
                            || coluna.getValueAt(rowToPaint, 0).toString().contains("\u00a01.")) {
                        fore = azul;
                    } else if (coluna.getValueAt(rowToPaint, 0).toString().contains("2 SA\u00cdD")
                            || coluna.getValueAt(rowToPaint, 0).toString().contains("\u00a02.")) {
                        fore = vermelho;
                    } else {
                        fore = verde;
                    }
                    // Only the foreground changes for listed rows, so they keep their alternating
                    // background.
                    setForeground(fore);
                }
            }

        } else if (back != null) {
            setBackground(back);
        }
        // Alignment is set only here, so its state on the shared component follows the flag fixed
        // in the constructor.
        if (alinhadireita) {
            setHorizontalAlignment(SwingConstants.RIGHT);
        }
        return super.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);
    }
}
