/*
 * Swing table model whose rows are arbitrary objects, with each cell read by reflection: column c
 * calls the no-argument public method named gets[c] on the row object. Column classes come from
 * tipoColunas when given, otherwise String. When colunaEditavel is true, column 1 becomes editable
 * and setValueAt writes the edited Boolean back through MenuArvore.setMenu, so in that mode the
 * rows must be MenuArvore instances. Row additions and removals fire the matching table events.
 */
package saa.control;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.table.AbstractTableModel;

import saa.model.MenuArvore;

public class TableModelPermissoes extends AbstractTableModel {

    private List<Object> linhas;
    private String[] colunas;
    /**
     * Holds method names, one per column in the same order as colunas. Each must name a public
     * no-argument method of the row class, because getMethod is called with no parameter types.
     */
    private String[] gets;
    /**
     * Only the five-argument constructor sets this; the other constructors leave it null, and
     * every column then reports String.
     */
    private Class[] tipoColunas;
    /**
     * Switches column 1 to editable. It is unboxed in isCellEditable and setValueAt, so a null
     * passed to the constructor throws there.
     */
    private Boolean colunaEditavel=false;

    public TableModelPermissoes(String[] colunas, String[] gets) {
        this.linhas = new ArrayList<Object>();
        this.colunas = colunas;
        this.gets = gets;
    }

    public TableModelPermissoes(List<Object> lista,String[] colunas, String[] gets, Class[] tipoColunas, Boolean colunaEditavel) {
        this.colunas = colunas;
        this.linhas = new ArrayList<Object>(lista);
        this.tipoColunas = tipoColunas;
        this.gets = gets;
        this.colunaEditavel = colunaEditavel;
    }

    public TableModelPermissoes(List<Object> lista,String[] colunas, String[] gets) {
        this.colunas = colunas;
        this.linhas = new ArrayList<Object>(lista);
        this.gets = gets;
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
        switch (columnIndex) {
            default:
                if(tipoColunas==null){
                    return String.class;
                }else{
                    // A Boolean.class entry here lets a JTable render and edit that column as a
                    // check box.
                    return tipoColunas[columnIndex];
                }
        }
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
       // The method is looked up again on every call. Lookup and invocation errors are logged at
       // SEVERE, and an invocation failure leaves the returned value null.
       Object obj=linhas.get(rowIndex);
       Object retorno=null;
       Method metodo=null;
        try {
            metodo=obj.getClass().getMethod(gets[columnIndex]);
        } catch (NoSuchMethodException ex) {
            Logger.getLogger(TableModelPermissoes.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SecurityException ex) {
            Logger.getLogger(TableModelPermissoes.class.getName()).log(Level.SEVERE, null, ex);
        }
        try {
            retorno=metodo.invoke(obj);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(TableModelPermissoes.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(TableModelPermissoes.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(TableModelPermissoes.class.getName()).log(Level.SEVERE, null, ex);
        }
        return retorno;
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // Only column 1 is stored, and only when editing is enabled. The row is cast to MenuArvore
        // and the value to Boolean, so other row or value types throw ClassCastException.
        if(colunaEditavel && columnIndex==1){
            MenuArvore obj = (MenuArvore) linhas.get(rowIndex);
            obj.setMenu((Boolean)aValue);
            linhas.set(rowIndex, obj);
        }
    
    }

    @Override
    public boolean isCellEditable(int row, int col){
        // With editing enabled, only column 1 reports editable, matching what setValueAt stores.
        if (colunaEditavel){
            if (col!=1)
                return false;
            return true;
        }
        return false;
    }

    public Object getObject(int indiceLinha){
        return this.linhas.get(indiceLinha);
    }

    //Adiciona um objeto na lista (linha)
    public void addObject(Object obj){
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
    * Reports the appended rows as one range, starting at the old row count.
    */
   public void addListaDeObjects(List<Object> objs){
       int tamanhoAntigo = getRowCount();
       this.linhas.addAll(objs);
       this.fireTableRowsInserted(tamanhoAntigo, getRowCount()-1);
   }

   /**
    * Returns the internal list; changes made through it fire no table events.
    */
   public List<Object> getListDeObjects(){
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
