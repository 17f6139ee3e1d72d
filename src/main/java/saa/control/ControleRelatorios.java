/*
 * Fills compiled JasperReports templates from bean lists and shows the result inside a dialog
 * sized to the usable screen area. imprimirRelatorio wraps a list in a JRBeanCollectionDataSource
 * and passes it to gerarRelatorioDesktop, which fills and displays it. retornaJasperPrint only
 * fills a report, and several of its results can be merged and shown by
 * gerarRelatorioDesktopPaginas. Both display paths call Util.encerraProcesso before showing either
 * the dialog or the error message.
 */
package saa.control;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.view.JasperViewer;

import saa.model.Util;

public class ControleRelatorios<T extends Serializable>{
    
    /**
     * nomeArquivo is the bare template name: "x" loads relatorios/x.jasper, a path relative to the
     * working directory. Each list element becomes one record whose fields are read through its
     * getters.
     */
    public void imprimirRelatorio(List<T> lista, String nomeArquivo, Map params) {
        
        String arquivo = "";
        
        arquivo = "relatorios/" + nomeArquivo + ".jasper";
        JRDataSource jrds = new JRBeanCollectionDataSource(lista);
        gerarRelatorioDesktop(jrds, params,arquivo);
    }
    
    /**
     * Any failure while filling the report or building the viewer is printed and replaced by a
     * generic message, so nothing reaches the caller.
     */
    private void gerarRelatorioDesktop(JRDataSource jrds, Map<String,Object> parametros, String arquivo) {
        try {
            JDialog viewer = new JDialog(Util.principal, "Visualização do Relatório", true);
            viewer.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

            Insets in = Toolkit.getDefaultToolkit().getScreenInsets(viewer.
                    getGraphicsConfiguration());
            Dimension                 d = Toolkit.getDefaultToolkit().
                    getScreenSize();

            // A 1920x1080 screen with a 40-pixel inset at the bottom gives a 1920x1040 dialog.
            int                       width = d.width - (in.left + in.right);
            int                       height = d.height - (in.top + in.bottom);

            viewer.setSize(width, height);
            viewer.setLocationRelativeTo(Util.principal);

            JasperPrint               print =
                JasperFillManager.fillReport(arquivo, parametros, jrds);

            // Only the viewer's content pane is moved into the dialog; the JasperViewer frame
            // itself is never shown.
            JasperViewer              jrViewer = new JasperViewer(print, true);
            viewer.getContentPane().add(jrViewer.getContentPane());
            // Dropping modality before setVisible makes setVisible return at once instead of
            // blocking until the dialog closes.
            viewer.setModal(false);
            Util.encerraProcesso();
            viewer.setVisible(true);
        }
        catch (Exception e) {
            e.printStackTrace();
            Util.encerraProcesso();
            JOptionPane.showMessageDialog(Util.principal, "Não foi possível gerar o relatório.");
        }
    }
    
    /**
     * Needs a non-empty, modifiable list: the first report receives the pages of the others in
     * list order and is removed from the caller's list. An empty list fails at get(0) and ends in
     * the error message.
     */
    public void gerarRelatorioDesktopPaginas(List<JasperPrint> paginas) {
        try {
            JDialog viewer = new JDialog(Util.principal, "Visualização do Relatório", true);
            viewer.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

            Insets in = Toolkit.getDefaultToolkit().getScreenInsets(viewer.getGraphicsConfiguration());
            Dimension d = Toolkit.getDefaultToolkit().getScreenSize();

            int width = d.width - (in.left + in.right);
            int height = d.height - (in.top + in.bottom);

            viewer.setSize(width, height);
            viewer.setLocationRelativeTo(null);

            // junta as paginas dos demais relatorios no primeiro
            JasperPrint print = paginas.get(0);
            paginas.remove(print);
            
            for(JasperPrint p : paginas) {
                for(Object o : p.getPages()) {
                    print.addPage((JRPrintPage)o);
                }
            }
            
            JasperViewer              jrViewer = new JasperViewer(print, true);
            viewer.getContentPane().add(jrViewer.getContentPane());
            viewer.setModal(false);
            
            Util.encerraProcesso();
            viewer.setVisible(true);
        }
        catch (Exception e) {
            e.printStackTrace();
            Util.encerraProcesso();
            JOptionPane.showMessageDialog(Util.principal, "Não foi possível gerar o relatório.");
        }
    
    }
    
    /**
     * Adds the same folder and suffix as imprimirRelatorio. On any failure the trace is printed
     * and an empty JasperPrint with no pages is returned.
     */
    public JasperPrint retornaJasperPrint(List<T> lista, Map<String,Object> parametros, String arquivo) {
        JasperPrint               print = new JasperPrint();
        try {
            arquivo = "relatorios/" + arquivo + ".jasper";
            
            JRDataSource jrds = new JRBeanCollectionDataSource(lista);
            
            print = JasperFillManager.fillReport(arquivo, parametros, jrds);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return print;
    }
    
}
