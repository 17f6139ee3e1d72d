/*
 * Shows a status for each row listed in rows, read from column 1 of coluna. Column 0 gets a
 * colored background: green for Aprovado, dark red for Reprovado and light gray otherwise. Column
 * 1 shows a centered positivo, negativo or exclamacao icon in place of its text, and other columns
 * reuse the last colors chosen. Unlisted rows alternate white and the table background. Because
 * one component draws every cell, the icon and alignment are reset at the start of each call.
 */
package saa.util;

import java.awt.Color;
import java.awt.Component;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class ColorCellRendererHistoricoMalote extends DefaultTableCellRenderer {

    private List<Integer> rows;
    private Color back;
    private Color fore;
    private boolean alinhadireita = true;
    private JTable coluna;

    //******* CORES DA TABELA ******
    public static final Color rep = new Color(128, 0, 0);
    public static final Color ap = new Color(51, 153, 0);
    public static final Color ob = new Color(197, 194, 209);

    public ColorCellRendererHistoricoMalote(List<Integer> rows, JTable coluna) {
        this.coluna = coluna;
        this.rows = rows;
    }
    // ícones da coluna de status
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

        setIcon(null);
        setHorizontalAlignment(SwingConstants.LEADING);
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
                        // The comparison is exact and case-sensitive; any other text, including a
                        // different spelling, falls to the gray branch.
                        if (coluna.getValueAt(i, 1).toString().equals("Aprovado")) {
                            back = ap;
                            fore = Color.WHITE;
                        } else if (coluna.getValueAt(i, 1).toString().equals("Reprovado")) {
                            back = rep;
                            fore = Color.WHITE;
                        } else {
                            back = ob;
                            fore = Color.BLACK;
                        }
                    } else if (column == 1) {
                        // The alignment and icon set here are cleared at the start of the
                        // next cell drawn.
                        setHorizontalAlignment(SwingConstants.CENTER);
                        if (coluna.getValueAt(i, 1).toString().equals("Aprovado")) {
                            setIcon(aprovado);
                            // An empty value makes the superclass set blank text, so only the icon
                            // shows.
                            value = "";
                        } else if (coluna.getValueAt(i, 1).toString().equals("Reprovado")) {
                            setIcon(reprovado);
                            value = "";
                        } else {
                            setIcon(observacao);
                            value = "";
                        }
                    }
                    // For columns other than 0, the colors are whatever a column-0 cell last
                    // chose; they start as the table background and a null foreground, which the
                    // superclass replaces with the table's foreground.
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
