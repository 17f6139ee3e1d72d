/*
 * Builds query filter text for cash movement entries (MovRegCaixa) from filter objects, dates and
 * ids, and hands it to a new MovRegCaixaDao on each call. Row listings pass a condition that
 * starts with " where 1=1 ", so each optional filter can be added as " and ...". The aggregate
 * methods instead pass separate select, join, condition and grouping fragments to
 * listaObjectPorCondicao, with the entity aliased t. Every method except the first listar limits
 * rows to the plan-of-accounts company of the logged-in user, read from Util.getUsuario().
 */
package saa.control;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import saa.dao.MovRegCaixaDao;
import saa.model.CentroCusto;
import saa.model.EstruturaAnaliseEstruturada;
import saa.model.MovRegCaixa;
import saa.model.UnidadePessoa;
import saa.model.Util;
import saa.model.VinculoEstruturaAnaliseEstruturada;

public class ManterMovRegCaixa {
	
	/**
	 * Fills a null retention flag with false before saving, then returns the DAO's result string
	 * as it comes.
	 */
	public String gravar(MovRegCaixa movRegCaixa){
		
		String resultado = "";
		if(movRegCaixa.getRetencaoMovRegCaixa()== null){ 
			movRegCaixa.setRetencaoMovRegCaixa(false);
		}
		MovRegCaixaDao dao = new MovRegCaixaDao();	
		resultado = dao.gravarMovRegCaixa(movRegCaixa);
		
		return resultado;
	}
	
	
	/**
	 * Adds a filter only for each non-null reference (document, write-off item, account plan).
	 * With none set, the condition is just the always-true clause.
	 */
	public List<MovRegCaixa> listar(MovRegCaixa m) throws Exception{ 
		String condicao = " where 1=1 ";
		
		if(m.getDocumento()!= null){
			condicao = condicao + " and codDocumento = "+m.getDocumento().getCodDoc();
		}
		if(m.getItensBaixa()!= null){
			condicao = condicao + " and itensBaixa = "+m.getItensBaixa().getCodItBaixa();
		}
		if(m.getPlanoContas()!= null){
			condicao = condicao + " and planoContas = "+m.getPlanoContas().getCodPlanoContas();
		}
		
		MovRegCaixaDao dao = new MovRegCaixaDao();
		return dao.listar(condicao);
	}
	
	/**
	 * @param conciliado - "S" filtra pela data de conciliação, "N" só os não conciliados,
	 *                     qualquer outro valor filtra pela data do movimento
	 */
	
	@SuppressWarnings("deprecation") 
	public List<MovRegCaixa> listar(MovRegCaixa mrc,Date dataIni,Date dataFin,Double valorIni,Double valorFin,String ordem,String conciliado) throws Exception{ 
		// Dates go into the query as quoted yyyy-MM-dd text. valorIni and valorFin are unboxed, so
		// both must be non-null. conciliado is compared with equals, so it must be non-null as
		// well.
		SimpleDateFormat formatoSQL = new SimpleDateFormat("yyyy-MM-dd");
		String condicao = " where 1=1 ";
		
		if(mrc.getCentroCusto()!= null){
			condicao = condicao + " and centroCusto = "+mrc.getCentroCusto().getCodCentroCusto();
		}
		if(mrc.getPessoa()!= null){
			condicao = condicao + " and pessoa = "+mrc.getPessoa().getCodPessoa();
		}
		if(mrc.getPlanoContas()!= null){
			condicao = condicao + " and planoContas = "+mrc.getPlanoContas().getCodPlanoContas();
		}
		if(mrc.getIdPartida()!= null){
			condicao = condicao + " and idPartida = "+mrc.getIdPartida();
		}
		if(mrc.getTipoMovRegCaixa()!= null){
			condicao = condicao + " and tipoMovRegCaixa='"+mrc.getTipoMovRegCaixa()+"' ";
		}

		// The value range is applied only when both bounds are positive; for example, valorIni 0
		// and valorFin 500 drops the value filter entirely.
		if(valorIni>0 && valorFin>0){
			condicao = condicao + " and valorMovRegCaixa between "+valorIni+" and "+valorFin;
		}
		
		condicao = condicao + " and planoContas.pessoaEmp = "+ saa.model.Util.getUsuario().getPessoa().getCodPessoa();
		
	
		// With "S" the date range applies to the conciliation date. Any other value applies it to
		// the movement date, and "N" then also keeps only rows without a conciliation date.
		if(conciliado.equals("S")){
			condicao = condicao + " and dataConciliacao Between '"+formatoSQL.format(dataIni)+"' and '"+formatoSQL.format(dataFin)+"'";
		}else{
			condicao = condicao + " and dataMovRegCaixa Between '"+formatoSQL.format(dataIni)+"' and '"+formatoSQL.format(dataFin)+"'";
		}
		
		if(conciliado.equals("N")){
			condicao = condicao + " and dataConciliacao is null";
		}
		
		
		// An empty ordem gives the default order: by conciliation date, falling back to the
		// movement date for unreconciled rows, then by idPartida. Otherwise ordem is appended
		// verbatim, so it must carry its own " Order By".
		if("".equals(ordem)){
			condicao = condicao + " Order By coalesce(dataConciliacao,dataMovRegCaixa),idPartida";
		}else{ 
			condicao = condicao + ordem;
		}
		
		MovRegCaixaDao dao = new MovRegCaixaDao();
		return dao.listar(condicao);
	}
	
	@SuppressWarnings("deprecation") 
	public List<Object[]> listarSaldoContaCaixa(Date data,Long codPlanoContas,Long codPessoa,CentroCusto cc,UnidadePessoa faz) throws Exception{ 
		SimpleDateFormat formatoSQL = new SimpleDateFormat("yyyy-MM-dd"); 
		// Signed balance rounded to two decimals and returned as a string. For a 'C' plan, 'C'
		// entries add and all others subtract; for any other plan, 'D' entries add. Example: a 'C'
		// plan with C 100 and D 30 yields 70.
		String campos = "	 cast(Sum(case when t.planoContas.tipoPlanoContas = 'C' then "  
					  +"	( case when t.tipoMovRegCaixa = 'C' then round(t.valorMovRegCaixa,2) "  
					  +"			else round((t.valorMovRegCaixa * -1),2) end) "  
					  +"	else "  
					  +"	( case when t.tipoMovRegCaixa = 'D' then round(t.valorMovRegCaixa,2) "  
					  +"			else round((t.valorMovRegCaixa * -1),2) end) end) as string) as Valor ";

		String joins = "";
		// Strict less-than, so movements on the given date itself are left out of the opening
		// balance.
		String condicao = " and t.planoContas.pessoaEmp = "+ saa.model.Util.getUsuario().getPessoa().getCodPessoa()+" and t.dataMovRegCaixa < '"+formatoSQL.format(data)+"'";
		String ordenacao = "";
		
		if( cc!=null ){
			condicao = condicao + " and t.centroCusto = "+cc.getCodCentroCusto();
		}
		if( faz!=null ){
			condicao = condicao + " and t.centroCusto.unidadePessoa = "+faz.getCodUnidPessoa();
		}
		
		if( codPlanoContas!=null && codPlanoContas > 0){
			condicao = condicao + " and t.planoContas = "+codPlanoContas;
		}
		if( codPessoa!=null && codPessoa > 0){
			condicao = condicao + " and t.pessoa = "+codPessoa;
		}
		
		// Adding a plan or person id both selects that column and groups by it, so each row pairs
		// the balance (element 0) with that key.
		if(codPlanoContas!=null && codPlanoContas > 0){
			campos = campos + " , t.planoContas ";
			ordenacao = " Group by t.planoContas";
		}
		if(codPessoa!=null && codPessoa > 0){
			campos = campos + ",t.pessoa.codPessoa ";
			ordenacao = " Group by t.pessoa";
		}	
		MovRegCaixaDao dao = new MovRegCaixaDao();
		return dao.listaObjectPorCondicao(campos, joins, condicao, ordenacao);
	}
	
	@SuppressWarnings("deprecation") 
	public List<Object[]> listarTotaisContaCaixa(Date dataIni,Date dataFin,Long codPlanoContas,Long codPessoa,String tipo,CentroCusto cc,UnidadePessoa faz) throws Exception{ 
		SimpleDateFormat formatoSQL = new SimpleDateFormat("yyyy-MM-dd"); 
		// Plain unsigned sum, because the condition below already restricts rows to a single
		// movement type.
		String campos = "	Sum(t.valorMovRegCaixa) as Valor, 'CampoInutil' as CasoPrecise ";

		String joins = "";
		// Both dates are inclusive here, and tipo is quoted as given; for example, 'C' totals only
		// credit movements.
		String condicao = " and t.planoContas.pessoaEmp = "+ saa.model.Util.getUsuario().getPessoa().getCodPessoa()+" and t.dataMovRegCaixa between '"+formatoSQL.format(dataIni)+"' and '"+formatoSQL.format(dataFin)+"' "+" and t.tipoMovRegCaixa='"+tipo+"' ";
		String ordenacao = "";
		
		if( cc!=null ){
			condicao = condicao + " and t.centroCusto = "+cc.getCodCentroCusto();
		}
		if( faz!=null ){
			condicao = condicao + " and t.centroCusto.unidadePessoa = "+faz.getCodUnidPessoa();
		}
		
		if( codPlanoContas!=null && codPlanoContas > 0){
			condicao = condicao + " and t.planoContas = "+codPlanoContas;
		}
		if( codPessoa!=null && codPessoa > 0){
			condicao = condicao + " and t.pessoa = "+codPessoa;
		}
		
		if(codPlanoContas!=null && codPlanoContas > 0){
			campos = campos + " , t.planoContas ";
			ordenacao = " Group by t.planoContas";
		}
		if(codPessoa!=null && codPessoa > 0){
			campos = campos + " , t.pessoa ";
			ordenacao = " Group by t.pessoa";
		}	
		MovRegCaixaDao dao = new MovRegCaixaDao();
		return dao.listaObjectPorCondicao(campos, joins, condicao, ordenacao);
	}
	
	@SuppressWarnings("deprecation") 
	public List<Object[]> listarSaldoConta(Date data,Long codConta,String conciliado) throws Exception{ 
		SimpleDateFormat formatoSQL = new SimpleDateFormat("yyyy-MM-dd"); 
		// First column is a label built from mask, agency and account number; second is a sum
		// where 'D' movements add and all others subtract.
		String campos = "	concat(c.mascaraConta,' | ',c.agenciaConta,' - ',c.contaConta), "  
					  +"	Sum(case when t.tipoMovRegCaixa = 'D' then t.valorMovRegCaixa else (t.valorMovRegCaixa * -1) end) as Valor ";

		String joins = ", saa.model.Conta as c";
		// Joins each bank account (Conta) to movements on the same account plan, limited to
		// accounts of the logged-in user's person.
		String condicao = " and c.planoContas = t.planoContas and c.pessoa = "+ saa.model.Util.getUsuario().getPessoa().getCodPessoa();
		condicao = condicao + " and t.planoContas.pessoaEmp = "+ saa.model.Util.getUsuario().getPessoa().getCodPessoa();
		
		if( codConta!=null && codConta > 0){
			condicao = condicao + " and c.codConta = "+codConta;
		}
		
		// Same conciliado rules as the filtered listar, but with a strict cutoff before data
		// instead of a range.
		if(conciliado.equals("S")){
			condicao = condicao + " and t.dataConciliacao < '"+formatoSQL.format(data)+"'";
		}else{ 
			condicao = condicao + " and t.dataMovRegCaixa < '"+formatoSQL.format(data)+"'";
		}
		
		if(conciliado.equals("N")){
			condicao = condicao + " and t.dataConciliacao is null";
		} 
		
		// Grouping by the same label expression gives one balance row per bank account.
		String ordenacao = " Group by concat(c.mascaraConta,' | ',c.agenciaConta,' - ',c.contaConta)";
		
		MovRegCaixaDao dao = new MovRegCaixaDao();
		return dao.listaObjectPorCondicao(campos, joins, condicao, ordenacao);
	}
	
	
	
	public String removerMovRegCaixa(MovRegCaixa movRegCaixa){
		
		MovRegCaixaDao dao = new MovRegCaixaDao();
		String resultado =	dao.removerMovRegCaixa(movRegCaixa);
		
		return resultado;
	}
	
	/**
	 * Next partida id, worked out as the DAO's last id plus one; for example, a last id of 41
	 * gives 42.
	 */
	public Integer buscaIDPartida(){
		MovRegCaixaDao dao = new MovRegCaixaDao();
		return dao.ultimoID("").intValue()+1;
	}
	
	/**
	 * The structure must have at least one link: with none, inConta stays empty and the substring
	 * that strips the trailing ", " fails. Cost-centre filtering is added only when some link has
	 * a centre. Dates here use yyyy/MM/dd.
	 */
	public List<Object[]> listarConsultaEstruturada(Date dataIni, Date dataFin, String tipoAgrupamento,EstruturaAnaliseEstruturada estrutura) throws Exception{
		SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");

		MovRegCaixaDao dao = new MovRegCaixaDao();
		String inConta = "";
		String inCentroCusto = "";
		
		for (VinculoEstruturaAnaliseEstruturada vinculo : estrutura.getVinculos()) {
			inConta = inConta+( vinculo.getPlanoContasVinculoEstruturaAnaliseEstruturada().getCodPlanoContas() + ", ");
			
			if(vinculo.getCentroCustoVinculoEstruturaAnaliseEstruturada() != null){
				inCentroCusto = inCentroCusto+( vinculo.getCentroCustoVinculoEstruturaAnaliseEstruturada().getCodCentroCusto() + ", ");
			}
		}
		
		// Removes the final ", " left by the loop; for example, "4, 9, " becomes "4, 9".
		inConta = " and t.planoContas in( "+ inConta.substring(0,inConta.length()-2) + ")";
		if(!inCentroCusto.equals("")){
			inCentroCusto = "and t.centroCusto in( "+ inCentroCusto.substring(0,inCentroCusto.length()-2) + ")";
		}
		String campos = "";
		String joins = ", saa.model.PlanoContas p";
		String condicao = " and p.codPlanoContas=t.planoContas and t.planoContas.pessoaEmp = "+ saa.model.Util.getUsuario().getPessoa().getCodPessoa()+" and t.dataMovRegCaixa between '"+f.format(dataIni)+"' and '"+f.format(dataFin)+"'"+inConta+inCentroCusto;
		String ordenacao = " group By ";
		
		// "Mes" buckets each movement to the first day of its month and "Ano" to the first day of
		// its year. The same expression is used in both the select and the group by, so each row
		// is a date and its signed sum.
		if("Mes".equals(tipoAgrupamento)){
			campos = " (cast(concat(year(t.dataMovRegCaixa),'/',month(t.dataMovRegCaixa),'/01') as date)) as Dataa ,";
			ordenacao = ordenacao+(" (cast(concat(year(t.dataMovRegCaixa),'/',month(t.dataMovRegCaixa),'/01') as date))");
		}else if("Ano".equals(tipoAgrupamento)){
			campos = " cast(concat(year(t.dataMovRegCaixa),'/01/01') as date) as Dataa ,";
			ordenacao = ordenacao+(" cast(concat(year(t.dataMovRegCaixa),'/01/01') as date)");
		}

		// Same signed balance as listarSaldoContaCaixa, but the plan type is read from the joined
		// PlanoContas p.
		campos = campos+		
				"	 (cast(Sum(case when p.tipoPlanoContas = 'C' "
					  +"	then ( case when t.tipoMovRegCaixa = 'C' then round(t.valorMovRegCaixa,2) "  
					  +"			else round((t.valorMovRegCaixa * -1),2) end) "  
					  +"	else "  
					  +"	( case when t.tipoMovRegCaixa = 'D' then round(t.valorMovRegCaixa,2) "  
					  +"			else round((t.valorMovRegCaixa * -1),2) end) end)as string)) as Valor ";

		return dao.listaObjectPorCondicao(campos, joins, condicao, ordenacao);
	}
	
	/**
	 * Balance of the structure's accounts before data, with no grouping, so one row comes back.
	 * Building the IN lists has the same at-least-one-link rule as listarConsultaEstruturada.
	 */
	public List<Object[]> listarSaldoConsultaEstruturada(Date data,EstruturaAnaliseEstruturada estrutura)  throws Exception{
		SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");

		MovRegCaixaDao dao = new MovRegCaixaDao();
		String inConta = "";
		String inCentroCusto = "";
		
		for (VinculoEstruturaAnaliseEstruturada vinculo : estrutura.getVinculos()) {
			inConta = inConta+( vinculo.getPlanoContasVinculoEstruturaAnaliseEstruturada().getCodPlanoContas() + ", ");
			
			if(vinculo.getCentroCustoVinculoEstruturaAnaliseEstruturada() != null){
				inCentroCusto = inCentroCusto+( vinculo.getCentroCustoVinculoEstruturaAnaliseEstruturada().getCodCentroCusto() + ", ");
			}
		}
		
		inConta = " and t.planoContas in( "+ inConta.substring(0,inConta.length()-2) + ")";
		if(!inCentroCusto.equals("")){
			inCentroCusto = "and t.centroCusto in( "+ inCentroCusto.substring(0,inCentroCusto.length()-2) + ")";
		}
		
		String campos = "";
		String joins = ", saa.model.PlanoContas p";
		String condicao = " and p.codPlanoContas=t.planoContas and t.planoContas.pessoaEmp = "+ saa.model.Util.getUsuario().getPessoa().getCodPessoa()+" and t.dataMovRegCaixa < '"+f.format(data)+"' "+inConta+inCentroCusto;
		String ordenacao = "";

		campos = campos+		
				"	 (cast(Sum(case when p.tipoPlanoContas = 'C' "
					  +"	then ( case when t.tipoMovRegCaixa = 'C' then round(t.valorMovRegCaixa,2) "  
					  +"			else round((t.valorMovRegCaixa * -1),2) end) "  
					  +"	else "  
					  +"	( case when t.tipoMovRegCaixa = 'D' then round(t.valorMovRegCaixa,2) "  
					  +"			else round((t.valorMovRegCaixa * -1),2) end) end)as string)) as Valor , 'CampoInutil' as CasoPrecise ";

		return dao.listaObjectPorCondicao(campos, joins, condicao, ordenacao);
	}

	
	
}
