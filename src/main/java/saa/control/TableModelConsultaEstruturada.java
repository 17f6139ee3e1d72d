/*
 * Read-only Swing table model whose rows are Object arrays indexed by column, with column names
 * held in a List. Cells are read straight from the row arrays and every column reports String. Row
 * changes fire the matching insert, delete or data-changed event, and addColumn widens every
 * existing row to match the new column.
 */
package saa.control;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class TableModelConsultaEstruturada extends AbstractTableModel {

    private List<Object[]> linhas;
    private List <String>colunas;

    /**
     * Starts with no rows and keeps the caller's column list itself, so addColumn also adds to
     * that list.
     */
    public TableModelConsultaEstruturada(List<String> colunas, String[] gets) {
        this.linhas = new ArrayList<Object[]>();
        this.colunas = colunas;
    }

    public TableModelConsultaEstruturada(List<Object[]> lista, List<String> colunas) {
        this.colunas = colunas;
        // Copies the row list so later changes to the caller's list do not affect the table; the
        // row arrays themselves are shared.
        this.linhas = new ArrayList<Object[]>(lista);
    }

    @Override
    public int getColumnCount() {
        return colunas.size();
    }

    @Override
    public int getRowCount() {
        return linhas.size();
    }

    /**
     * Replaces each existing row with an array one element longer, holding "0,00" in the new last
     * slot: a row {"a","b"} becomes {"a","b","0,00"}. The structure-changed event makes a JTable
     * rebuild its columns.
     */
    public void addColumn(String nome){
        colunas.add(nome);
        
        List<Object[]> listaNova=new ArrayList <Object[]>();
        for (int indice = 0; indice < linhas.size(); indice++) {
            Object[] obj=linhas.get(indice);
            Object[] objNovo=new Object[obj.length+1];

            for (int i = 0; i < obj.length; i++) {
                objNovo[i]=obj[i];
            }
            objNovo[obj.length]="0,00";
            listaNova.add(objNovo);
        }
        for (int i = 0; i < linhas.size(); i++) {
            linhas.set(i, listaNova.get(i));
        }
        this.fireTableStructureChanged();
    }

    @Override
    public String getColumnName(int columnIndex) {
        return colunas.get(columnIndex);
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex) {
            default:
                return String.class;
        }
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Indexes the row array directly, so a row shorter than the column count throws
        // ArrayIndexOutOfBoundsException. Rows passed to addObject must therefore already have one
        // entry per column.
        return linhas.get(rowIndex)[columnIndex];
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }

    //Determina se uma célula é editável ou não.
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    public Object getObject(int indiceLinha){
        return this.linhas.get(indiceLinha);
    }

    //Adiciona um objeto na lista (linha)
    public void addObject(Object [] obj){
        linhas.add(obj);
        int ultimoIndice = getRowCount() - 1;
        this.fireTableRowsInserted(ultimoIndice, ultimoIndice);
    }
    
   //Remover um objeto da lista (linha)
   public void removeObject(int indiceLinha){
       linhas.remove(indiceLinha);
       this.fireTableRowsDeleted(indiceLinha, indiceLinha);
   }

   /**
    * The event covers the appended range: 3 existing rows plus 2 new ones reports rows 3 to 4.
    */
   public void addListaDeObjects(List<Object[]> objs){
       int tamanhoAntigo = getRowCount();
       this.linhas.addAll(objs);
       this.fireTableRowsInserted(tamanhoAntigo, getRowCount()-1);
   }

   /**
    * Returns the internal list, so changes made through it fire no table events.
    */
   public List<Object[]> getListDeObjects(){
       return this.linhas;
   }
   
   public void limpar(){
       this.linhas.clear();
       this.fireTableDataChanged();
   }

   public boolean isEmpty(){
       return this.linhas.isEmpty();
   }

}
