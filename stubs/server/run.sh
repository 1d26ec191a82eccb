#!/bin/sh
# Stand-in for the app's backend: starts the small working replacement server (not the real one) in the foreground.
# Usage: stubs/server/run.sh [port]    (port: argument, else $STUB_PORT, else 8787; bound to 127.0.0.1)
# Other settings come from the environment: STUB_BASE_URL, STUB_ACCESS_TOKEN_TTL, STUB_MEMBERSHIP_GIFT.
set -e
DIR=$(cd "$(dirname "$0")" && pwd)
PORT=${1:-${STUB_PORT:-8787}}
JAR="$DIR/target/stub-server.jar"
# Build when the jar is missing or older than the sources.
if [ ! -f "$JAR" ] || [ -n "$(find "$DIR/pom.xml" "$DIR/src" -newer "$JAR" -type f 2>/dev/null | head -n 1)" ]; then
  # Output is kept only on failure (Maven prints stray colour codes even with -q).
  if ! OUT=$(mvn -q -B -f "$DIR/pom.xml" package -DskipTests 2>&1); then printf '%s\n' "$OUT" >&2; exit 1; fi
fi
exec java -jar "$JAR" "$PORT"
