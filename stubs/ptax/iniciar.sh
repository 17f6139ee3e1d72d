#!/usr/bin/env bash
# Stand-in for the central bank's PTAX service: makes (once) the key pair for ptax.bcb.gov.br and a
# trust store holding its certificate in target/ptax/, then serves stubs/ptax/taxas.csv on
# https://127.0.0.1:443 (binding port 443 needs root). Stop it with Ctrl+C.
set -euo pipefail
cd "$(dirname "$0")/../.."
mkdir -p target/ptax
if [ ! -f target/ptax/confianca.p12 ]; then
    rm -f target/ptax/ptax.p12 target/ptax/ptax.cer
    keytool -genkeypair -alias ptax -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=ptax.bcb.gov.br" \
        -ext SAN=dns:ptax.bcb.gov.br,dns:localhost,ip:127.0.0.1 \
        -keystore target/ptax/ptax.p12 -storetype PKCS12 -storepass ptaxsaa
    keytool -exportcert -alias ptax -keystore target/ptax/ptax.p12 -storepass ptaxsaa -file target/ptax/ptax.cer
    keytool -importcert -noprompt -alias ptax -file target/ptax/ptax.cer \
        -keystore target/ptax/confianca.p12 -storetype PKCS12 -storepass ptaxsaa
fi
exec java stubs/ptax/ServidorPtax.java target/ptax/ptax.p12 ptaxsaa stubs/ptax/taxas.csv
