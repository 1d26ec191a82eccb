#!/usr/bin/env bash
# Builds the app and runs its tests: prepares the AARs and R classes, starts the GraphQL stand-in
# server (stubs/server) on STUB_PORT (default 8788), runs Maven's test phase against it, stops it.
set -euo pipefail
cd "$(dirname "$0")/.."
PORT="${STUB_PORT:-8788}"
MVN_ARGS="-Dkotlin.compiler.daemon=false" tools/aar-prep.sh
stubs/server/run.sh "$PORT" > target/stub-server.log 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null || true; wait $SERVER 2>/dev/null || true' EXIT
for _ in $(seq 1 240); do
  curl -s -o /dev/null "http://127.0.0.1:$PORT/test/state" && break
  kill -0 $SERVER 2>/dev/null || { cat target/stub-server.log; exit 1; }
  sleep 0.5
done
mvn -B -Dkotlin.compiler.daemon=false -Dstub.port="$PORT" test "$@"
