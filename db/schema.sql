-- Tables that no entity maps and plain SQL reads (Hibernate creates the others).
CREATE TABLE IF NOT EXISTS LicencaSistema (
    nomeEmpresa VARCHAR(200)
);
