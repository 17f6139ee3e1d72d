/*
 * Read-only Swing table model that shows arbitrary objects, one per row, and reads each cell by
 * calling a getter chosen by name through reflection. colunas gives the headers and the column
 * count, and gets gives the getter for the column at the same index, so gets must be at least as
 * long as colunas. The add, remove and clear methods notify listeners so an attached JTable
 * redraws, while editing is refused.
 */
package saa.control;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.table.AbstractTableModel;

public class GenericaTableModel<T> extends AbstractTableModel {

	private List<Object> linhas;
	private String[] colunas;
        /**
         * Names of public no-argument methods: for example, gets {"getNome"} with colunas {"Nome"}
         * makes column 0 show obj.getNome().
         */
        private String[] gets;
        
        
        public GenericaTableModel(String[] colunas, String[] gets){
            linhas = new ArrayList<Object>();
            this.colunas = colunas;
            this.gets = gets;
        }
        
	public GenericaTableModel(List<Object> lista, String[] colunas, String[] gets){
        	this.colunas = colunas;
            // The given list is copied, so later changes to it do not reach the table.
            linhas = new ArrayList<>(lista);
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
		// Every column reports String, whatever type the getter returns.
		switch (columnIndex) {
			default:
                                return String.class;
		}
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		Object obj = linhas.get(rowIndex);
                Object retorno = null;
                Method metodo = null;
                try {
                    // The method is looked up on the row's runtime class on every call. A missing
                    // name is logged as SEVERE and leaves the cell null.
                    metodo = obj.getClass().getMethod(gets[columnIndex]);
                } catch (NoSuchMethodException ex) {
                    Logger.getLogger(GenericaTableModel.class.getName()).log(Level.SEVERE, null, ex);
                } catch (SecurityException ex) {
                    Logger.getLogger(GenericaTableModel.class.getName()).log(Level.SEVERE, null, ex);
                }
                if (metodo == null) return retorno;
                try {
                    // Exceptions thrown by the getter are logged and also leave the cell null.
                    retorno = metodo.invoke(obj);
                } catch (IllegalAccessException ex) {
                    Logger.getLogger(GenericaTableModel.class.getName()).log(Level.SEVERE, null, ex);
                } catch (IllegalArgumentException ex) {
                    Logger.getLogger(GenericaTableModel.class.getName()).log(Level.SEVERE, null, ex);
                } catch (InvocationTargetException ex) {
                    Logger.getLogger(GenericaTableModel.class.getName()).log(Level.SEVERE, null, ex);
                }
		return retorno;	
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}


        /**
         * Unchecked cast: a row added as another type fails with ClassCastException where the
         * result is used as T.
         */
        public T getObject(int indiceLinha){
            
            return (T) linhas.get(indiceLinha);
        }
        public void addObject(Object obj){
            
            linhas.add(obj);
            int ultimaLinha = getRowCount() - 1;
            fireTableRowsInserted(ultimaLinha, ultimaLinha);
        }
        public void removeObject(int indiceLinha){
            
            linhas.remove(indiceLinha);
            fireTableRowsDeleted(indiceLinha, indiceLinha);
        }
        public void addListaDeObjects(List<Object> objs){
            
            int tamanhoAntigo = getRowCount();
            linhas.addAll(objs);
            fireTableRowsInserted(tamanhoAntigo, getRowCount()-1);
        }
        /**
         * Returns the live backing list; changes made through it fire no table events, so a JTable
         * may not redraw.
         */
        public List<Object> getListDeObjects(){
            
            return this.linhas;
        }
        public void limpar(){
            
            linhas.clear();
            this.fireTableDataChanged();
        }
        public boolean isEmpty(){
            
            return linhas.isEmpty();
        }
}
