/*
 * Checks three behaviours the controllers get from their shared data access. A max query over an
 * empty table yields zero, so numbering starts at one. A single-row lookup yields null when
 * nothing matches, and a failed save returns its error text and stores nothing. Each test drives a
 * controller and compares its result with direct queries made through valor.
 */
package saa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.Test;

import saa.control.ManterCotacaoMoeda;
import saa.control.ManterLog;
import saa.control.ManterMaloteDocumentos;
import saa.control.ManterMoeda;
import saa.control.ManterUsuario;
import saa.model.Log;
import saa.model.MaloteDocumentos;
import saa.model.Moeda;
import saa.model.Util;

/** The rules of GenericaDao that the controllers rest on. */
public class GenericaDaoTest extends TesteBase {

    @Test
    public void maximoEValorDaoZeroQuandoNadaEAchadoENumeracaoSegue() throws Exception {
        ManterMaloteDocumentos malotes = new ManterMaloteDocumentos();
        // With no malote numbered yet, the maximum reads as zero, so the next number is 0 + 1 = 1.
        assertEquals(1, malotes.buscaUltimoNumero());
        malotes.gravar(new MaloteDocumentos(), null, false);
        malotes.gravar(new MaloteDocumentos(), null, false);
        // Two saves numbered in turn leave the maximum at 2, so buscaUltimoNumero moves on to 2 +
        // 1 = 3.
        assertEquals(2, ((Number) valor("select max(numeroMalote) from malotedocumento")).intValue());
        assertEquals(3, malotes.buscaUltimoNumero());

        Moeda euro = new ManterMoeda().selecionarMoedaNome("EURO");
        assertEquals(3L, euro.getCodMoeda());
        assertEquals(1.0, new ManterCotacaoMoeda().buscaCotacao(euro, new Date()));
        // For this early day the rate lookup returns 0.0, which the test name ties to a query that
        // finds nothing.
        assertEquals(0.0, new ManterCotacaoMoeda().buscaCotacao(euro, new Date(100, 0, 1)));
    }

    @Test
    public void registroPorCondicaoDevolveNullSemResultado() throws Exception {
        ManterUsuario usuarios = new ManterUsuario();
        // A password holding quotes and an or-condition finds no user, so the lookup returns null,
        // just as a wrong password does.
        assertNull(usuarios.verificaUsuario("admin", "x' or '1'='1"));
        assertEquals("Administrador", usuarios.verificaUsuario("admin", "admin").getNomeUsu());
        assertNull(new ManterMoeda().selecionarMoedaNome("IENE"));
    }

    @Test
    public void gravarComErroDevolveAMensagemDoErroENaoGrava() throws Exception {
        long antes = ((Number) valor("select count(*) from log")).longValue();
        Log log = new Log();
        log.setDataHoraLog(new Date());
        log.setUsuarioLog(Util.getUsuario());
        // 700 characters of text make the save fail: gravar returns a message starting with
        // "Erro", and the row count stays at antes until the valid save.
        log.setTextoLog("x".repeat(700));
        assertTrue(new ManterLog().gravar(log).startsWith("Erro"));
        log.setTextoLog("Teste do log");
        assertEquals("Registro gravado com sucesso!", new ManterLog().gravar(log));
        assertEquals(antes + 1, ((Number) valor("select count(*) from log")).longValue());
    }
}
