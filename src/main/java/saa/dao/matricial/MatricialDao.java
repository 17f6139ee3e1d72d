/*
 * Writes application records into the database that ConexaoMatricialJDBC is configured for, using
 * SQL text built by string concatenation. The records are units, products, vehicles, people and
 * their units, documents and their items, accounts and payments. Each gravarX method first asks
 * existe whether a row with the record's key is present, then builds an update or an insert that
 * keeps that same key and hands it to gravar. existe and gravar each open their own connection,
 * keep it in con and close it before returning, so one save uses two separate connections.
 * Referenced records are stored only as code values; each one is saved through its own method.
 */
package saa.dao.matricial;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import saa.model.Baixa;
import saa.model.Conta;
import saa.model.Documento;
import saa.model.ItensDocumento;
import saa.model.Pessoa;
import saa.model.Produto;
import saa.model.UnidadePessoa;
import saa.model.UnidadeProduto;
import saa.model.Veiculo;

public class MatricialDao {

    /**
     * Set anew by every existe and gravar call and closed before that call returns, so it carries
     * nothing from one call to the next.
     */
    Connection con;

    public void gravarUnidadeProduto(UnidadeProduto un) {
        String comando = "";
        String select = "select * from unidadeproduto where codunid=" + un.getCodUnid();
        // Any matching row count above zero chooses the update, which rewrites every listed
        // column. Otherwise the insert supplies the key explicitly.
        if (existe(select)) {
            comando = "update unidadeproduto set nomeUnid='" + un.getNomeUnid() + "' , mascaraUnid='" + un.getMascaraUnid() + "' where codUnid=" + un.getCodUnid();
        } else {
            comando = "insert into unidadeproduto (codUnid,nomeUnid,mascaraUnid) values('" + un.getCodUnid() + "','" + un.getNomeUnid() + "','" + un.getMascaraUnid() + "')";
        }
        gravar(comando);
    }

    /**
     * The written codUnidade comes from the separate un argument, not from prod, so it is whatever
     * unit the caller passes.
     */
    public void gravarProduto(Produto prod, UnidadeProduto un) {
        String comando = "";
        String select = "select * from produto where codProduto=" + prod.getCodProduto();
        if (existe(select)) {
            comando = "update produto set nomeProduto='" + prod.getNomeProduto() + "' , codUnidade='" + un.getCodUnid() + "' where codProduto=" + prod.getCodProduto();
        } else {
            comando = "insert into produto (codProduto,nomeProduto,codUnidade) values('" + prod.getCodProduto() + "','" + prod.getNomeProduto() + "','" + un.getCodUnid() + "')";
        }
        gravar(comando);
    }

    public void gravarVeiculo(Veiculo v) {
        String comando = "";
        String select = "select * from veiculo where codVeiculo=" + v.getCodVeiculo();
        if (existe(select)) {
            // Only the plate and the city are written. getCidade must be non-null, or building the
            // statement throws NullPointerException.
            comando = "update veiculo set placaVeiculo='" + v.getPlacaVeiculo() + "' , codCidade='" + v.getCidade().getCodCidade() + "' where codVeiculo=" + v.getCodVeiculo();
        } else {
            // In SQL Server, IDENTITY_INSERT lets an explicit value be stored in an identity
            // column. It is switched on and then off around the insert in the same batch, so the
            // row keeps the record's own codVeiculo.
            comando = " SET IDENTITY_INSERT veiculo on insert into veiculo (codVeiculo,placaVeiculo,codCidade) values('" + v.getCodVeiculo()
                    + "','" + v.getPlacaVeiculo() + "','" + v.getCidade().getCodCidade() + "')" + " SET IDENTITY_INSERT veiculo off ";
        }
        gravar(comando);
    }

    public void gravarPessoa(Pessoa p) {
        String comando = "";
        String select = "select * from Pessoa where codPessoa=" + p.getCodPessoa();
        if (existe(select)) {
            // Text fields pass through esc, which doubles single quotes, so a value like d'agua is
            // sent as d''agua and stays one SQL literal.
            comando = "update Pessoa set "
                    + "nomePessoa='" + esc(p.getNomePessoa()) + "' , "
                    + "fantasiaPessoa='" + esc(p.getFantasiaPessoa()) + "' , "
                    + "cpfcnpjPessoa='" + esc(p.getCpfcnpjPessoa()) + "' , "
                    + "emailPessoa='" + esc(p.getEmailPessoa()) + "' , "
                    + "telefonePessoa='" + esc(p.getTelefonePessoa()) + "' , "
                    + "enderecoPessoa='" + esc(p.getEnderecoPessoa()) + "' , "
                    + "complementoPessoa='" + esc(p.getComplementoPessoa()) + "' , "
                    + "numeroPessoa='" + esc(p.getNumeroPessoa()) + "' , "
                    + "bairroPessoa='" + esc(p.getBairroPessoa()) + "' , "
                    + "cepPessoa='" + esc(p.getCepPessoa()) + "' , "
                    + "codCidade='" + p.getCidade().getCodCidade() + "' "
                    + "where codPessoa=" + p.getCodPessoa();
        } else {
            // This insert supplies codPessoa directly; unlike the veiculo, conta and baixa
            // inserts, it is not wrapped in IDENTITY_INSERT.
            comando = "insert into Pessoa (codPessoa,nomePessoa,fantasiaPessoa,cpfcnpjPessoa,emailPessoa,telefonePessoa,enderecoPessoa,complementoPessoa,numeroPessoa,bairroPessoa,cepPessoa,codCidade) "
                    + "values('" + p.getCodPessoa() + "','" + esc(p.getNomePessoa()) + "','" + esc(p.getFantasiaPessoa()) + "','" + esc(p.getCpfcnpjPessoa()) + "','" + esc(p.getEmailPessoa()) + "','" + esc(p.getTelefonePessoa()) + "'"
                    + ",'" + esc(p.getEnderecoPessoa()) + "','" + esc(p.getComplementoPessoa()) + "','" + esc(p.getNumeroPessoa()) + "','" + esc(p.getBairroPessoa()) + "','" + esc(p.getCepPessoa()) + "','" + p.getCidade().getCodCidade() + "')";
        }
        gravar(comando);
    }

    public void gravarUnidadePessoa(UnidadePessoa un) {
        String comando = "";
        String select = "select * from unidadePessoa where codUnidPessoa=" + un.getCodUnidPessoa();
        if (existe(select)) {
            // The owning person and the city are stored by code, so getPessoa and getCidade must
            // both be non-null.
            comando = "update unidadePessoa set "
                    + "nomeUnidPessoa='" + un.getNomeUnidPessoa() + "' , "
                    + "mascaraUnidPessoa='" + un.getMascaraUnidPessoa() + "' , "
                    + "iEUnidPessoa='" + un.getiEUnidPessoa() + "' , "
                    + "cpfcnpjUnidPessoa='" + un.getCpfcnpjUnidPessoa() + "' , "
                    + "emailUnidPessoa='" + un.getEmailUnidPessoa() + "' , "
                    + "telefoneUnidPessoa='" + un.getTelefoneUnidPessoa() + "' , "
                    + "enderecoUnidPessoa='" + un.getEnderecoUnidPessoa() + "' , "
                    + "complementoUnidPessoa='" + un.getComplementoUnidPessoa() + "' , "
                    + "numeroUnidPessoa='" + un.getNumeroUnidPessoa() + "' , "
                    + "bairroUnidPessoa='" + un.getBairroUnidPessoa() + "' , "
                    + "cepUnidPessoa='" + un.getCepUnidPessoa() + "' , "
                    + "codPessoa='" + un.getPessoa().getCodPessoa() + "' , "
                    + "codCidade='" + un.getCidade().getCodCidade() + "' "
                    + "where codUnidPessoa=" + un.getCodUnidPessoa();
        } else {
            comando = "insert into unidadePessoa (codUnidPessoa,nomeUnidPessoa,mascaraUnidPessoa,iEUnidPessoa,cpfcnpjUnidPessoa,emailUnidPessoa,telefoneUnidPessoa,enderecoUnidPessoa,complementoUnidPessoa,numeroUnidPessoa,bairroUnidPessoa,cepUnidPessoa,codPessoa,codCidade) "
                    + "values('" + un.getCodUnidPessoa() + "','" + un.getNomeUnidPessoa() + "','" + un.getMascaraUnidPessoa() + "','" + un.getiEUnidPessoa() + "','" + un.getCpfcnpjUnidPessoa() + "','" + un.getEmailUnidPessoa() + "'"
                    + ",'" + un.getTelefoneUnidPessoa() + "','" + un.getEnderecoUnidPessoa() + "','" + un.getComplementoUnidPessoa() + "','" + un.getNumeroUnidPessoa() + "','" + un.getBairroUnidPessoa() + "','" + un.getCepUnidPessoa() + "'"
                    + ",'" + un.getPessoa().getCodPessoa() + "','" + un.getCidade().getCodCidade() + "')";
        }
        gravar(comando);
    }

    public void gravarDocumento(Documento d) {
        String comando = "";
        String select = "select * from Documento where codDoc=" + d.getCodDoc();
        // Optional transport links start as the SQL keyword Null and are placed in the statement
        // without quotes, so a missing carrier or vehicle stores NULL rather than a quoted code.
        String p = "Null";
        String v = "Null";
        String un = "Null";
        // The carrier unit is read only when a carrier person is present, and in that case it must
        // be non-null. Without a carrier person, both links are written as Null.
        if (d.getPessoaTransp() != null) {
            p = d.getPessoaTransp().getCodPessoa().toString();
            un = d.getUnidPessoaTransp().getCodUnidPessoa().toString();
        }

        if (d.getVeiculoTransp() != null) {
            v = d.getVeiculoTransp().getCodVeiculo().toString();
        }
        if (existe(select)) {
            // Values are quoted text made by string concatenation, so a null date or amount is
            // sent as the literal 'null'. un, p and v go in without quotes so that Null stays a
            // keyword.
            comando = "update Documento set "
                    + "dataEmissaoDoc='" + d.getDataEmissaoDoc() + "' , "
                    + "dataEntradaDoc='" + d.getDataEntradaDoc() + "' , "
                    + "obsCorpo='" + esc(d.getObsCorpo()) + "' , "
                    + "obsComplementar='" + esc(d.getObsComplementar()) + "' , "
                    + "tipoFreteDoc='" + d.getTipoFreteDoc() + "' , "
                    + "ValorLiquidoDoc='" + d.getValorLiqDoc() + "' , "
                    + "codPessoaFiscal='" + d.getPessoaFiscal().getCodPessoa() + "' , "
                    + "codUnidPessoaFiscal='" + d.getUnidPessoaFiscal().getCodUnidPessoa() + "' , "
                    + "qtdTransp='" + d.getQtdTransp() + "' , "
                    + "especieTransp='" + esc(d.getEspecieTransp()) + "' , "
                    + "marcaTransp='" + esc(d.getMarcaTransp()) + "' , "
                    + "numeroTransp='" + esc(d.getNumeroTransp()) + "' , "
                    + "pesoBrutoTransp='" + d.getPesoBrutoTransp() + "' , "
                    + "pesoLiqTransp='" + d.getPesoLiqTransp() + "' , "
                    + "codUnidPessoaTransp=" + un + " , "
                    + "codPessoaTransp=" + p + " , "
                    + "codVeiculoTransp=" + v + " "
                    + "where codDoc=" + d.getCodDoc();
        } else {
            // The last three values are un, p and v in column order. For example, a document with
            // no carrier and vehicle 7 ends in ,Null,Null,7).
            comando = "insert into Documento (codDoc,dataEmissaoDoc,dataEntradaDoc,obsCorpo,obsComplementar,tipoFreteDoc,"
                    + "ValorLiquidoDoc,codPessoaFiscal,codUnidPessoaFiscal,qtdTransp,especieTransp,marcaTransp,"
                    + "numeroTransp,pesoBrutoTransp,pesoLiqTransp,codUnidPessoaTransp,codPessoaTransp,codVeiculoTransp) "
                    + "values('" + d.getCodDoc() + "','" + d.getDataEmissaoDoc() + "','" + d.getDataEntradaDoc() + "','" + esc(d.getObsCorpo()) + "','" + esc(d.getObsComplementar()) + "','" + d.getTipoFreteDoc() + "'"
                    + ",'" + d.getValorLiqDoc() + "','" + d.getPessoaFiscal().getCodPessoa() + "','" + d.getUnidPessoaFiscal().getCodUnidPessoa() + "','" + d.getQtdTransp() + "','" + esc(d.getEspecieTransp()) + "'"
                    + ",'" + esc(d.getMarcaTransp()) + "','" + esc(d.getNumeroTransp()) + "','" + d.getPesoBrutoTransp() + "','" + d.getPesoLiqTransp() + "',"
                    + "" + un + "," + p + "," + v + ")";
        }
        gravar(comando);
    }

    public void gravarItensDocumento(ItensDocumento id) {
        String comando = "";
        String select = "select * from ItensDocumento where codItDoc=" + id.getCodItDoc();
        // A missing CFOP is written as the keyword Null. A present CFOP is its code, also without
        // quotes, while the other values are quoted.
        String cfop = "Null";
        if (id.getCfop() != null) {
            cfop = id.getCfop().getCodCFOP().toString();
        }

        if (existe(select)) {
            // getDocumento, getProduto and getUnidade must all be non-null, because their codes
            // are read while the statement is built.
            comando = "update ItensDocumento set "
                    + "codCFOP=" + cfop + " , "
                    + "codDocumento='" + id.getDocumento().getCodDoc() + "' , "
                    + "descontoItDoc='" + id.getDescontoItDoc() + "' , "
                    + "baseICMS='" + id.getBaseICMS() + "' , "
                    + "valorICMS='" + id.getValorICMS() + "' , "
                    + "valorFreteItDoc='" + id.getValorFreteItDoc() + "' , "
                    + "qtdItDoc='" + id.getQtdItDoc() + "' , "
                    + "valorLiquidoItDoc='" + id.getValorLiqItDoc() + "' , "
                    + "codProduto='" + id.getProduto().getCodProduto() + "' , "
                    + "codUnid='" + id.getUnidade().getCodUnid() + "' , "
                    + "STIcms='" + id.getStICMS() + "' , "
                    + "precoUnitItDoc='" + id.getPrecoUnitItDoc() + "' "
                    + "where codItDoc=" + id.getCodItDoc();
        } else {
            comando = "insert into ItensDocumento (codItDoc,codDocumento,codCFOP,descontoItDoc,baseICMS,valorICMS,valorFreteItDoc,qtdItDoc,valorLiquidoItDoc,codProduto,codUnid,STIcms,precoUnitItDoc) "
                    + "values('" + id.getCodItDoc() + "','" + id.getDocumento().getCodDoc() + "'," + cfop + ",'" + id.getDescontoItDoc() + "','" + id.getBaseICMS() + "'"
                    + ",'" + id.getValorICMS() + "','" + id.getValorFreteItDoc() + "','" + id.getQtdItDoc() + "','" + id.getValorLiqItDoc() + "','" + id.getProduto().getCodProduto() + "'"
                    + ",'" + id.getUnidade().getCodUnid() + "','" + id.getStICMS() + "','" + id.getPrecoUnitItDoc() + "')";
        }
        gravar(comando);
    }

    public void gravarConta(Conta conta) {
        String comando = "";
        String select = "select * from conta where codConta=" + conta.getCodConta();
        if (existe(select)) {
            // For an existing account, only the owning person is changed.
            comando = "update conta set "
                    + "codPessoa='" + conta.getPessoa().getCodPessoa() + "' "
                    + "where codConta=" + conta.getCodConta();
        } else {
            // IDENTITY_INSERT is turned on for conta so that the explicit codConta can be
            // inserted.
            comando = "SET IDENTITY_INSERT conta on insert into conta (codConta,codPessoa) values('" + conta.getCodConta()
                    + "','" + conta.getPessoa().getCodPessoa() + "')" + " SET IDENTITY_INSERT conta off";
        }
        gravar(comando);
    }

    public void gravarBaixa(Baixa baixa) {
        String comando = "";
        String select = "select * from baixa where codBaixa=" + baixa.getCodBaixa();

        // nominal carries its own quotes only when present, so a missing value becomes NULL rather
        // than the text 'null'. pessoaBaixa follows the same rule, but its code is left unquoted.
        String nominal = "Null";
        if (baixa.getNominalBaixa() != null) {
            nominal = "'" + baixa.getNominalBaixa() + "'";
        }
        String pessoaBaixa = "Null";
        if (baixa.getPessoaBaixa() != null) {
            pessoaBaixa = baixa.getPessoaBaixa().getCodPessoa().toString();
        }
        if (existe(select)) {
            // getContaBancoEmpresa must be non-null; its codConta fills codContaBancoEmpresa.
            comando = "update baixa set "
                    + "nominalBaixa=" + nominal + " , "
                    + "valorLiqBaixa='" + baixa.getValorLiqBaixa() + "' , "
                    + "dataBaixa='" + baixa.getDataBaixa() + "' , "
                    + "codContaBancoEmpresa='" + baixa.getContaBancoEmpresa().getCodConta() + "' , "
                    + "codPessoaBaixa=" + pessoaBaixa + " "
                    + "where codBaixa=" + baixa.getCodBaixa();
        } else {
            // nominal and pessoaBaixa are spliced in without added quotes, because they already
            // hold their own quoting or the Null keyword.
            comando = "SET IDENTITY_INSERT baixa on insert into baixa (codBaixa,nominalBaixa,valorLiqBaixa,codContaBancoEmpresa,codPessoaBaixa,dataBaixa) values('" + baixa.getCodBaixa()+"',"
                    + nominal + ",'" + baixa.getValorLiqBaixa() + "','" + baixa.getContaBancoEmpresa().getCodConta() + "'"
                    + "," + pessoaBaixa + ",'" + baixa.getDataBaixa() + "')" + " SET IDENTITY_INSERT conta off";
        }
        gravar(comando);
    }

    /**
     * String.valueOf turns null into the text null, so esc(null) gives null and callers then quote
     * it as 'null'. Every single quote is doubled so that the value stays inside one SQL string
     * literal.
     */
    private String esc(Object valor) {
        return String.valueOf(valor).replace("'", "''");
    }

    /**
     * Opens a fresh connection, runs the query and counts the returned rows. Only whether the
     * count is above zero matters: 0 rows gives false, and 2 rows gives true.
     */
    private boolean existe(String comando) {
        con = new ConexaoMatricialJDBC().conectar();
        int i = 0;
        try {
            Statement stmt = con.createStatement();
            ResultSet rs = stmt.executeQuery(comando);
            while (rs.next()) {
                i++;
            }
        } catch (SQLException e) {
            // On a query error, the connection is closed before the unchecked exception is thrown,
            // and the SQL error message is not passed on.
            try { con.close(); } catch (SQLException ex) { ex.printStackTrace(); }
            throw new RuntimeException("erro na selecao");
        }
        try {
            // The connection is closed on success too. If closing fails, an unchecked exception is
            // thrown, so the caller gets no answer even though the query ran.
            con.close();

        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("erro fechar");
        }
        if (i > 0) {
            return true;
        } else {
            return false;
        }
    }

    private void gravar(String comando) {
        // JDBC connections start in auto-commit mode, so each statement is committed on its own,
        // and a failure here does not undo an earlier save.
        con = new ConexaoMatricialJDBC().conectar();
        try {
            Statement stmt = con.createStatement();
            // The affected-row count is ignored, so an update that matches no row still returns
            // normally.
            stmt.executeUpdate(comando);
        } catch (SQLException e) {
            try { con.close(); } catch (SQLException ex) { ex.printStackTrace(); }
            // Unlike existe, this keeps the SQL error message as the exception text.
            throw new RuntimeException(e.getMessage());
        }
        try {
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Problemas ao fechar a conexão com o Banco de Dados");
        }
    }
}
