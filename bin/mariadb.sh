#!/usr/bin/env bash
# Installs MariaDB (Debian's mariadb-server) where it is missing, starts it on 127.0.0.1:3306 with
# lower_case_table_names=1, and creates the database `crm`, the knowledge graph's database `crm_graph` and
# their user. Safe to run twice. DB_FRESH=1 drops the two databases first.
set -eu
DB_NAME=${DB_NAME:-crm}
DB_USER=${DB_USER:-crm}
DB_PASSWORD=${DB_PASSWORD:-crm}
SUDO=""; [ "$(id -u)" -eq 0 ] || SUDO=sudo

if ! command -v mariadbd >/dev/null 2>&1 && [ ! -x /usr/sbin/mariadbd ]; then
    # the server's settings go in before its first start, so the data directory is made with them
    $SUDO mkdir -p /etc/mysql/mariadb.conf.d
    printf '[mysqld]\nlower_case_table_names=1\nbind-address=127.0.0.1\nport=3306\n' \
        | $SUDO tee /etc/mysql/mariadb.conf.d/99-crm.cnf >/dev/null
    $SUDO apt-get update -qq
    DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq -o Dpkg::Options::=--force-confold mariadb-server >/dev/null
fi

if ! mariadb-admin ping --silent >/dev/null 2>&1; then
    $SUDO mkdir -p /run/mysqld && $SUDO chown mysql:mysql /run/mysqld
    $SUDO sh -c 'nohup mariadbd-safe >/dev/null 2>&1 &'
    for _ in $(seq 1 60); do
        mariadb-admin ping --silent >/dev/null 2>&1 && break
        sleep 1
    done
fi

DROP=""; [ "${DB_FRESH:-}" != 1 ] || DROP="DROP DATABASE IF EXISTS \`$DB_NAME\`; DROP DATABASE IF EXISTS \`${DB_NAME}_graph\`;"
$SUDO mariadb -uroot <<SQL
$DROP
CREATE DATABASE IF NOT EXISTS \`$DB_NAME\` DEFAULT CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
CREATE DATABASE IF NOT EXISTS \`${DB_NAME}_graph\` DEFAULT CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
CREATE USER IF NOT EXISTS '$DB_USER'@'localhost' IDENTIFIED BY '$DB_PASSWORD';
CREATE USER IF NOT EXISTS '$DB_USER'@'127.0.0.1' IDENTIFIED BY '$DB_PASSWORD';
GRANT ALL PRIVILEGES ON \`$DB_NAME\`.* TO '$DB_USER'@'localhost';
GRANT ALL PRIVILEGES ON \`$DB_NAME\`.* TO '$DB_USER'@'127.0.0.1';
GRANT ALL PRIVILEGES ON \`${DB_NAME}_graph\`.* TO '$DB_USER'@'localhost';
GRANT ALL PRIVILEGES ON \`${DB_NAME}_graph\`.* TO '$DB_USER'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL
echo "MariaDB ready: $DB_NAME and ${DB_NAME}_graph on 127.0.0.1:3306 (lower_case_table_names=$(mariadb -uroot -N -e 'select @@lower_case_table_names'))"
