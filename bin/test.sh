#!/usr/bin/env bash
# Builds every module and runs the tests against MariaDB (installed and started here where missing).
set -euo pipefail
cd "$(dirname "$0")/.."
# the JVM reads scripts and names files in the locale's charset: UTF-8 whatever the caller's locale
export LC_ALL=C.UTF-8
# the tests run on their own databases, made afresh, so rows made by using the program count in no test
export DB_NAME=${TEST_DB_NAME:-crm_test} DB_FRESH=1
bash bin/mariadb.sh
mvn -B package "$@"
