#!/usr/bin/env bash
# Installs (if missing), initialises (lower_case_table_names=1), starts MariaDB on localhost:3306
# and creates the SAA databases and the users the settings (conf/*.saa) name. Safe to run again.
set -euo pipefail
cd "$(dirname "$0")"

if ! command -v mariadbd >/dev/null 2>&1 && ! command -v mysqld >/dev/null 2>&1; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi

mkdir -p /etc/mysql/mariadb.conf.d
cat > /etc/mysql/mariadb.conf.d/99-saa.cnf <<'CNF'
[mysqld]
lower_case_table_names = 1
bind-address = 127.0.0.1
port = 3306
CNF

mysql_root() { mariadb -uroot "$@" 2>/dev/null || mysql -uroot "$@"; }
running() { mysql_root -e "select 1" >/dev/null 2>&1; }

iniciar() {
    if ! running; then
        service mariadb start || (mysqld_safe >/dev/null 2>&1 &)
        for _ in $(seq 1 60); do running && break; sleep 1; done
    fi
}

# lower_case_table_names can only be set when the data directory is made: a server that runs with
# another value gets its data directory made again (the databases it holds are lost). A server
# that already has lower_case_table_names=1 keeps its data directory.
iniciar
if [ "$(mysql_root -N -e 'select @@lower_case_table_names')" != 1 ]; then
    service mariadb stop || mysqladmin -uroot shutdown || true
    rm -rf /var/lib/mysql/*
    mariadb-install-db --user=mysql --datadir=/var/lib/mysql >/dev/null
    iniciar
fi

mysql_root <<'SQL'
CREATE DATABASE IF NOT EXISTS saa;
CREATE DATABASE IF NOT EXISTS saa_matricial;
CREATE DATABASE IF NOT EXISTS saa_teste;
CREATE USER IF NOT EXISTS 'dbuser'@'localhost' IDENTIFIED BY '<DB_PASSWORD>';
CREATE USER IF NOT EXISTS 'dbuser'@'127.0.0.1' IDENTIFIED BY '<DB_PASSWORD>';
CREATE USER IF NOT EXISTS 'DB_USER'@'localhost' IDENTIFIED BY 'DB_PASSWORD';
CREATE USER IF NOT EXISTS 'DB_USER'@'127.0.0.1' IDENTIFIED BY 'DB_PASSWORD';
CREATE USER IF NOT EXISTS 'gruposaa'@'localhost' IDENTIFIED BY '<SENHA>';
CREATE USER IF NOT EXISTS 'gruposaa'@'127.0.0.1' IDENTIFIED BY '<SENHA>';
GRANT ALL ON saa.* TO 'dbuser'@'localhost', 'dbuser'@'127.0.0.1', 'DB_USER'@'localhost', 'DB_USER'@'127.0.0.1';
GRANT ALL ON saa_teste.* TO 'dbuser'@'localhost', 'dbuser'@'127.0.0.1', 'DB_USER'@'localhost', 'DB_USER'@'127.0.0.1';
GRANT ALL ON saa_matricial.* TO 'gruposaa'@'localhost', 'gruposaa'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL
mysql_root saa < schema.sql
mysql_root saa_teste < schema.sql
mysql_root saa_matricial < matricial.sql
echo "MariaDB ready on localhost:3306 (databases saa, saa_matricial, saa_teste)"
