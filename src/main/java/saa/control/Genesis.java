/*
 * Seeds an empty database with a starting set of records. verificarGenesis queries each core table
 * through the Manter* controllers. Where a table is empty it builds default objects in memory;
 * otherwise it keeps the first row the listing returns. executaGenesis then saves the in-memory
 * defaults in dependency order, wiring each saved object into the ones that reference it. The two
 * methods share state only through the instance fields, so verificarGenesis must run before
 * executaGenesis, which dereferences safra, grupoPessoa, empresa, produtoAdt, usuario, moeda and
 * menuArvore without null checks.
 */
package saa.control;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import saa.dao.MenuArvoreDao;
import saa.model.Bem;
import saa.model.CFOP;
import saa.model.CentroCusto;
import saa.model.Cidade;
import saa.model.Conta;
import saa.model.CotacaoMoeda;
import saa.model.Estado;
import saa.model.GrupoPessoa;
import saa.model.MenuArvore;
import saa.model.Moeda;
import saa.model.ParametrosEmpresa;
import saa.model.Pessoa;
import saa.model.Produto;
import saa.model.Safra;
import saa.model.TipoBem;
import saa.model.TipoProduto;
import saa.model.UnidadeEstoque;
import saa.model.UnidadePessoa;
import saa.model.UnidadeProduto;
import saa.model.Usuario;

public class Genesis {
    
    /**
     * One controller or DAO per seeded table; each Genesis instance creates its own set, and both
     * methods work through these same instances.
     */
    ManterSafra             controleSafra           = new ManterSafra();
    ManterGrupoPessoa       controleGrupoPessoa     = new ManterGrupoPessoa();
    ManterPessoa            controlePessoa          = new ManterPessoa();
    ManterUsuario           controleUsuario         = new ManterUsuario();
    ManterMoeda             controleMoeda           = new ManterMoeda();  
    ManterUnidadePessoa     controleUnidadePessoa   = new ManterUnidadePessoa();    
    ManterUnidadeEstoque    controleUnidadeEstoque  = new ManterUnidadeEstoque();
    ManterProduto           controleProduto         = new ManterProduto();
    ManterUnidadeProduto    controleUnidadeProduto  = new ManterUnidadeProduto();
    ManterTipoProduto       controleTipoProduto     = new ManterTipoProduto();
    ManterCentroCusto       controleCentroCusto     = new ManterCentroCusto();
    ManterParametrosEmpresa controleParametros      = new ManterParametrosEmpresa();
    ManterConta             controleConta           = new ManterConta();
    ManterTipoBem           controleTipoBem         = new ManterTipoBem();
    ManterBem               controleBem             = new ManterBem();
    /**
     * The menu tree is written through the DAO directly, and its gravar takes a whole SQL
     * statement as a String rather than an entity.
     */
    MenuArvoreDao           controleMenuArvore      = new MenuArvoreDao();
    ManterCotacaoMoeda      controleCotacaoMoeda    = new ManterCotacaoMoeda();
    
    /**
     * Replaced in verificarGenesis by the list the currency controller returns; when that list is
     * empty the three default currencies are appended to it, and executaGenesis saves each
     * element.
     */
    List<Moeda>             moedas                  = new ArrayList<Moeda>();
    
    /**
     * Set to true by verificarGenesis when the safra, person group, company, user, currency or
     * menu table is empty; the product check leaves it alone, and verificarGenesis never sets it
     * back to false.
     */
    boolean iniciar = false; 
    
    /**
     * After verificarGenesis each of these holds either the first row of a listing or a new
     * default object; executaGenesis tells the cases apart by a null code or a null reference. The
     * objects built only with a new company (unidadeEmpresa, conta, centroCusto, unidadeEstoque,
     * parametrosEmpresa, tipoBem, bem) or only with the default product stay null otherwise.
     */
    Usuario             usuario                     = null;
    Pessoa              empresa                     = null;
    UnidadePessoa       unidadeEmpresa              = null;
    GrupoPessoa         grupoPessoa                 = null;
    Safra               safra                       = null;
    Moeda               moeda                       = null;
    MenuArvore          menuArvore                  = null;
    /**
     * Raw insert statements for the menu tree, filled only when the menu table is empty and
     * executed in list order by executaGenesis.
     */
    List<String>        menusArvore                 = new ArrayList<String>();
    UnidadeProduto      unidadeProduto              = null;
    /**
     * Second product unit, used by executaGenesis for both the cultivar unit and the romaneio unit
     * in the company parameters.
     */
    UnidadeProduto      unidadeProdutoKg            = null;
    CentroCusto         centroCusto                 = null;
    TipoProduto         tipoProduto                 = null;
    /**
     * Passed to setTipoProdutoCultivar in the company parameters; it is saved here, but no product
     * is linked to it.
     */
    TipoProduto         tipoProdutoCultivar         = null;
    /**
     * The saved instance of this product goes into the company parameters through
     * setCodProdutoAdt.
     */
    Produto             produtoAdt                  = null;
    UnidadeEstoque      unidadeEstoque              = null;
    ParametrosEmpresa   parametrosEmpresa           = null;
    Conta               conta                       = null;
    TipoBem             tipoBem                     = null;
    Bem                 bem                         = null;
    CFOP                cfop                        = null;
    Cidade              cidade                      = null;
    Estado              estado                      = null;
            
            
    /**
     * Saves every unsaved default so that each object is saved before anything that points to it.
     * The safra and person group go first, then the company, then the objects that take the
     * company and its unit. Product types and units are saved before the product, and the
     * parameters after everything they reference. Each gravar result replaces its field, so later
     * setters link the returned instance rather than the unsaved one.
     */
    public void executaGenesis()
    {
        
        System.out.println("Executando Ajustes");
        
        // A null code marks a default built by verificarGenesis; a listed safra is left as is.
        // Because safra starts as null, calling this before verificarGenesis throws
        // NullPointerException.
        if (safra.getCodSafra()==null)
        {
            // This table uses gravarRetorno instead of gravar; the returned safra is the one
            // attached to the new user further down.
            safra = (Safra) controleSafra.gravarRetorno(safra, null);
        }        
        if (grupoPessoa.getCodGrupoPes()==null)
        {
            grupoPessoa = (GrupoPessoa) controleGrupoPessoa.gravar(grupoPessoa,false,null);
        }                                
        // The group was saved in the previous step, so the company is linked to the returned group
        // instance.
        if (empresa.getCodPessoa()==null)
        {
            empresa.setGrupoPes(grupoPessoa);
            empresa = (Pessoa) controlePessoa.gravar(empresa,false,null);            
        }        
        // This check and the null checks that follow cover objects verificarGenesis only creates
        // together with a new company; when a company already existed, all of these steps are
        // skipped.
        if (unidadeEmpresa!=null)
        {
            unidadeEmpresa.setPessoa(empresa);
            unidadeEmpresa = (UnidadePessoa) controleUnidadePessoa.gravar(unidadeEmpresa, false, null);            
        }        
        // This account is the one later stored as contaEncontro in the company parameters.
        if (conta!=null)
        {
            conta.setPessoa(empresa);
            conta = (Conta) controleConta.gravar(conta, false, null);
        }        
        // Needs both the company and its unit from the steps above; saving the unit after this
        // point would leave the cost centre pointing at the unsaved object.
        if (centroCusto!=null)
        {
            centroCusto.setPessoa(empresa);
            centroCusto.setUnidadePessoa(unidadeEmpresa);
            centroCusto = (CentroCusto) controleCentroCusto.gravar(centroCusto, false, null);
        }                                           
        
        // Linked to the company and its unit in the same way as the cost centre.
        if (unidadeEstoque!=null)
        {
            unidadeEstoque.setPessoa(empresa);
            unidadeEstoque.setUnidadePessoa(unidadeEmpresa);
            unidadeEstoque = (UnidadeEstoque) controleUnidadeEstoque.gravar(unidadeEstoque, false, null);
        }     
        // The generic type and the unit are saved before produtoAdt, which links them; the
        // cultivar type and the kilogram unit are saved for the parameters further down.
        if (tipoProduto!=null)        
        {
            tipoProduto = (TipoProduto) controleTipoProduto.gravar(tipoProduto, false, null);
        }        
        if (unidadeProduto!=null)
        {
            unidadeProduto = (UnidadeProduto) controleUnidadeProduto.gravar(unidadeProduto, false, null);
        }
        if (tipoProdutoCultivar!=null)
        {
            tipoProdutoCultivar = (TipoProduto) controleTipoProduto.gravar(tipoProdutoCultivar, false, null);
        }        
        if (unidadeProdutoKg!=null)
        {
            unidadeProdutoKg = (UnidadeProduto) controleUnidadeProduto.gravar(unidadeProdutoKg, false, null);
        }        
        // produtoAdt is assigned in both branches of verificarGenesis, so it needs no null guard.
        // When verificarGenesis built the default product, it also built tipoProduto and
        // unidadeProduto, so both links are filled in that case.
        if (produtoAdt.getCodProduto()==null)
        {            
            produtoAdt.setTipoProduto(tipoProduto);
            produtoAdt.setUnidade(unidadeProduto);
            produtoAdt = (Produto) controleProduto.gravar(produtoAdt, false, null);
        }        
        // Saved after every object it references. The kilogram unit and cultivar type come from
        // the product branch of verificarGenesis, so they carry values only when the product table
        // was empty at check time. The result of this gravar is not kept.
        if (parametrosEmpresa!=null)
        {
            parametrosEmpresa.setUnidadeCultivar(unidadeProdutoKg);
            parametrosEmpresa.setUnidadeRomaneios(unidadeProdutoKg);
            parametrosEmpresa.setTipoProdutoCultivar(tipoProdutoCultivar);
            parametrosEmpresa.setContaEncontro(conta);
            parametrosEmpresa.setPessoaEmp(empresa);
            parametrosEmpresa.setCodProdutoAdt(produtoAdt);
            controleParametros.gravar(parametrosEmpresa);
        }        
        // Saved before the asset so that the asset links the returned type.
        if (tipoBem!=null)
        {
            tipoBem = (TipoBem) controleTipoBem.gravar(tipoBem, false, null);
        }        
        // o bem só é criado quando a empresa ainda não existe
        if (bem!=null && bem.getCodBem()==null)
        {
            bem.setTipoBem(tipoBem);
            bem.setPessoaEmp(empresa);
            controleBem.gravar(bem);
        }
        // Needs the company and safra from the earlier steps; the saved user is linked to both.
        if (usuario.getCodUsu()==null)
        {
            usuario.setPessoa(empresa);
            usuario.setSafra(safra);
            usuario = (Usuario) controleUsuario.gravar(usuario, false, null);        
        }        
        // For the defaults, moeda is the last one added (EURO) and its code is null, so the whole
        // list is saved; a listed currency skips the loop.
        if (moeda.getCodMoeda()==null)
        {
            for (Moeda m : moedas)
            {
                // Reassigning the loop variable affects only this iteration: the list keeps the
                // unsaved objects, while the cotation gets the returned one.
                m = (Moeda) controleMoeda.gravar(m,false,null);
                // A new cotation object per currency, so each currency gets its own row.
                CotacaoMoeda cotM = new CotacaoMoeda();
                // 01/01/2005 (ano a partir de 1900, mês a partir de 0)
                cotM.setDataCotMoeda(new Date(105,0,1));
                cotM.setMoeda(m);
                // Every seeded currency, REAL, DOLAR and EURO alike, gets the same single cotation
                // of 1.0 on that date.
                cotM.setValor(1.0);
                controleCotacaoMoeda.gravar(cotM, false, null);
            }
        }
        
        // The default menuArvore is an empty object whose code stays null, so all prepared
        // statements run; a listed menu row skips the loop entirely.
        if (menuArvore.getCodigoMenuArvore()==null)
        {
            for (String s : menusArvore)
            {
                // Each string is a complete SQL insert, and the list order keeps every parent row
                // ahead of its children.
                controleMenuArvore.gravar(s);
            }            
        }        
    }
    
    /**
     * Inspects each core table and fills the instance fields for executaGenesis: an empty table
     * yields a new default object, and a non-empty one yields its first listed row. Only the
     * company check decides whether the unit, account, cost centre, stock unit, parameters, asset
     * type and asset are built, and only the product check decides the product, its types and its
     * units. The method declares Exception, so failures from the listing calls reach the caller.
     */
    public void verificarGenesis() throws Exception
    {
        List<Safra> safras = new ArrayList<Safra>();
        // A null filter lists every safra; only emptiness and the first element are used.
        safras = controleSafra.listar(null);
        if (safras.isEmpty())
        {
            iniciar = true; 
            safra           = new Safra();
            safra.setNomeSafra("Safra ##/##");
            safra.setMascaraSafra("##/##");
            safra.setStatusSafra(true);
            // The start and end dates are both set to the moment of the check.
            safra.setDataInicial(new Date());
            safra.setDataFinal(new Date());
        }
        else
        {
            // The first listed safra is kept and becomes the safra of a newly created user.
            safra = safras.get(0);
        }      
        List<GrupoPessoa> grupos = new ArrayList<GrupoPessoa>();
        grupos = controleGrupoPessoa.listar(null);
        
        if (grupos.isEmpty())
        {
            iniciar = true; 
            grupoPessoa = new GrupoPessoa();
            grupoPessoa.setNomeGrupoPes("GRUPO XXXXX");
        }
        else
        {
            grupoPessoa = grupos.get(0);
        }        
        List<Pessoa> pessoas = new ArrayList<Pessoa>();
        // Filter object: only persons of type EM are listed, which is also the type given to the
        // default company below.
        Pessoa em           = new Pessoa();
        em.setTipoPessoa("EM");
        pessoas             = controlePessoa.listar(em,"");
        
        if (pessoas.isEmpty())
        {
            iniciar = true; 
            empresa = new Pessoa();
            empresa.setNomePessoa("Empresa XXXXX");
            empresa.setTelefonePessoa("(00)0000-0000");
            empresa.setTipoPessoa("EM");
            empresa.setStatusPessoa(true);       
            
            // The company's unit, account, cost centre, stock unit, parameters, asset type and
            // asset are built only in this branch. A database that already has a company therefore
            // gets none of them, even if those tables are empty.
            unidadeEmpresa = new UnidadePessoa();
            unidadeEmpresa.setNomeUnidPessoa("Empresa XXXXX");
            unidadeEmpresa.setMascaraUnidPessoa("Empresa XXXXX");                       
            unidadeEmpresa.setiEUnidPessoa("ISENTO");
            unidadeEmpresa.setFazendaUnidPessoa(false);
            unidadeEmpresa.setVerCotacoes(false);
            unidadeEmpresa.setVerPagamentos(false);
            
            conta = new Conta();
            conta.setAgenciaConta(".");
            conta.setArquivoImpressaoCheque("");
            conta.setContaConta(".");
            conta.setMascaraConta("COMPENSACAO");
            conta.setMatricialCheque(false);
            conta.setNomeConta("COMPENSACAO");
            conta.setWordCheque(false);
            
            centroCusto = new CentroCusto();
            centroCusto.setMascaraCentroCusto("ADMIN");
            centroCusto.setNomeCentroCusto("ADMINISTRATIVO");
            
            unidadeEstoque = new UnidadeEstoque();
            unidadeEstoque.setMascaraUnidEstoque("ALMOXARIFADO");
            unidadeEstoque.setNomeUnidEstoque("ALMOXARIFADO");
            unidadeEstoque.setPesag1Ent("Bruto");
            unidadeEstoque.setPesag1Sai("Tara");
            unidadeEstoque.setTipoUnidEstoque("Almoxarifado");
            
            // All mail and NFe mail settings start blank or false; the links to the company,
            // units, account, cultivar type and product are set in executaGenesis.
            parametrosEmpresa = new ParametrosEmpresa();
            parametrosEmpresa.setMascaraPlanoContas("#.##.##.####");
            parametrosEmpresa.setTipoValidarMarcadorAplic("DEFINIDO NO BEM");
            parametrosEmpresa.setConciliaAutomaticoRecibo(true);
            parametrosEmpresa.setContabilizaEstoque(false);
            parametrosEmpresa.setDuplicidadeDocumentos("ALERTAR");
            parametrosEmpresa.setLogoEmpresa("");
            parametrosEmpresa.setSmtpEmail("");
            parametrosEmpresa.setPortaSmtpEmail("");
            parametrosEmpresa.setSsl_(false);
            parametrosEmpresa.setTls(false);
            parametrosEmpresa.setUsuarioEmail("");
            parametrosEmpresa.setEmailOrigem("");
            parametrosEmpresa.setSenhaEmail("");
            parametrosEmpresa.setTituloEmail("");
            parametrosEmpresa.setTextoEmail("");
            parametrosEmpresa.setSmtpEmailNFe("");
            parametrosEmpresa.setPortaSmtpEmailNFe("");
            parametrosEmpresa.setSsl_NFe(false);
            parametrosEmpresa.setTlsNFe(false);
            parametrosEmpresa.setXmlNFe(false);
            parametrosEmpresa.setDanfeNFe(false);
            parametrosEmpresa.setUsuarioEmailNFe("");
            parametrosEmpresa.setEmailOrigemNFe("");
            parametrosEmpresa.setSenhaEmailNFe("");
            parametrosEmpresa.setTituloEmailNFe("");
            parametrosEmpresa.setTextoEmailNFe("");
            
            tipoBem = new TipoBem();
            tipoBem.setNomeTipoBem("TRATORES");
            
            // Its type and company are attached in executaGenesis once tipoBem and the company
            // have been saved.
            bem = new Bem();
            bem.setNomeBem("TRATOR XXX");
            bem.setIdentificacaoBem("TR 001");
            bem.setStatusBem(true);
            bem.setTravaMarcador(true);
                         
        }
        else
        {
            // The first listed company is kept, and the company-dependent defaults stay null.
            empresa = pessoas.get(0);
        }                
        
        List<Produto> produtos = new ArrayList<Produto>();
        Produto pro = null;
        
        // Listed with a null filter; only an entirely empty product table triggers the default
        // product and its four type and unit objects.
        produtos = controleProduto.listar(pro);
       
        // Unlike the other checks, this branch does not set iniciar, so an empty product table
        // alone does not change isIniciar.
        if (produtos.isEmpty())
        {                        
            produtoAdt = new Produto();            
            produtoAdt.setControlavelProduto(false);
            produtoAdt.setCultivarProduto(false);
            produtoAdt.setCulturaProduto(false);
            produtoAdt.setNegativoProduto(false);
            produtoAdt.setNomeProduto("ADIANTAMENTO");
            produtoAdt.setPrecoPautaProduto(0.0);
            produtoAdt.setProdutoCultura(null);
            produtoAdt.setnCM("");
                                    
            tipoProduto = new TipoProduto();                     
            tipoProduto.setExibeValorRelatorio(true);
            tipoProduto.setMascaraTipoProd("GENERICO");
            tipoProduto.setNomeTipoProd("GENERICO");
            
            tipoProdutoCultivar = new TipoProduto();                     
            tipoProdutoCultivar.setExibeValorRelatorio(true);
            tipoProdutoCultivar.setMascaraTipoProd("CULTIVARES/SEMENTES");
            tipoProdutoCultivar.setNomeTipoProd("CULTIVARES/SEMENTES");
            
            unidadeProduto     = new UnidadeProduto();
            unidadeProduto.setMascaraUnid("UN");
            unidadeProduto.setNomeUnid("Unidade");
            
            unidadeProdutoKg     = new UnidadeProduto();
            unidadeProdutoKg.setMascaraUnid("KG");
            unidadeProdutoKg.setNomeUnid("Quilograma");
            
        }
        else
        {
            // With products present, the first listed one is kept, and both types and both units
            // stay null.
            produtoAdt = produtos.get(0);
        }
        
        List<Usuario> usuarios = new ArrayList<Usuario>();
        
        usuarios = controleUsuario.listar(null);
        // The default login and password are both admin, with the Admin profile; executaGenesis
        // links the user to the company and safra before saving.
        if (usuarios.isEmpty())
        {
            iniciar = true;
            usuario = new Usuario();
            usuario.setNomeUsu("Administrador");
            usuario.setLoginUsu("admin");
            usuario.setSenhaUsu("admin");
            usuario.setPerfilUsu("Admin");
            usuario.setFotoUsu("");            
        }
        else
        {
            usuario = usuarios.get(0);
        }
        
        // The listed currencies replace the field's list; when that list is empty, the defaults
        // below are appended to that same list object.
        moedas = controleMoeda.listar(null);
        if (moedas.isEmpty())
        {
            iniciar = true;
            // Each new Moeda overwrites moeda, so after this block it refers to EURO, the last
            // default; executaGenesis only checks its code.
            moeda = new Moeda();
            moeda.setNomeMoeda("REAL");
            moeda.setMascaraMoeda("R$");
            moedas.add(moeda);
            
            moeda = new Moeda();
            moeda.setNomeMoeda("DOLAR");
            moeda.setMascaraMoeda("$");
            moedas.add(moeda);            
            
            moeda = new Moeda();
            moeda.setNomeMoeda("EURO");
            moeda.setMascaraMoeda("€");
            moedas.add(moeda);  
            
        }
        else
        {
            moeda = moedas.get(0);
        }
        
        System.out.println("Verificando MenuArvore");
        List<MenuArvore> menus = new ArrayList<MenuArvore>();        
        // Uses listarMenus rather than listar; only emptiness and the first row matter.
        menus = controleMenuArvore.listarMenus();
        if (menus.isEmpty())
        { 
            iniciar = true;
            // An empty MenuArvore that only signals to executaGenesis that the statements below
            // must run; it is never saved itself.
            menuArvore = new MenuArvore();
            
            // Each row gives codigoMenuArvore, the parent code codigoPai ('0' for the five roots
            // 1, 24, 31, 47 and 52), nivelMenu, whose length grows with depth ('0', '00', '000'),
            // and the internal frame to open, which is empty for group nodes. For example, code 3
            // 'Requisição (RQ)' has parent 2 'Compras', whose parent is root 1 'Administrativo',
            // so the levels run '000', '00', '0'.
            String s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('1','Administrativo','0','0','')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('2','Compras','1','00','')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('3','Requisição (RQ)','2','000','IF_Requisicao')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('4','Cotação (CT)','2','000','IF_Cotacao')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('5','Ordem de Compra (OC)','2','000','IF_OrdemCompra')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('7','.Documentos','1','00','')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('8','Documentos','7','000','IF_Documento')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('9','NFe','7','000','IF_NFE')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('10','Malote de Documentos','7','000','')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('11','Financeiro','1','00','')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('12','Pagamentos e Recebimentos','11','000','IF_PagamentoRecebimento')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('13','Estoque','1','00','')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('14','Movimentos do Estoque','13','000','IF_MovimentoEstoque')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('15','Cadastros','1','00','')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('16','Grupo de Pessoa','15','000','IF_GrupoPessoa')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('17','Pessoa','15','000','IF_Pessoa')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('18','Unidade de Produto','15','000','IF_UnidadeProduto')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('19','Conversão de Unidade','15','000','IF_ConversaoUnidade')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('20','Tipo de Produto','15','000','IF_TipoProduto')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('21','Produto','15','000','IF_Produto')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('22','Moeda','15','000','IF_Moeda')";
            menusArvore.add(s);          
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('23','Cotação Monetária','15','000','IF_CotacaoMoeda')";
            menusArvore.add(s);            
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('24','Contabilidade','0','0','')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('25','Consultas','24','00','')";
            menusArvore.add(s);                     
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('26','Movimentos Contabeis','25','000','IF_MovimentosContabeis')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('27','Cadastros','24','00','')";
            menusArvore.add(s);                     
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('28','Tipo de Bem','27','000','IF_TipoBem')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('29','Bem','27','000','IF_Bem')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('30','Tipo de Operação','27','000','IF_TipoOperacao')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('31','Lavoura','0','0','')";
            menusArvore.add(s);                     
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('32','Campo','31','00','')";
            menusArvore.add(s);                     
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('33','Aplicação no Campo','32','000','IF_AplicTalhao')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('34','Bem/Maquinário','31','00','')";
            menusArvore.add(s);                     
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('35','Aplicação em Bem','34','000','IF_AplicBem')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('36','Cadastros','31','00','')";
            menusArvore.add(s);                     
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('37','Safra','36','000','IF_Safra')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('38','Cultura','36','000','IF_Cultura')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('39','Ciclo','36','000','IF_Ciclo')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('40','Cultivar','36','000','IF_Cultivar')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('41','Talhão','36','000','IF_Talhao')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('42','Tipos de Desconto','36','000','IF_TipoTabDesconto')";
            menusArvore.add(s);            
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('43','Tabela de Desconto','36','000','IF_TabelaDesconto')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('44','Tipo de Aplicação no Campo','36','000','IF_TipoAplicTalhao')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('45','Tipo de Aplicação em Bem','36','000','IF_TipoAplicBem')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('46','Tipo de Vasão','36','000','IF_Vasao')";
            menusArvore.add(s);                      
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('47','Empresa','0','0','')";
            menusArvore.add(s);                     
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('48','Cadastros','47','00','')";
            menusArvore.add(s);                     
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('49','Unidade de Estoque','48','000','IF_UnidadeEstoque')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('50','Centro de Custo','48','000','IF_CentroCusto')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('51','Plano de Contas','48','000','IF_PlanoContas')";
            menusArvore.add(s);            
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('52','Sistema','0','0','')";
            menusArvore.add(s);                     
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('53','Configurações','52','00','')";
            menusArvore.add(s);                     
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('54','Usuario','53','000','IF_Usuario')";
            menusArvore.add(s);            
            // Codes skip 55 here, as well as 6 and 60 elsewhere, so code values do not count rows.
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('56','Parametros da Empresa','53','000','IF_ParametrosEmpresa')";
            menusArvore.add(s);            
            // From here on, rows attach to parents declared earlier (this one to 27, the
            // accounting Cadastros group), so list order still puts every parent first.
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('57','Restrições de Impostos','27','000','IF_RestricaoImposto')";
            menusArvore.add(s);            
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('58','Tabela de CFOP','27','000','IF_CFOP')";
            menusArvore.add(s);            
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('59','Outros Impostos','27','000','IF_Impostos')";            
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('61','Configuração da Safra','36','000','IF_ConfigSafra')";
            menusArvore.add(s);            
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('62','Movimentos Bancários','11','000','IF_MovimentosBancarios')";
            menusArvore.add(s);            
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('63','Inventario','13','000','IF_InventarioEstoque')";
            menusArvore.add(s);         
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('64','Extrato do Produto','13','000','IF_ExtratoProduto')";
            menusArvore.add(s);  
            // A group node under the crop root 31; rows 67, 68, 80, 85 and 86 hang below it.
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('65','Produção','31','00','')";
            menusArvore.add(s); 
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('66','Veiculos','36','000','IF_Veiculo')";
            menusArvore.add(s);  
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('67','Romaneio','65','000','IF_Romaneio')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('68','Contratos','65','000','IF_Contrato')";
            menusArvore.add(s);  
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('69','Tipo de Contratos','36','000','IF_TipoContrato')";
            menusArvore.add(s);  
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('70','Tipo de Baixa','15','000','IF_TipoBaixa')";
            menusArvore.add(s);  
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('71','Tipo de Apontamento de Serviços','36','000','IF_TipoApontServico')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('72','Apontamento de Serviços','32','000','IF_ApontServico')";
            menusArvore.add(s);               
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('73','Troca de Marcador','34','000','IF_TrocaMarcador')";
            menusArvore.add(s);               
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('74','Razão','25','000','IF_Razao')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('75','Fluxo de Caixa','11','000','IF_FluxoCaixa')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('76','Outras Aplicacaões','13','000','IF_OutrasAplicacoes')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('77','Posição Geral do Estoque','13','000','IF_PosicaoGeralEstoque')";
            menusArvore.add(s);
            // A second group under the system root 52, holding only the log entry 79.
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('78','Ferramentas','52','00','')";
            menusArvore.add(s);            
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('79','Log','78','000','IF_Log')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('80','Relatório de Produtividade','65','000','IF_RelatorioProdutividade')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('81','Previsto X Realizado','32','000','IF_CompPrevReal')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('82','Recebimento de Documento','13','000','IF_RecebimentoDocumento')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('83','Balancete','25','000','IF_Balancete')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('84','Destinos dos Itens de Documento','7','000','IF_DestinoItens')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('85','Movimentos do Armazém','65','000','IF_MovimentosArmazem')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('86','Romaneios por Contrato','65','000','IF_RomaneiosContrato')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('87','Relatório de Parcelas','11','000','IF_RelParcelas')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('88','Analise Estruturada','27','000','IF_AnaliseEstruturada')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('89','Atualiza Movimentos Estoque','13','000','IF_AtualizaMovimentosEstoque')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('90','Consulta Estruturada','25','000','IF_ConsultaEstruturada')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('91','Relatório de Baixas','11','000','IF_RelBaixas')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('92','Regras de Contab. do Estoque','27','000','IF_RegraContabilizaEstoque')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('93','Observações Fiscais','27','000','IF_ObservacoesFiscais')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('94','Cidade','15','000','IF_Cidade')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('95','Estado','15','000','IF_Estado')";
            menusArvore.add(s);
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('96','Verbas da Folha','27','000','IF_VerbasFolha')";
            menusArvore.add(s);
            // The last statement; executaGenesis runs the whole list in this order.
            s = "insert into menuarvore (codigoMenuArvore,nomeMenu,codigoPai,nivelMenu,internalFrame) values ('97','Conferência SEFAZ','7','000','IF_ConferenciaSefazSAA')";
            menusArvore.add(s);
        }
        else
        {
            // An existing menu row leaves the tree as stored; no missing entries are added to it.
            menuArvore = menus.get(0);
        }
    }
    
    /**
     * Reports whether verificarGenesis found any of the tracked tables empty; it stays false until
     * that method runs, unless setIniciar changed it.
     */
    public boolean isIniciar() {
        return iniciar;
    }

    /**
     * Within this class only this setter can clear the flag, since verificarGenesis only ever sets
     * it to true.
     */
    public void setIniciar(boolean iniciar) {
        this.iniciar = iniciar;
    }
    
}
