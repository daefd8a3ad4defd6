#!/bin/bash
# Starts the app under Robolectric with the backend replacement and the chat server on this machine.
# The first line gives the backend's address; actions on standard input (README): "tap ID", "type ID TEXT", "back", ...
set -e
cd "$(dirname "$0")"
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt >&2
exec java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/cp.txt)" \
  velbetor.uyloo.com.velbetor.StartApp
