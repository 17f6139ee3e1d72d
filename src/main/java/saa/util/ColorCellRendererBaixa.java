/*
 * Colors a JTable's cells: column 8 always gets a light gray background, other columns alternate
 * white and the table background by row, and each row listed in rows is painted dark red with
 * white text. One renderer component draws every cell, so each call first resets the colors and
 * then applies the overrides for listed rows. The superclass call at the end sets the cell text
 * and applies the selection colors.
 */
package saa.util;

import java.awt.Color;
import java.awt.Component;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class ColorCellRendererBaixa extends DefaultTableCellRenderer {

    private List<Integer> rows;
    private Color back;
    private Color fore;
    private boolean alinhadireita = true;
    private JTable coluna;

    //******* CORES DA TABELA ******
    public static final Color cancelado = new Color(128, 0, 0);

    /**
     * The alinhadireita value chosen here holds for every cell, because alignment is set to right
     * only when it is true and is never set back.
     */
    public ColorCellRendererBaixa(List<Integer> rows, JTable coluna,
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
        if (column == 8) {
            setBackground(new Color(205, 205, 205));
            setForeground(Color.BLACK);
        } else {
            if (row % 2 != 0) {
                setBackground(table.getBackground());
                setForeground(Color.BLACK);
            } else {
                setBackground(Color.WHITE);
                setForeground(Color.BLACK);
            }
        }
        //linhas selecionadas
        if (rows != null) {
            if (back == null) {
                back = table.getBackground();
            }
            for (Integer i : rows) {
                int rowToPaint = i;
                if (rowToPaint == row) {
                    back = cancelado;
                    fore = Color.WHITE;
                    setForeground(fore);
                    setBackground(back);
                }
            }
        } else {
            if (back != null) {
                setBackground(back);
            }
        }
        //Alinhamento da tabela
        if (alinhadireita) {
            setHorizontalAlignment(SwingConstants.RIGHT);
        }
        // DefaultTableCellRenderer keeps the colors set above as its unselected colors, so a
        // selected cell still shows the table's selection colors instead.
        return super.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);
    }
}
