#!/bin/bash
# Starts the app under Robolectric with the backend replacement and the chat server on this machine.
# Actions on standard input: "tap ID", "type ID TEXT", "back".
set -e
cd "$(dirname "$0")"
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt >&2
exec java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/cp.txt)" \
  org.junit.runner.JUnitCore velbetor.uyloo.com.velbetor.StartApp
