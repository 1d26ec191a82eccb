#!/usr/bin/env bash
# Builds the app and runs its tests: prepares the AARs and R classes, starts the GraphQL stand-in
# server when the tests need it, then runs Maven's test phase.
set -euo pipefail
cd "$(dirname "$0")/.."
export MAVEN_OPTS="${MAVEN_OPTS:-} -Dkotlin.compiler.daemon=false"
MVN_ARGS="-Dkotlin.compiler.daemon=false" tools/aar-prep.sh
mvn -B -Dkotlin.compiler.daemon=false test "$@"
