#!/bin/sh
# Stand-in for the app's backend: stops the small replacement server started by start-bg.sh (pid in target/server.pid).
DIR=$(cd "$(dirname "$0")" && pwd)
PIDFILE="$DIR/target/server.pid"
if [ ! -f "$PIDFILE" ]; then echo "stub server not running (no $PIDFILE)"; exit 0; fi
PID=$(cat "$PIDFILE")
if kill -0 "$PID" 2>/dev/null; then
  kill -TERM "$PID"
  i=0
  while kill -0 "$PID" 2>/dev/null && [ $i -lt 20 ]; do sleep 0.5; i=$((i + 1)); done
  if kill -0 "$PID" 2>/dev/null; then kill -KILL "$PID"; fi
fi
rm -f "$PIDFILE"
echo "stub server stopped (pid $PID)"
