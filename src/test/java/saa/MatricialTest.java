/*
 * Builds documents and settlements with the same controllers the program uses, has ManterMatricial
 * copy them, then reads the copy directly over JDBC to compare it column by column. Builders
 * create one shared state and city, then people, person units, products and document items. limpar
 * and direct deletes through copia remove stale rows first, so a fresh copy takes the insert path.
 * A second copy of the same stored record after edits must update it in place, which leaves one
 * row per code.
 */
package saa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;

import saa.control.ManterBaixa;
import saa.control.ManterCidade;
import saa.control.ManterConta;
import saa.control.ManterDocumento;
import saa.control.ManterEstado;
import saa.control.ManterItensDocumento;
import saa.control.ManterPessoa;
import saa.control.ManterProduto;
import saa.control.ManterUnidadePessoa;
import saa.control.ManterUnidadeProduto;
import saa.control.matricial.ManterMatricial;
import saa.model.Baixa;
import saa.model.Cidade;
import saa.model.Conta;
import saa.model.Documento;
import saa.model.Estado;
import saa.model.ItensDocumento;
import saa.model.Pessoa;
import saa.model.Produto;
import saa.model.UnidadePessoa;
import saa.model.UnidadeProduto;
import saa.model.Util;

/**
 * The "matricial" copy: ManterMatricial copies a stored document or settlement into the second
 * database (conf/conexao_SQL.saa: saa_matricial, tables of db/matricial.sql), read back as the user
 * the program connects with there. That database is not emptied per run and the codes restart with
 * saa_teste, so the codes a test copies are first cleared from it.
 */
public class MatricialTest extends TesteBase {

    /**
     * Shared by every builder in the class and filled on first use by cidade(), so one state and
     * one city serve all people and units.
     */
    private static Cidade cidade;

    @Test
    public void documentoComDoisItensEInseridoEDepoisAtualizado() throws Exception {
        Pessoa empresa = pessoa("EMPRESA MATRICIAL");
        Pessoa cliente = pessoa("CLIENTE MATRICIAL");
        UnidadeProduto sc = new UnidadeProduto();
        sc.setNomeUnid("SACA 60KG");
        sc.setMascaraUnid("SC");
        // The returned unit carries its stored code, which later ties products to it and is
        // checked in the copy.
        sc = new ManterUnidadeProduto().gravar(sc, false, null);

        Documento d = new Documento();
        d.setNumDoc(7301);
        d.setSerieDoc("1");
        d.setDataEmissaoDoc(Util.converteStringEmDate("10/03/2026"));
        d.setDataEntradaDoc(Util.converteStringEmDate("11/03/2026"));
        d.setHistoricoDoc("VENDA DE SOJA");
        d.setValorDoc(2550.0);
        d.setValorLiqDoc(2550.0);
        d.setPessoaEmp(empresa);
        d.setUnidPessoaEmp(unidade(empresa));
        d.setPessoaFiscal(cliente);
        d.setUnidPessoaFiscal(unidade(cliente));
        d.setPessoaFinan(cliente);
        d.setPrevisaoDoc(false);
        d.setSituacaoFiscal("NORMAL");
        d.setObsCorpo("SOJA EM GRAOS");
        d.setObsComplementar("");
        d.setTipoFreteDoc("CIF");
        d.setQtdTransp(0.0);
        d.setEspecieTransp("");
        d.setMarcaTransp("");
        d.setNumeroTransp("");
        d.setPesoBrutoTransp(3100.0);
        d.setPesoLiqTransp(3000.0);
        // Reassigning d keeps the code the save assigned; the items and every later query use that
        // code.
        d = new ManterDocumento().gravarDocumento(d, false, null, false);
        // Items are priced so their net values add up to the document's: soja 30 × 50 = 1500 and
        // milho 20 × 52.5 = 1050, together 2550.
        ItensDocumento soja = item(d, produto("SOJA EM GRAOS", sc), sc, 30.0, 50.0);
        item(d, produto("MILHO EM GRAOS", sc), sc, 20.0, 52.5);

        // The document is reloaded so its people, units and items carry the stored codes that the
        // copy is checked against.
        Documento guardado = new ManterDocumento().selecionarDocumento(d);
        // Rows that earlier runs left under these codes are removed first, so the first copy goes
        // down the insert path.
        limpar(guardado);
        new ManterMatricial().gravar(guardado);
        assertEquals(1L, copia("select count(*) from documento where codDoc = ?", d.getCodDoc()));
        // dataEmissaoDoc comes back as a SQL date, whose string is in year-month-day form.
        assertEquals("2026-03-10", String.valueOf(copia("select dataEmissaoDoc from documento where codDoc = ?", d.getCodDoc())));
        assertEquals("SOJA EM GRAOS", copia("select obsCorpo from documento where codDoc = ?", d.getCodDoc()));
        assertEquals(2550.0, copia("select ValorLiquidoDoc from documento where codDoc = ?", d.getCodDoc()));
        assertEquals(cliente.getCodPessoa(), copia("select codPessoaFiscal from documento where codDoc = ?", d.getCodDoc()));
        // Both items are copied under the document's code, together with the product, unit and
        // people they refer to, as the following assertions check.
        assertEquals(2L, copia("select count(*) from itensdocumento where codDocumento = ?", d.getCodDoc()));
        assertEquals(1500.0, copia("select valorLiquidoItDoc from itensdocumento where codItDoc = ?", soja.getCodItDoc()));
        // The document's other item, told apart by excluding soja's code, must point to the milho
        // product in the copy.
        assertEquals("MILHO EM GRAOS", copia("select p.nomeProduto from itensdocumento i join produto p on p.codProduto = i.codProduto"
                + " where i.codDocumento = ? and i.codItDoc <> ?", d.getCodDoc(), soja.getCodItDoc()));
        assertEquals(sc.getCodUnid(), copia("select codUnidade from produto where codProduto = ?", soja.getProduto().getCodProduto()));
        assertEquals("SC", copia("select mascaraUnid from unidadeproduto where codUnid = ?", sc.getCodUnid()));
        assertEquals("CLIENTE MATRICIAL", copia("select nomePessoa from pessoa where codPessoa = ?", cliente.getCodPessoa()));
        // unidade() built this name as the person's name plus " FILIAL".
        assertEquals("CLIENTE MATRICIAL FILIAL", copia("select nomeUnidPessoa from unidadepessoa where codUnidPessoa = ?",
                guardado.getUnidPessoaFiscal().getCodUnidPessoa()));
        assertEquals("EMPRESA MATRICIAL", copia("select nomePessoa from pessoa where codPessoa = ?", empresa.getCodPessoa()));

        // The header, one item and the client are each edited and saved through their own
        // controller, to check that the second copy updates rows rather than adding them.
        guardado.setObsCorpo("SOJA EM GRAOS - CORRIGIDO");
        guardado.setValorLiqDoc(2700.0);
        new ManterDocumento().gravarDocumento(guardado, false, null, false);
        soja = new ManterItensDocumento().selecionarItensDocumento(soja.getCodItDoc());
        soja.setQtdItDoc(33.0);
        // 33 × 50 = 1650; with milho's 1050 this makes the 2700 set on the document.
        soja.setValorLiqItDoc(1650.0);
        new ManterItensDocumento().gravar(soja, false, null);
        cliente.setNomePessoa("CLIENTE MATRICIAL S/A");
        new ManterPessoa().gravar(cliente, false, null);

        // Copied again from a fresh read; the counts of 1 and 2 below show that existing codes
        // were updated in place.
        new ManterMatricial().gravar(new ManterDocumento().selecionarDocumento(d));
        assertEquals(1L, copia("select count(*) from documento where codDoc = ?", d.getCodDoc()));
        assertEquals("SOJA EM GRAOS - CORRIGIDO", copia("select obsCorpo from documento where codDoc = ?", d.getCodDoc()));
        assertEquals(2700.0, copia("select ValorLiquidoDoc from documento where codDoc = ?", d.getCodDoc()));
        assertEquals(2L, copia("select count(*) from itensdocumento where codDocumento = ?", d.getCodDoc()));
        assertEquals(33.0, copia("select qtdItDoc from itensdocumento where codItDoc = ?", soja.getCodItDoc()));
        assertEquals(1650.0, copia("select valorLiquidoItDoc from itensdocumento where codItDoc = ?", soja.getCodItDoc()));
        assertEquals("CLIENTE MATRICIAL S/A", copia("select nomePessoa from pessoa where codPessoa = ?", cliente.getCodPessoa()));
        assertEquals(1L, copia("select count(*) from pessoa where codPessoa = ?", cliente.getCodPessoa()));
    }

    /**
     * The first copy of an account or settlement inserts with SQL Server's SET IDENTITY_INSERT,
     * which MariaDB rejects: the people are copied, then the account insert fails. Once rows with
     * those codes are in the copy, the settlement and its account are copied by the update path.
     */
    @Test
    public void baixaCopiadaComPagadorEConta() throws Exception {
        Pessoa banco = pessoa("BANCO MATRICIAL");
        Pessoa pagador = pessoa("PAGADOR MATRICIAL");
        Conta c = new Conta();
        c.setNomeConta("CONTA MATRICIAL");
        c.setMascaraConta("CONTA MATRICIAL");
        c.setAgenciaConta("0001");
        c.setContaConta("4455-1");
        c.setPessoa(banco);
        c.setWordCheque(false);
        c.setMatricialCheque(false);
        c.setArquivoImpressaoCheque("");
        c = new ManterConta().gravar(c, false, null);
        Baixa b = new Baixa();
        b.setNumeroBaixa(501);
        b.setDataBaixa(Util.converteStringEmDate("15/03/2026"));
        b.setValorBaixa(980.0);
        b.setAcrescimoBaixa(0.0);
        b.setDescontoBaixa(20.0);
        b.setValorLiqBaixa(960.0);
        b.setChequeBaixa(false);
        b.setCanceladaBaixa(false);
        b.setTipoBaixa("P");
        b.setNominalBaixa("PAGADOR MATRICIAL");
        b.setContaBancoEmpresa(c);
        b.setPessoaBaixa(pagador);
        b = new ManterBaixa().gravar(b, false, null);

        Baixa guardada = new ManterBaixa().selecionar(b);
        // Clears any rows the copy holds under the codes this test got, because the codes restart
        // with each run.
        copia("delete from pessoa where codPessoa in (?, ?)", banco.getCodPessoa(), pagador.getCodPessoa());
        copia("delete from conta where codConta = ?", c.getCodConta());
        copia("delete from baixa where codBaixa = ?", b.getCodBaixa());
        // The failure surfaces as a RuntimeException whose message names both the SQL error and
        // the account insert it came from.
        RuntimeException erro = assertThrows(RuntimeException.class, () -> new ManterMatricial().gravar(guardada));
        assertTrue(erro.getMessage().contains("SQL syntax") && erro.getMessage().contains("on insert into conta"), erro.getMessage());
        // The people were written before the account insert failed and stay in the copy, while the
        // account does not.
        assertEquals("PAGADOR MATRICIAL", copia("select nomePessoa from pessoa where codPessoa = ?", pagador.getCodPessoa()));
        assertEquals("BANCO MATRICIAL", copia("select nomePessoa from pessoa where codPessoa = ?", banco.getCodPessoa()));
        assertEquals(0L, copia("select count(*) from conta where codConta = ?", c.getCodConta()));

        // Inserted with only their codes; the copy that follows must fill in every column asserted
        // below.
        copia("insert into conta (codConta) values (?)", c.getCodConta());
        copia("insert into baixa (codBaixa) values (?)", b.getCodBaixa());
        new ManterMatricial().gravar(guardada);
        // The account now points at the bank person, and the settlement keeps its net of 980 + 0 −
        // 20 = 960, its nominal name, its account and its payer.
        assertEquals(banco.getCodPessoa(), copia("select codPessoa from conta where codConta = ?", c.getCodConta()));
        assertEquals(960.0, copia("select valorLiqBaixa from baixa where codBaixa = ?", b.getCodBaixa()));
        assertEquals("2026-03-15", String.valueOf(copia("select dataBaixa from baixa where codBaixa = ?", b.getCodBaixa())));
        assertEquals("PAGADOR MATRICIAL", copia("select nominalBaixa from baixa where codBaixa = ?", b.getCodBaixa()));
        assertEquals(c.getCodConta(), copia("select codContaBancoEmpresa from baixa where codBaixa = ?", b.getCodBaixa()));
        assertEquals(pagador.getCodPessoa(), copia("select codPessoaBaixa from baixa where codBaixa = ?", b.getCodBaixa()));
    }

    /** Clears the document's codes (its people, units, products and items) from the copy. */
    private static void limpar(Documento d) throws Exception {
        // Each delete runs whether or not the row exists; copia then returns the update count,
        // which is zero when there was nothing to delete.
        copia("delete from documento where codDoc = ?", d.getCodDoc());
        // In the test's document the fiscal and financial person are both the client, so the
        // second delete of that person removes zero rows.
        for (Pessoa p : new Pessoa[]{d.getPessoaEmp(), d.getPessoaFiscal(), d.getPessoaFinan()}) {
            copia("delete from pessoa where codPessoa = ?", p.getCodPessoa());
        }
        for (UnidadePessoa u : new UnidadePessoa[]{d.getUnidPessoaEmp(), d.getUnidPessoaFiscal()}) {
            copia("delete from unidadepessoa where codUnidPessoa = ?", u.getCodUnidPessoa());
        }
        // Each item brings its product and that product's unit, which the copy holds under the
        // same codes. Both items here share one unit, so it is deleted once and then found absent.
        for (ItensDocumento i : d.getItens()) {
            copia("delete from itensdocumento where codItDoc = ?", i.getCodItDoc());
            copia("delete from produto where codProduto = ?", i.getProduto().getCodProduto());
            copia("delete from unidadeproduto where codUnid = ?", i.getProduto().getUnidade().getCodUnid());
        }
    }

    /** One value from the copy (saa_matricial), as the user ConexaoMatricialJDBC connects with. */
    private static Object copia(String sql, Object... parametros) throws Exception {
        // Opens a fresh connection on each call, closed together with the statement by
        // try-with-resources; parameters bind by position starting at 1.
        try (Connection c = DriverManager.getConnection("jdbc:mysql://localhost:3306/saa_matricial", "gruposaa", "<SENHA>");
                PreparedStatement s = c.prepareStatement(sql)) {
            for (int i = 0; i < parametros.length; i++) {
                s.setObject(i + 1, parametros[i]);
            }
            // execute() returns false for inserts, updates and deletes, so for those the
            // affected-row count is returned instead of a value.
            if (!s.execute()) {
                return s.getUpdateCount();
            }
            try (ResultSet rs = s.getResultSet()) {
                // Only the first column of the first row is read, and an empty result gives null;
                // count(*) arrives as a Long, which is why the assertions compare it with 1L.
                return rs.next() ? rs.getObject(1) : null;
            }
        }
    }

    /**
     * Creates the shared state and city on the first call; synchronized so two callers cannot both
     * see null and create two cities.
     */
    private static synchronized Cidade cidade() throws Exception {
        if (cidade == null) {
            Estado go = new Estado();
            go.setNomeEstado("Goias");
            go.setMascaraEstado("GO");
            new ManterEstado().gravar(go);
            Cidade c = new Cidade();
            c.setNomeCidade("Rio Verde");
            // The saved state is read back with listar, using the same object as the filter, and
            // the first match supplies the code the city needs.
            c.setEstado(new ManterEstado().listar(go).get(0));
            new ManterCidade().gravar(c);
            cidade = new ManterCidade().listar(c).get(0);
        }
        return cidade;
    }

    /**
     * Every person built here has type PJ and the same tax number and contact data; only the name
     * differs, and the saved person returned carries its new code.
     */
    private static Pessoa pessoa(String nome) throws Exception {
        Pessoa p = new Pessoa();
        p.setNomePessoa(nome);
        p.setFantasiaPessoa(nome);
        p.setTipoPessoa("PJ");
        p.setStatusPessoa(true);
        p.setCpfcnpjPessoa("12.345.678/0001-90");
        p.setEmailPessoa("contato@matricial.test");
        p.setTelefonePessoa("(64)3620-0000");
        p.setEnderecoPessoa("AV. PRESIDENTE VARGAS");
        p.setNumeroPessoa("100");
        p.setBairroPessoa("CENTRO");
        p.setCepPessoa("75900-000");
        p.setCidade(cidade());
        return new ManterPessoa().gravar(p, false, null);
    }

    /**
     * Adds a unit in the shared city, named after the person plus " FILIAL"; the saved unit is
     * returned with its code.
     */
    private static UnidadePessoa unidade(Pessoa p) throws Exception {
        UnidadePessoa u = new UnidadePessoa();
        u.setPessoa(p);
        u.setNomeUnidPessoa(p.getNomePessoa() + " FILIAL");
        u.setMascaraUnidPessoa("FILIAL");
        u.setiEUnidPessoa("10.123.456-7");
        u.setCpfcnpjUnidPessoa("12.345.678/0002-71");
        u.setCidade(cidade());
        u.setFazendaUnidPessoa(false);
        u.setVerCotacoes(false);
        u.setVerPagamentos(false);
        return new ManterUnidadePessoa().gravar(u, false, null);
    }

    private static Produto produto(String nome, UnidadeProduto un) {
        Produto p = new Produto();
        p.setNomeProduto(nome);
        p.setnCM("12019000");
        p.setUnidade(un);
        p.setCulturaProduto(false);
        p.setCultivarProduto(false);
        p.setControlavelProduto(false);
        p.setNegativoProduto(false);
        return new ManterProduto().gravar(p, false, null);
    }

    /**
     * Gross and net values are both qtd × preco, since no discount, surcharge or freight is set;
     * for example 30 × 50 = 1500.
     */
    private static ItensDocumento item(Documento d, Produto p, UnidadeProduto un, double qtd, double preco) {
        ItensDocumento i = new ItensDocumento();
        i.setDocumento(d);
        i.setProduto(p);
        i.setUnidade(un);
        i.setQtdItDoc(qtd);
        i.setPrecoUnitItDoc(preco);
        i.setValorItDoc(qtd * preco);
        i.setDescontoItDoc(0.0);
        i.setAcrescimoItDoc(0.0);
        i.setValorFreteItDoc(0.0);
        i.setValorLiqItDoc(qtd * preco);
        i.setStICMS("000");
        return new ManterItensDocumento().gravar(i, false, null);
    }
}
