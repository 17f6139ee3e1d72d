import java.io.File;

import net.sf.jasperreports.engine.JasperCompileManager;

/**
 * Build step (run by Maven in process-classes): compiles every relatorios/NAME.jrxml into
 * relatorios/NAME.jasper, which ControleRelatorios fills at run time.
 */
public class CompilaRelatorios {

    public static void main(String[] args) throws Exception {
        File[] fontes = new File(args[0]).listFiles((dir, nome) -> nome.endsWith(".jrxml"));
        for (File fonte : fontes) {
            String destino = fonte.getPath().replaceAll("\\.jrxml$", ".jasper");
            if (new File(destino).lastModified() < fonte.lastModified()) {
                JasperCompileManager.compileReportToFile(fonte.getPath(), destino);
            }
        }
    }
}
