/*
 * Builds query fragments for AplicBem records and hands them to AplicBemDao, and for marker
 * lookups to ApontServicoDao as well. gravar numbers new records per company before saving them.
 * listar and listarTrocas filter by a date range and optional fields, and buscaTrocaMarcador finds
 * a marker-change record on a single day. The two retornaUltimo methods compare the extreme marker
 * among AplicBem records with the one from service records of the same bem. Dates are written into
 * the strings as year/month/day with zero-padded month and day.
 */
package saa.control;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JInternalFrame;

import saa.dao.AplicBemDao;
import saa.dao.ApontServicoDao;
import saa.model.AplicBem;
import saa.model.Bem;
import saa.model.Pessoa;
import saa.model.Produto;
import saa.model.TipoProduto;

public class ManterAplicBem {

	public AplicBem gravar(AplicBem aplicBem, boolean msg, JInternalFrame jf) {
		AplicBemDao dao = new AplicBemDao();
		// Only a record without a code gets a number, so editing an existing record keeps its
		// number. getPessoaEmpresa must be non-null here because buscaNumero reads its code.
		if(aplicBem.getCodAplicBem() == null){			
			aplicBem.setNumeroAplicBem(buscaNumero(aplicBem.getPessoaEmpresa()));
		}		
		return dao.gravarAplicBem(aplicBem, msg, jf);
	}
        /**
         * When p is given, dataIni and dataFin must both be non-null because they are formatted
         * unconditionally, and between makes the range inclusive. With p null, no date or record
         * filter is applied and only the product filters, if any, remain.
         */
        public List<AplicBem> listar(AplicBem p,Date dataIni,Date dataFin,Produto pr,TipoProduto tpr) throws Exception {
		// distinct is needed because joining the items can return the same record once per
		// matching item.
		String campos = " distinct t ";
                String joins = "";
                String condicao = " ";
                // A product or product-type filter joins the items entity and ties each item to
                // its record through it.aplicBem; both filters may apply together.
                if(pr!=null || tpr!=null){
                    joins = joins + ", saa.model.ItensAplicBem as it";
                    condicao  =  condicao+"  and it.aplicBem = t.codAplicBem ";
                    if(pr!=null){
                        condicao  =  condicao+"  and it.produto="+pr.getCodProduto();
                    }
                    if(tpr!=null){
                        condicao  =  condicao+"  and it.produto.tipoProduto="+tpr.getCodTipoProd();
                    }
                }
                if (p != null) {
                        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
                            condicao = condicao + " and t.dataAplicBem between '" + f.format(dataIni)+ "' and '"+f.format(dataFin)+"'";
			if (p.getCodAplicBem() != null) {
				condicao = condicao + " and t.codAplicBem = "
						+ p.getCodAplicBem();
			}
			if (p.getSafra() != null) {
				condicao = condicao + " and t.safra = "
						+ p.getSafra().getCodSafra();
			}
			if (p.getPessoaEmpresa() != null) {
				condicao = condicao + " and t.pessoaEmpresa = "
						+ p.getPessoaEmpresa().getCodPessoa();
                        }
			if (p.getBem() != null) {
				condicao = condicao + " and t.bem = "
						+ p.getBem().getCodBem();
			}
			if (p.getTipoAplicBem() != null) {
				condicao = condicao + " and t.tipoAplicBem = "
						+ p.getTipoAplicBem().getCodTipoAplicBem();
			}
		}		
		// Sorted by date, then by marcadorAplicBem+marcadorAcumulado within the same date.
		String ordenacao = " Order By t.dataAplicBem,(t.marcadorAplicBem+t.marcadorAcumulado)";
                AplicBemDao dao = new AplicBemDao();
		return dao.listar(campos, joins, condicao, ordenacao);
	}
	
	/**
	 * Like listar, but limited to trocaMarcador=true, with no product filters, and passing a full
	 * where-clause to the one-argument DAO listar.
	 */
	public List<AplicBem> listarTrocas(AplicBem p,Date dataIni,Date dataFin) throws Exception {
		String condicao = " where 1=1 and trocaMarcador=true ";

		if (p != null) {
			SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
                            condicao = condicao + " and dataAplicBem between '" + f.format(dataIni)+ "' and '"+f.format(dataFin)+"'";
			if (p.getSafra() != null) {
				condicao = condicao + " and safra = "
						+ p.getSafra().getCodSafra();
                        }
			if (p.getPessoaEmpresa() != null) {
				condicao = condicao + " and pessoaEmpresa = "
						+ p.getPessoaEmpresa().getCodPessoa();
			}
			if (p.getBem() != null) {
				condicao = condicao + " and bem = "
						+ p.getBem().getCodBem();
			}
		}		
		AplicBemDao dao = new AplicBemDao();
		return dao.listar(condicao);
	}

	public String remover(AplicBem aplicBem) {
		AplicBemDao dao = new AplicBemDao();
		String resultado = dao.removerAplicBem(aplicBem);
		return resultado;
	}
	
	/**
	 * Gives the next number per company: if the DAO reports 41 as the last number for that
	 * pessoaEmpresa, this returns 42. The condition is a fragment that begins with and.
	 */
	public Integer buscaNumero(Pessoa empresa){
		AplicBemDao dao = new AplicBemDao();
		String condicao = " and pessoaEmpresa = " + empresa.getCodPessoa();
		return dao.ultimoNumero(condicao).intValue()+1;
	}
	
	/**
	 * Returns the first marker-change record on p's exact date that matches the optional safra,
	 * company and bem, or null when none exists. A DAO failure is logged and also gives null. With
	 * p null the filter covers every date, and the most recent record comes first.
	 */
	public AplicBem buscaTrocaMarcador(AplicBem p){
		String condicao = " where 1=1 and trocaMarcador=true ";
                if (p != null) {
                    SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
                    condicao = condicao + " and dataAplicBem='" + f.format(p.getDataAplicBem())+ "'";
			if (p.getSafra() != null) {
				condicao = condicao + " and safra = "
						+ p.getSafra().getCodSafra();
			}
			if (p.getPessoaEmpresa() != null) {
				condicao = condicao + " and pessoaEmpresa = "
						+ p.getPessoaEmpresa().getCodPessoa();
			}
			if (p.getBem() != null) {
				condicao = condicao + " and bem = "
						+ p.getBem().getCodBem();
			}
		}
		AplicBemDao dao = new AplicBemDao();
                List<AplicBem> aplicacoes = new ArrayList<>();
                try {
                    aplicacoes = dao.listar(condicao+" Order By dataAplicBem desc");
                } catch (Exception ex) {
                    Logger.getLogger(ManterAplicBem.class.getName()).log(Level.SEVERE, null, ex);
                }
                System.out.println("aplicacoes-"+aplicacoes.size());
		if(!aplicacoes.isEmpty()){
                    return aplicacoes.get(0);
                }
                AplicBem ap = null;
		return ap;
	}
        /**
         * Takes the highest marcadorAcumulado strictly before dataLanc among the bem's AplicBem
         * records, and among service records where the bem is bemPrincipal and
         * previsaoApontServico is not true. It returns the larger of the two.
         */
        public Double retornaUltimoMarcadorAcumulado(Bem bem,Date dataLanc){
            
            AplicBemDao dao = new AplicBemDao();
            SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");

            String condicao = " and bem = "+bem.getCodBem();
            String campo = "Max(marcadorAcumulado)";
            condicao = condicao+" and dataAplicBem < '"+f.format(dataLanc)+"'";
            
            Double ultimoAplicBem = dao.ultimoMarcador(campo, condicao);
            
            ApontServicoDao apDao = new ApontServicoDao();
            condicao = " and bemPrincipal = "+bem.getCodBem(); 
            campo = "Max(marcadorAcumulado)";
            condicao = condicao+" and dataFinApontServico < '"+f.format(dataLanc)+"'";
            // ifnull treats a missing previsaoApontServico as false, so only rows where it is
            // explicitly true are excluded.
            condicao = condicao+" and ifnull(previsaoApontServico,false) = false";
            
            Double ultimoApontServiso = apDao.ultimoMarcador(campo, condicao);
            if(ultimoAplicBem>ultimoApontServiso){
                return ultimoAplicBem;
            }
            return ultimoApontServiso;
        }
        /**
         * With Tipo "ANT", takes the largest marker+accumulated before dataLanc. With "POS", takes
         * the smallest after it. With "ANT" the larger and with "POS" the smaller of the application
         * and service results is returned; a side with no marker is skipped.
         */
        public Double retornaUltimoMarcador(Bem bem,Date dataLanc,String Tipo){
            
            AplicBemDao dao = new AplicBemDao();
            String campo = "";
            SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");

            String condicao = " and bem = "+bem.getCodBem(); 
            // Any Tipo other than ANT or POS leaves campo empty and adds no date filter.
            if("ANT".equals(Tipo)){
               campo = "Max(marcadorAplicBem+marcadorAcumulado)";
               condicao = condicao+" and dataAplicBem < '"+f.format(dataLanc)+"'";
            }
            if("POS".equals(Tipo)){  
                campo = "Min(marcadorAplicBem+marcadorAcumulado)";   
                condicao = condicao+" and dataAplicBem > '"+f.format(dataLanc)+"'";
            }
            Double ultimoAplicBem = dao.ultimoMarcador(campo, condicao);
            
            ApontServicoDao apDao = new ApontServicoDao();
            condicao = ""; 
            campo = "";
            condicao = " and bemPrincipal = "+bem.getCodBem(); 
            if("ANT".equals(Tipo)){
               campo = "Max(marcadorFinal+marcadorAcumulado)";
               condicao = condicao+" and dataFinApontServico < '"+f.format(dataLanc)+"'";
               // Rows with previsaoApontServico true are left out in both directions.
               condicao = condicao+" and ifnull(previsaoApontServico,false) = false";
            }
            if("POS".equals(Tipo)){  
                campo = "Min(marcadorFinal+marcadorAcumulado)";   
                condicao = condicao+" and dataFinApontServico > '"+f.format(dataLanc)+"'";
                condicao = condicao+" and ifnull(previsaoApontServico,false) = false";
            }
            Double ultimoApontServiso = apDao.ultimoMarcador(campo, condicao);
            // A side with no marker gives 0.
            if("POS".equals(Tipo) && ultimoAplicBem > 0 && ultimoApontServiso > 0){
                return Math.min(ultimoAplicBem, ultimoApontServiso);
            }
            if(ultimoAplicBem>ultimoApontServiso){
                return ultimoAplicBem;
            }
            return ultimoApontServiso;
        }
        public AplicBem selecionar(AplicBem a) {
            AplicBemDao dao = new AplicBemDao();
            return dao.selecionar(a);
	}
}
