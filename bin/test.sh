#!/usr/bin/env bash
# Builds every module and runs the tests against MariaDB (installed and started here where missing).
set -euo pipefail
cd "$(dirname "$0")/.."
bash bin/mariadb.sh
mvn -B package "$@"
