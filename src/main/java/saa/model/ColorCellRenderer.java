/*
 * Swing table cell renderer that stripes rows and highlights the rows whose indexes are in a given
 * list, with chosen background and foreground colors; it can also right-align text. The colors are
 * set before delegating to DefaultTableCellRenderer, which keeps them as the unselected colors.
 * Selected cells therefore still show the table's selection colors.
 */
package saa.model;

import java.awt.Color;
import java.awt.Component;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class ColorCellRenderer extends DefaultTableCellRenderer
{
    private List<Integer> rows;
    private Color back;
    private Color fore;
    private boolean alinhadireita=false;
    
    public ColorCellRenderer(Color back, Color fore, List<Integer> rows)
    {
        this.back = back;
        this.fore = fore;
        this.rows = rows;
    }

    public ColorCellRenderer(Color back, Color fore, List<Integer> rows,boolean alinhadireita) {
        this.back = back;
        this.fore = fore;
        this.rows = rows;
        this.alinhadireita=alinhadireita;
    }    
    
    @Override
    public Component getTableCellRendererComponent
        (JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        // Odd rows take the table's background and even rows white: row 0 is white, row 1 gets the
        // table color.
        if (row % 2 != 0)
        {
            setBackground( table.getBackground() );
            setForeground(Color.BLACK);
        }
        else
        {
            setBackground( Color.WHITE);
            setForeground(Color.BLACK);
        }
        
        if (rows != null)
        {
            // A null back is replaced permanently by the table's background, so later calls keep
            // that color.
            if (back == null)
                back = table.getBackground();

            for (int i = 0; i < rows.size(); i++) {
                int rowToPaint = rows.get(i);
                if (rowToPaint == row) {
                    setBackground(back);
                    setForeground(fore);
                }
            }
        }
        else if (back != null)
        {
            setBackground(back);
        }

        if (alinhadireita) {
            setHorizontalAlignment(SwingConstants.RIGHT);
        }
        
        
        
        return super.getTableCellRendererComponent
            (table, value, isSelected, hasFocus, row, column);
    }
}
