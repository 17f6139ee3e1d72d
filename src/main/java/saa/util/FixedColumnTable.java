package saa.util;

import java.awt.Point;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableColumn;

/**
 * Keeps the first columns of the table shown in a JScrollPane fixed: they are moved to a second
 * JTable (sharing the model and the selection) placed in the scroll pane's row header, while the
 * other columns scroll.
 */
public class FixedColumnTable implements ChangeListener {

    private JTable main;
    private JTable fixed;
    private int largura;

    public FixedColumnTable(int fixedColumns, JScrollPane scrollPane, int largura) {
        this.largura = largura;
        fixed = new JTable();
        fixed.setAutoCreateColumnsFromModel(false);
        fixed.setFocusable(false);
        fixed.getTableHeader().setReorderingAllowed(false);
        ajustaFixedColumn(fixedColumns, scrollPane);
        scrollPane.setRowHeaderView(fixed);
        scrollPane.setCorner(JScrollPane.UPPER_LEFT_CORNER, fixed.getTableHeader());
        scrollPane.getRowHeader().addChangeListener(this);
    }

    /**
     * Moves the first fixedColumns columns of the scroll pane's table (after it got a new model)
     * into the fixed table.
     */
    public void ajustaFixedColumn(int fixedColumns, JScrollPane scrollPane) {
        main = (JTable) scrollPane.getViewport().getView();
        while (fixed.getColumnCount() > 0) {
            fixed.removeColumn(fixed.getColumnModel().getColumn(0));
        }
        fixed.setModel(main.getModel());
        fixed.setSelectionModel(main.getSelectionModel());
        fixed.setRowHeight(main.getRowHeight());
        for (int i = 0; i < fixedColumns && main.getColumnCount() > 0; i++) {
            TableColumn coluna = main.getColumnModel().getColumn(0);
            main.removeColumn(coluna);
            coluna.setPreferredWidth(largura / fixedColumns);
            fixed.addColumn(coluna);
        }
        fixed.setPreferredScrollableViewportSize(fixed.getPreferredSize());
        if (scrollPane.getRowHeader() != null) {
            scrollPane.getRowHeader().setPreferredSize(null);
            scrollPane.revalidate();
        }
    }

    public JTable getFixedTable() {
        return fixed;
    }

    // Scrolling the fixed part (mouse wheel) scrolls the main table with it.
    @Override
    public void stateChanged(ChangeEvent e) {
        JViewport viewport = (JViewport) e.getSource();
        if (viewport.getParent() instanceof JScrollPane) {
            JViewport principal = ((JScrollPane) viewport.getParent()).getViewport();
            Point p = principal.getViewPosition();
            if (p.y != viewport.getViewPosition().y) {
                principal.setViewPosition(new Point(p.x, viewport.getViewPosition().y));
            }
        }
    }
}
