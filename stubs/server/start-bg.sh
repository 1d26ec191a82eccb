#!/bin/sh
# Stand-in for the app's backend: starts the small replacement server (not the real one) in the background.
# Usage: stubs/server/start-bg.sh [port]   Writes target/server.pid and target/server.log, waits until the port answers.
set -e
DIR=$(cd "$(dirname "$0")" && pwd)
PORT=${1:-${STUB_PORT:-8787}}
PIDFILE="$DIR/target/server.pid"
LOG="$DIR/target/server.log"
if [ -f "$PIDFILE" ] && kill -0 "$(cat "$PIDFILE")" 2>/dev/null; then
  echo "stub server already running (pid $(cat "$PIDFILE")); run $DIR/stop.sh first" >&2
  exit 1
fi
JAR="$DIR/target/stub-server.jar"
if [ ! -f "$JAR" ] || [ -n "$(find "$DIR/pom.xml" "$DIR/src" -newer "$JAR" -type f 2>/dev/null | head -n 1)" ]; then
  # Output is kept only on failure (Maven prints stray colour codes even with -q).
  if ! OUT=$(mvn -q -B -f "$DIR/pom.xml" package -DskipTests 2>&1); then printf '%s\n' "$OUT" >&2; exit 1; fi
fi
mkdir -p "$DIR/target"
nohup "$DIR/run.sh" "$PORT" >"$LOG" 2>&1 &
PID=$!
echo "$PID" >"$PIDFILE"
i=0
while [ $i -lt 60 ]; do
  if ! kill -0 "$PID" 2>/dev/null; then
    echo "stub server exited during start; log follows:" >&2
    cat "$LOG" >&2
    rm -f "$PIDFILE"
    exit 1
  fi
  if curl -s -o /dev/null "http://127.0.0.1:$PORT/test/state"; then
    echo "stub server listening on http://127.0.0.1:$PORT/ (pid $PID, log $LOG)"
    exit 0
  fi
  sleep 0.5
  i=$((i + 1))
done
echo "stub server did not answer on port $PORT within 30 s; stopping it" >&2
kill "$PID" 2>/dev/null || true
rm -f "$PIDFILE"
exit 1
