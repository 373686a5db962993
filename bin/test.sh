#!/usr/bin/env bash
# Builds every module and runs the tests against MariaDB (installed and started here where missing).
set -euo pipefail
cd "$(dirname "$0")/.."
# the JVM reads scripts and names files in the locale's charset: UTF-8 whatever the caller's locale
export LC_ALL=C.UTF-8
bash bin/mariadb.sh
mvn -B package "$@"
