/*
 * Renders a table with alternating white and table-background rows and paints every row listed in
 * linhasAtendidas with a gray background and dark gray text. All cells are right-aligned. When
 * linhasAtendidas is non-null, the icon on the shared component is cleared on each call. The
 * superclass call at the end sets the cell text and swaps in the table's selection colors for
 * selected cells.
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

public class ColorCellRendererCotacaoFixed extends DefaultTableCellRenderer {

    /**
     * Table row indices to paint gray; when it is null, neither the gray rows nor the icon reset
     * apply.
     */
    private List<Integer> linhasAtendidas;
    private Color back;

    //******* CORES DA TABELA ******
    public final static Color verde = new Color(0, 230, 0);
    public final static Color cinza = new Color(190, 190, 190);
    public final static Color vermelho = new Color(153, 0, 0);
    public final static Color cinzaEsc = new Color(90, 90, 90);

    public ColorCellRendererCotacaoFixed(List<Integer> linhasAtendidas) {
        this.linhasAtendidas = linhasAtendidas;
    }
    // pinta as linhas atendidas
    @Override
    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row,
            int column) {

        Icon imagem;
        imagem = new ImageIcon(getClass().getResource(
                "/saa/util/imagens/vencedor.png"));
        // intercalar as cores da tabela
        if (row % 2 != 0) {
            setBackground(table.getBackground());
            setForeground(Color.BLACK);
        } else {
            setBackground(Color.WHITE);
            setForeground(Color.BLACK);
        }
        //linhas selecionadas
        if (linhasAtendidas != null) {
            setIcon(null);
            if (back == null) {
                back = table.getBackground();
            }
            // Listed rows override the alternating colors set above because these setters run
            // later in the same call.
            for (Integer i : linhasAtendidas) {
                int rowToPaint = i;
                if (row == rowToPaint) {
                    setBackground(cinza);
                    setForeground(cinzaEsc);
                }
            }
        } else {
            if (back != null) {
                setBackground(back);
            }
        }
        setHorizontalAlignment(SwingConstants.RIGHT);
        return super.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);
    }
}
