/*
 * Adapts a list of Object-array rows and a header array to a JTable. Column count and names come
 * from colunas, and cells are read by row and then by position. Every column reports String, and
 * no cell is editable.
 */
package saa.control;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Read-only model of the cash-flow grid: each row is an Object array indexed by column position,
 * with the description in column 0.
 */
public class TableModelFluxo extends AbstractTableModel {

    private List<Object[]> linhas;
    private String[] colunas;

    public TableModelFluxo(List<Object[]> lista, String[] colunas) {
        this.colunas = colunas;
        // The list is copied, so adding to or clearing the caller's list later leaves the grid
        // unchanged; the row arrays themselves are shared, not copied.
        this.linhas = new ArrayList<Object[]>(lista);
    }

    @Override
    public int getColumnCount() {
        return colunas.length;
    }

    @Override
    public int getRowCount() {
        return linhas.size();
    }

    @Override
    public String getColumnName(int columnIndex) {
        return colunas[columnIndex];
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return String.class;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        return linhas.get(rowIndex)[columnIndex];
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }
}
