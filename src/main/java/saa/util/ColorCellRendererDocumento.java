/*
 * Colors table rows by their status. Listed rows whose column 7 holds true are painted green, and
 * listed rows whose column 8 reads CANCELADA are painted dark red, both with white text. All other
 * rows alternate white and the table background. The values come from the JTable passed to the
 * constructor and are read at the listed row index.
 */
package saa.util;

import java.awt.Color;
import java.awt.Component;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class ColorCellRendererDocumento extends DefaultTableCellRenderer {

    private List<Integer> rows;
    private Color back;
    private Color fore;
    private boolean alinhadireita = true;
    private JTable coluna;

    //******* CORES DA TABELA ******
    public static final Color cancelado = new Color(128, 0, 0);
    public static final Color previsao = new Color(51, 153, 0);

    public ColorCellRendererDocumento(List<Integer> rows, JTable coluna) {
        this.coluna = coluna;
        this.rows = rows;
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
            for (Integer i : rows) {
                int rowToPaint = i;
                if (rowToPaint == row) {

                    // Column 7 is checked first, so a row that holds true there and also reads
                    // CANCELADA shows green.
                    if (Boolean.valueOf(coluna.getValueAt(i, 7).equals(true))) {
                        back = previsao;
                        fore = Color.WHITE;
                    } else if (coluna.getValueAt(i, 8).toString().equals("CANCELADA")) {
                        back = cancelado;
                        fore = Color.WHITE;
                    }
                    // If neither condition holds, back and fore keep what the last match set,
                    // which starts as the table background and null; a null foreground makes the
                    // superclass fall back to the table's foreground.
                    setForeground(fore);
                    setBackground(back);
                }
            }
        } else if (back != null) {
            setBackground(back);
        }

        return super.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);
    }
}
