#!/usr/bin/env bash
# The start command (README): builds the app, then runs it under Robolectric as a phone would, with the bank stand-in.
# The user's actions come from standard input, one a line; screens are printed, and their PNGs go to target/host.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/host-classpath.txt -Dmdep.includeScope=test >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Xmx3g \
  -cp "target/test-classes:target/classes:$(cat target/host-classpath.txt)" host.AppHost
