package saa.view;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import saa.control.ManterCotacaoFornecedor;
import saa.control.ManterItensCotacao;
import saa.model.ItensCotacao;
import saa.model.ItensRequisicao;
import saa.model.UnidadePessoa;
import saa.model.Util;

@SuppressWarnings("serial")
public class IF_Cotacao extends JInternalFrame {
	ManterItensCotacao controleItensCotacao = new ManterItensCotacao();
	ManterCotacaoFornecedor controleCotacaoForne = new ManterCotacaoFornecedor();
	Integer cotacaoAtiva;
	ItensRequisicao itensRequisicao;
	ItensCotacao itensCotacao;
	Boolean buscaCotacao;
	ManterItensCotacao controleCotacao =new ManterItensCotacao();
	List<ItensRequisicao> produtos = new ArrayList<ItensRequisicao>();
	List<UnidadePessoa> fornecedores = new ArrayList<UnidadePessoa>();
	List<ItensCotacao> itens = new ArrayList<ItensCotacao>();
	List<Integer[]> linhaColunaBarato = new ArrayList<Integer[]>();			
	private JTable tbPrincipalProdForn;
	// Builds the two header rows: supplier names and their registration/state
	private List<String[]> gerarColunas(){
	         List<String[]> retorno = new ArrayList<String[]>();
	         List<ItensCotacao> itens = new ArrayList<ItensCotacao>();
	         UnidadePessoa fornAnterior = new UnidadePessoa();
	         try {
	  			itens = controleCotacao.listar(null, cotacaoAtiva," Order by pessoaFornecedor.nomePessoa,unidFornecedor");
	  		} catch (Exception e) {
	  		}
	         if (!itens.isEmpty()){
				   for (ItensCotacao it:itens){
					   // fornecedores is appended to here and never cleared in this method.
					   if (fornecedores.isEmpty()){
						   fornecedores.add(it.getUnidFornecedor());
						   fornAnterior=it.getUnidFornecedor();
					   }else if (!fornAnterior.equals(it.getUnidFornecedor())){
						   fornecedores.add(it.getUnidFornecedor());
						   fornAnterior=it.getUnidFornecedor(); 
					   }
				   }
				   String colunasHeader[] = new String[fornecedores.size()+1];
				   String colunasPricipal[] = new String[fornecedores.size()+1];
					colunasHeader[0] = "";
					colunasPricipal[0] = "<html><b>Produtos</b></html>";
					int f=1;
					for (UnidadePessoa unid:fornecedores){
						colunasHeader[f] = "" + unid.getPessoa().getNomePessoa() + "";
						colunasPricipal[f] = "<html>"+unid.getiEUnidPessoa()+" - <b>"+unid.getCidade().getEstado().getMascaraEstado()+"</b></html>";
						f++;
					}
					retorno.add(colunasHeader);
					retorno.add(colunasPricipal);
				}
	         return retorno;
	  }
	/**
	 * "0,00" is the marker for a cell with no quote; the click and check methods compare against
	 * this exact string.
	 */
	private String[] carregaZero(int tamanho){
		String[] valores = new String[tamanho];
		for (int i =0;i<tamanho;i++){
			valores[i] = "0,00";
		}
		return valores;
	}
	private void cliqueTabela(){
	  // Cells showing "0,00" have no quote, so clicking them does nothing.
	  if (!"0,00".equals(tbPrincipalProdForn.getValueAt(tbPrincipalProdForn.getSelectedRow(), tbPrincipalProdForn.getSelectedColumn()))){
		  try{
			// Rows past the product list are ignored.
			if (tbPrincipalProdForn.getSelectedRow() < produtos.size()){
				ItensCotacao item,itemVencedor = new ItensCotacao();
				ItensRequisicao produto = produtos.get(tbPrincipalProdForn.getSelectedRow());
				UnidadePessoa unid = fornecedores.get(tbPrincipalProdForn.getSelectedColumn());
				boolean jaVencedor = false,grava=false;
				Iterator i = itens.iterator();
				while (i.hasNext()) {
					item = (ItensCotacao) i.next();
						// This test must run before the reset below in the same pass, because it
						// reads the winner flag that the reset then clears.
						if ( item.getItRequisicao().equals(produto) && item.getUnidFornecedor().equals(unid) && !"Realizada".equals(item.getItRequisicao().getStatusCotacao()) ){
								itemVencedor = item;
								grava=true;
								if (item.getVencedor()){
									jaVencedor = true;
								}
						}
						// Every open quote for this product loses its winner flag, so a product
						// keeps at most one winner. Items whose request is "Realizada" are never
						// changed.
						if (item.getItRequisicao().equals(produto) && !"Realizada".equals(item.getItRequisicao().getStatusCotacao()) ){
							item.setVencedor(false);
							controleCotacao.gravar(item);
						}
				}
				if (grava){
					// Clicking the current winner again toggles it off
					if (jaVencedor){
						itemVencedor.setVencedor(false);
					}else{
						itemVencedor.setVencedor(true);
					}
					controleCotacao.gravar(itemVencedor);
					carregarTabelaProfForn();
				}
			 }
			}catch (Exception e){}
		}
	}
	/**
	 * Opens the quote form for the clicked product and supplier. If nothing matches, itensCotacao
	 * keeps its previous value.
	 */
	private void cliqueTabelaCotar(){
		try{
			if (tbPrincipalProdForn.getSelectedRow() < produtos.size()){
				ItensCotacao item,itemVencedor = new ItensCotacao();
				ItensRequisicao produto = produtos.get(tbPrincipalProdForn.getSelectedRow());
				UnidadePessoa unid = fornecedores.get(tbPrincipalProdForn.getSelectedColumn());
				Iterator i = itens.iterator();
				while (i.hasNext()) {
					item = (ItensCotacao) i.next();
						if ( item.getItRequisicao().equals(produto) && item.getUnidFornecedor().equals(unid) && !"Realizada".equals(item.getItRequisicao().getStatusCotacao())){
							itensCotacao = item;
							break;
						}
				}
				itensRequisicao = produto;
				buscaCotacao = false;
				carregarCombosFormulario();
				limparCamposCotacao("Todos");
				ativarFormularioCotacao("ProdutoxFornecedor");
			}
		}catch (Exception e){}
	}
	/**
	 * Each entry of linhaColunaBarato is {row, table column}. The column is reduced by one because
	 * column 0 holds the products.
	 */
	private void marcaMelhores(){
		Util.iniciaProcesso(this);
		try{
			ItensCotacao item,itemVencedor;
				for (Integer[] i:linhaColunaBarato){
					itemVencedor = new ItensCotacao();
					ItensRequisicao produto = produtos.get(i[0]);
					UnidadePessoa unid = fornecedores.get(i[1]-1);
					boolean grava = false;
					Iterator it = itens.iterator();
					while (it.hasNext()) {
						item = (ItensCotacao) it.next();
							if ( item.getItRequisicao().equals(produto) && item.getUnidFornecedor().equals(unid) && !"Realizada".equals(item.getItRequisicao().getStatusCotacao())){
									itemVencedor = item;
									grava=true;
							}
							if (item.getItRequisicao().equals(produto) && !"Realizada".equals(item.getItRequisicao().getStatusCotacao()) ){
								item.setVencedor(false);
								controleCotacao.gravar(item);
							}
					}
					if (grava){
							itemVencedor.setVencedor(true);
							controleCotacao.gravar(itemVencedor);
					}
				}
			}catch (Exception e){}
		// The process always ends and the table is always reloaded, even when the loop throws.
		Util.encerraProcesso();
		carregarTabelaProfForn();
	}
	/**
	 * Marks this supplier as winner on every product it quoted with a total above zero. The first
	 * pass keeps only those items, so the reset in the second pass touches this supplier's items
	 * only, and products it did not price are left unchanged.
	 */
	private void marcaTodosPessoa(UnidadePessoa unidade){
		Util.iniciaProcesso(this);
		try{
			ItensCotacao item ,itemVencedor;
			List<ItensCotacao> itensRealizar = new ArrayList<ItensCotacao>();
			for (ItensRequisicao p:produtos){
				ItensRequisicao produto = p;
				UnidadePessoa unid = unidade;
				Iterator i = itens.iterator();
				while (i.hasNext()) {
					item = (ItensCotacao) i.next();
						if ( item.getItRequisicao().equals(produto) && item.getUnidFornecedor().equals(unid) && !"Realizada".equals(item.getItRequisicao().getStatusCotacao()) && item.getValorTotal()>0.0){
								itensRealizar.add(item);
						}
				}
			}
			for (ItensRequisicao p:produtos){
					itemVencedor = new ItensCotacao();
					ItensRequisicao produto = p;
					UnidadePessoa unid = unidade;
					boolean grava = false;
					Iterator it = itensRealizar.iterator();
					while (it.hasNext()) {
						item = (ItensCotacao) it.next();
							if ( item.getItRequisicao().equals(produto) && item.getUnidFornecedor().equals(unid) && !"Realizada".equals(item.getItRequisicao().getStatusCotacao())){
									itemVencedor = item;
									grava=true;
							}
							if (item.getItRequisicao().equals(produto) && !"Realizada".equals(item.getItRequisicao().getStatusCotacao()) ){
								item.setVencedor(false);
								controleCotacao.gravar(item);
							}
					}
					if (grava){
							itemVencedor.setVencedor(true);
							controleCotacao.gravar(itemVencedor);
					}
			}
			
		}catch (Exception e){}
		Util.encerraProcesso();
		carregarTabelaProfForn();
	}
	/**
	 * If sending succeeds, every item of this supplier in the active quotation is flagged as
	 * emailed. On success the busy state is left for the caller to end; both failure paths end it
	 * here.
	 */
	private boolean enviarEmail(UnidadePessoa un,String emails){
		if (controleCotacaoForne.enviaEmail(emails, cotacaoAtiva,un)){
			ItensCotacao it;
			List<ItensCotacao> itens = new ArrayList<ItensCotacao>();
			it = new ItensCotacao();
			it.setUnidFornecedor(un);
			try {
				itens = controleItensCotacao.listar(it, cotacaoAtiva,"");
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null,
						"Occoreu um erro ao enviar o Email (Busca Itens).\n"
								+ e.toString());
				Util.encerraProcesso();
				return false;
			}
			Iterator iterator = itens.iterator();
			while (iterator.hasNext()) {
				it = (ItensCotacao) iterator.next();
				it.setEnviouEmail(true);
				controleItensCotacao.gravar(it);
			}
			return true;
		}
		Util.encerraProcesso();
		return false;
	}
	/**
	 * The first open item that matches the row and column decides the result.
	 */
	private boolean verificaVencedor(int i,int c){
		boolean vencedor= false;
		if (!"0,00".equals(tbPrincipalProdForn.getValueAt(i, c))){
		   try{
				if (i < produtos.size()){
					ItensCotacao item;
					ItensRequisicao produto = produtos.get(i);
					UnidadePessoa unid = fornecedores.get(c);
					Iterator in = itens.iterator();
					while (in.hasNext()) {
						item = (ItensCotacao) in.next();
							if ( item.getItRequisicao().equals(produto) && item.getUnidFornecedor().equals(unid) && !"Realizada".equals(item.getItRequisicao().getStatusCotacao())){
								if (item.getVencedor()){
									vencedor=true;
								}
								break;
							}
					}
				}
			}catch(Exception e){
			}
		}
		return vencedor;
	}
	/**
	 * Matches the same {row, table column} pairs that marcaMelhores reads.
	 */
	private boolean verificaBarato(int i,int c){
		Boolean barato = false;
		for (int j=0;j<linhaColunaBarato.size();j++){
				if (linhaColunaBarato.get(j)[0]==i && linhaColunaBarato.get(j)[1]==c){
					barato = true;
				}
		}
		return barato;
	}
	/**
	 * The same lookup as verificaVencedor, but it only matches items whose request is "Realizada".
	 */
	private boolean verificaAtendido(int i,int c){
		boolean atendido= false;
		if (!"0,00".equals(tbPrincipalProdForn.getValueAt(i, c))){
		   try{
				if (i < produtos.size()){
					ItensCotacao item;
					ItensRequisicao produto = produtos.get(i);
					UnidadePessoa unid = fornecedores.get(c);
					Iterator in = itens.iterator();
					while (in.hasNext()) {
						item = (ItensCotacao) in.next();
							if ( item.getItRequisicao().equals(produto) && item.getUnidFornecedor().equals(unid) && "Realizada".equals(item.getItRequisicao().getStatusCotacao())){
								if (item.getVencedor()){
									atendido=true;
								}
								break;
							}
					}
				}
			}catch(Exception e){
			}
		}
		return atendido;
	}

}
