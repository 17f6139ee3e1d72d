package saa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JLabel;
import javax.swing.JTree;

import org.junit.jupiter.api.Test;

/** Jobs of the main window (issue 2), each from the program's start on an empty database. */
public class PrincipalTest extends TesteBase {

    @Test
    public void inicioSemeiaBancoVazioEMostraUsuarioEmpresaSafraEMenu() throws Exception {
        assertEquals("Administrador", ((JLabel) campo(principal, "jLabel7")).getText());
        assertEquals("Empresa XXXXX", ((JLabel) campo(principal, "lblEmpresaAtiva")).getText());
        assertEquals("Safra ##/##", ((JLabel) campo(principal, "lbSafraAtiva")).getText());
        assertTrue(((JLabel) campo(principal, "jLabel6")).getText().contains("localhost:3306/saa_teste"));
        JTree arvore = campo(principal, "jTree1");
        assertEquals(5, arvore.getModel().getChildCount(arvore.getModel().getRoot()));
        assertEquals(1L, ((Number) valor("select count(*) from usuario where loginUsu = ?", "admin")).longValue());
    }
}
