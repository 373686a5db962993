#!/usr/bin/env bash
# Starts the program: MariaDB (and LibreOffice for previews), then app/target/app.jar (build it first
# with bin/test.sh); the stand-ins of outside servers are served by the program itself.
# Extra arguments go to the program.
set -euo pipefail
cd "$(dirname "$0")/.."
# the JVM reads scripts and names files in the locale's charset: UTF-8 whatever the caller's locale
export LC_ALL=C.UTF-8
bash bin/mariadb.sh
# document previews (PDF copies of office files) are made by Debian's LibreOffice
if [ ! -x /usr/lib/libreoffice/program/soffice ]; then
    SUDO=""; [ "$(id -u)" -eq 0 ] || SUDO=sudo
    DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq \
        libreoffice-writer-nogui libreoffice-calc-nogui libreoffice-impress-nogui >/dev/null
fi
exec java -jar app/target/app.jar "$@"
