-- Tables of the second database (saa_matricial, conf/conexao_SQL.saa): the copy that
-- saa.dao.matricial.MatricialDao writes, with the columns its SQL names.
CREATE TABLE IF NOT EXISTS UnidadeProduto (
    codUnid BIGINT PRIMARY KEY,
    nomeUnid VARCHAR(255),
    mascaraUnid VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS Produto (
    codProduto BIGINT PRIMARY KEY,
    nomeProduto VARCHAR(255),
    codUnidade BIGINT
);

CREATE TABLE IF NOT EXISTS Veiculo (
    codVeiculo BIGINT PRIMARY KEY,
    placaVeiculo VARCHAR(255),
    codCidade BIGINT
);

CREATE TABLE IF NOT EXISTS Pessoa (
    codPessoa BIGINT PRIMARY KEY,
    nomePessoa VARCHAR(255),
    fantasiaPessoa VARCHAR(255),
    cpfcnpjPessoa VARCHAR(255),
    emailPessoa VARCHAR(255),
    telefonePessoa VARCHAR(255),
    enderecoPessoa VARCHAR(255),
    complementoPessoa VARCHAR(255),
    numeroPessoa VARCHAR(255),
    bairroPessoa VARCHAR(255),
    cepPessoa VARCHAR(255),
    codCidade BIGINT
);

CREATE TABLE IF NOT EXISTS UnidadePessoa (
    codUnidPessoa BIGINT PRIMARY KEY,
    nomeUnidPessoa VARCHAR(255),
    mascaraUnidPessoa VARCHAR(255),
    iEUnidPessoa VARCHAR(255),
    cpfcnpjUnidPessoa VARCHAR(255),
    emailUnidPessoa VARCHAR(255),
    telefoneUnidPessoa VARCHAR(255),
    enderecoUnidPessoa VARCHAR(255),
    complementoUnidPessoa VARCHAR(255),
    numeroUnidPessoa VARCHAR(255),
    bairroUnidPessoa VARCHAR(255),
    cepUnidPessoa VARCHAR(255),
    codPessoa BIGINT,
    codCidade BIGINT
);

CREATE TABLE IF NOT EXISTS Documento (
    codDoc BIGINT PRIMARY KEY,
    dataEmissaoDoc DATE,
    dataEntradaDoc DATE,
    obsCorpo VARCHAR(255),
    obsComplementar VARCHAR(255),
    tipoFreteDoc VARCHAR(255),
    ValorLiquidoDoc DOUBLE,
    codPessoaFiscal BIGINT,
    codUnidPessoaFiscal BIGINT,
    qtdTransp DOUBLE,
    especieTransp VARCHAR(255),
    marcaTransp VARCHAR(255),
    numeroTransp VARCHAR(255),
    pesoBrutoTransp DOUBLE,
    pesoLiqTransp DOUBLE,
    codUnidPessoaTransp BIGINT,
    codPessoaTransp BIGINT,
    codVeiculoTransp BIGINT
);

CREATE TABLE IF NOT EXISTS ItensDocumento (
    codItDoc BIGINT PRIMARY KEY,
    codDocumento BIGINT,
    codCFOP BIGINT,
    descontoItDoc DOUBLE,
    baseICMS DOUBLE,
    valorICMS DOUBLE,
    valorFreteItDoc DOUBLE,
    qtdItDoc DOUBLE,
    valorLiquidoItDoc DOUBLE,
    codProduto BIGINT,
    codUnid BIGINT,
    STIcms VARCHAR(255),
    precoUnitItDoc DOUBLE
);

CREATE TABLE IF NOT EXISTS Conta (
    codConta BIGINT PRIMARY KEY,
    codPessoa BIGINT
);

CREATE TABLE IF NOT EXISTS Baixa (
    codBaixa BIGINT PRIMARY KEY,
    nominalBaixa VARCHAR(255),
    valorLiqBaixa DOUBLE,
    codContaBancoEmpresa BIGINT,
    codPessoaBaixa BIGINT,
    dataBaixa DATE
);
