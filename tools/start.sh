#!/usr/bin/env bash
# Starts the program: the GraphQL stand-in server (stubs/server) on STUB_PORT (default 8787), then the app's
# launcher activity MainActivity under Robolectric (the Android host on the JVM), which prints the texts of
# the first screen and saves its screenshot to target/start-screen.png. Extra arguments go to Maven, e.g.
# -Dlina.deepLink=https://vendor.example/auth/sign-in to open a deep link instead of the launcher intent.
set -euo pipefail
cd "$(dirname "$0")/.."
STUB_PORT="${STUB_PORT:-8787}" exec tools/test.sh -Dtest=StartAppTest -Dsurefire.failIfNoSpecifiedTests=false "$@"
