#!/usr/bin/env bash
# Builds, then runs MainActivity under Robolectric against the stand-in server (Launch.kt),
# reading commands from stdin.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/cp.txt </dev/null
REPO=${MAVEN_REPO:-$HOME/.m2/repository}
V=$(sed -n 's:.*<android.all.version>\(.*\)</android.all.version>.*:\1:p' pom.xml)
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false -Drobolectric.offline=true \
  -Drobolectric.dependency.dir="$REPO/org/robolectric/android-all/$V" -Djava.io.tmpdir=target/tmp \
  -cp "target/test-classes:target/classes:$(cat target/cp.txt)" org.cyvolor.shikiapp.Launch
