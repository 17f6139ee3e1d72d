/*
 * Colors column 0 of each row listed in rows by the status of the matching ItensMaloteDocumentos.
 * Aprovado gets green with white text, Reprovado gets dark red with white text, and any other
 * status gets light gray with black text. Other columns of a listed row reuse the colors last
 * chosen, and unlisted rows alternate white and the table background. The superclass call at the
 * end sets the text and applies selection colors.
 */
package saa.util;

import java.awt.Color;
import java.awt.Component;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import saa.model.ItensMaloteDocumentos;

public class ColorCellRendererItensMalote extends DefaultTableCellRenderer {

    private List<Integer> rows;
    private Color back;
    private Color fore;
    private boolean alinhadireita = true;
    private JTable coluna;
    /**
     * This list is indexed by table row number, so its order must match the table's rows and it
     * must hold an entry for every index in rows.
     */
    List<ItensMaloteDocumentos> itens;

    //******* CORES DA TABELA ******
    public static final Color rep = new Color(128, 0, 0);
    public static final Color ap = new Color(51, 153, 0);
    public static final Color ob = new Color(197, 194, 209);

    public ColorCellRendererItensMalote(List<Integer> rows, JTable coluna, List<ItensMaloteDocumentos> itens) {
        this.coluna = coluna;
        this.rows = rows;
        this.itens = itens;
    }
    // ícones de status
    Icon aprovado = new ImageIcon(getClass().getResource(
            "/saa/util/imagens/positivo.png"));
    Icon reprovado = new ImageIcon(getClass().getResource(
            "/saa/util/imagens/negativo.png"));
    Icon observacao = new ImageIcon(getClass().getResource(
            "/saa/util/imagens/exclamacao.png"));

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
                    if (column == 0) {
                        // The status returned by getStatusItensMalote is compared with equals, so
                        // a null status throws a NullPointerException while the cell is painted.
                        if (itens.get(i).getStatusItensMalote().equals("Aprovado")) {
                            back = ap;
                            fore = Color.WHITE;
                        } else if (itens.get(i).getStatusItensMalote().equals("Reprovado")) {
                            back = rep;
                            fore = Color.WHITE;
                        } else {
                            back = ob;
                            fore = Color.BLACK;
                        }
                    }
                    // Columns other than 0 skip the choice above and take back and fore as the
                    // last column-0 cell left them; before any column-0 cell has matched, that is
                    // the table background and a null foreground, which is drawn in the table's
                    // foreground.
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
