#!/usr/bin/env bash
# Starts the program: MariaDB, then app/target/app.jar (build it first with bin/test.sh).
# Extra arguments go to the program, e.g. --job.run=NAME --job.params=JSON.
set -euo pipefail
cd "$(dirname "$0")/.."
bash bin/mariadb.sh
exec java -jar app/target/app.jar "$@"
