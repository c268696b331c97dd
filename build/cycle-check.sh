#!/usr/bin/env bash
# The cycle check: compiles the cycle of left-out files as one against the built classes and prints the
# errors by file. kotlinc takes the cycle's Kotlin with its Java visible; kapt writes Java stubs of that
# Kotlin (declared members, bodies left out), and javac takes the cycle's Java with those stubs on its
# source path. Built files changed since the build (git diff against target/built-commit) are compiled too.
#
#   build/cycle-check.sh [LIST]        LIST: paths under src/main/java, one a line (default: build/cycle.py)
#   build/cycle-check.sh -j FILE...    quick: javac over these Java files only, the rest of the last run's cycle
#                                      and its kapt stubs on the source path (after one whole run)
#   build/cycle-check.sh -k            quick: kotlinc over the last run's cycle only (no kapt, no javac)
#   CLASSES=/other/target/classes build/cycle-check.sh   the built classes of another checkout
#
# Needs a build first (mvn -B test-compile). Writes target/cycle/: files.txt, kotlin.log, java.log, by-file.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
CLASSES=${CLASSES:-$PWD/target/classes}
T=$PWD/target/cycle
R=${MAVEN_REPO:-$HOME/.m2/repository}
K=$R/org/jetbrains/kotlin
mkdir -p "$T"
if [ ! -s "$T/cp.txt" ]; then
  mvn -B -q dependency:build-classpath -Dmdep.outputFile="$T/cp.all" -Dmdep.includeScope=compile >/dev/null
  tr ':' '\n' < "$T/cp.all" | grep -v '\.aar$' | paste -sd: > "$T/cp.txt"
  mvn -B -q dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-annotation-processing:1.9.24 >/dev/null
fi
CP=$CLASSES:$(cat "$T/cp.txt")
KOTLINC="$K/kotlin-compiler/1.9.24/kotlin-compiler-1.9.24.jar:$K/kotlin-stdlib/1.9.24/kotlin-stdlib-1.9.24.jar"
KOTLINC+=":$K/kotlin-script-runtime/1.9.24/kotlin-script-runtime-1.9.24.jar:$K/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar"
KOTLINC+=":$(ls "$R"/org/jetbrains/intellij/deps/trove4j/*/trove4j-*.jar | head -1)"
KOTLINC+=":$(ls "$R"/org/jetbrains/annotations/*/annotations-*.jar | head -1)"
KAPT=$K/kotlin-annotation-processing/1.9.24/kotlin-annotation-processing-1.9.24.jar

MODE=all
if [ "${1:-}" = -j ] || [ "${1:-}" = -k ]; then
  MODE=$1; shift
  [ -f "$T/files.txt" ] || { echo "run build/cycle-check.sh once first"; exit 1; }
  grep -v '^=' "$T/files.txt" > "$T/files.last"; cp "$T/files.last" "$T/files.txt"
elif [ $# -gt 0 ]; then grep -v '^#' "$1" | sed '/^$/d' > "$T/files.txt"; else python3 build/cycle.py > "$T/files.txt"; fi
# built files changed since the classes were built
if [ -f "$CLASSES/../built-commit" ]; then
  git diff --name-only "$(cat "$CLASSES/../built-commit")" -- src/main/java stubs | while read -r f; do
    [ -f "$f" ] || continue
    rel=${f#src/main/java/}; rel=${rel#stubs/}
    grep -qxF "$rel" build/left-out.txt || echo "=$f"
  done >> "$T/files.txt"
fi
rm -rf "$T/src" "$T/kt-out" "$T/jc"
[ "$MODE" = all ] && rm -rf "$T/stubs" "$T/kapt"
mkdir -p "$T/src"
while read -r f; do
  if [[ $f == =* ]]; then src=${f#=}; rel=${src#src/main/java/}; rel=${rel#stubs/}; else src=src/main/java/$f; rel=$f; fi
  mkdir -p "$T/src/$(dirname "$rel")" && cp "$src" "$T/src/$rel"
done < "$T/files.txt"
find "$T/src" -name '*.kt' | sort > "$T/kt.txt"
find "$T/src" -name '*.java' | sort > "$T/java.txt"
KARGS=(-no-stdlib -no-reflect -jvm-target 17 -Xskip-metadata-version-check -nowarn
       -Xnullability-annotations=@android.annotation:ignore -classpath "$CP")
: > "$T/kotlin.log"
if [ "$MODE" != -j ]; then
  while :; do
    for i in 1 2 3; do exec 9>"/tmp/cycle-check.$i.lock"; flock -n 9 && break 2; done
    sleep 5
  done
fi
if [ "$MODE" = -j ]; then
  for f in "$@"; do f=${f#src/main/java/}; echo "$T/src/$f"; done > "$T/java.txt"
  javac -J-Xmx4g -d "$T/jc" -proc:none -nowarn -Xmaxerrs 100000 -XDuseUnsharedTable=true -encoding UTF-8 \
    -cp "$CP" -sourcepath "$T/src:$T/stubs" -implicit:none @"$T/java.txt" > "$T/java-quick.log" 2>&1 || true
  # only the errors of the files given (javac also reports what it meets in the files that they name)
  python3 - "$T" <<'PY'
import re, sys
t = sys.argv[1]
mine = set(open(t + '/java.txt').read().split())
out, keep, n = [], False, 0
for line in open(t + '/java-quick.log'):
    m = re.match(r'(/\S+\.java):\d+: error:', line)
    if m:
        keep = m.group(1) in mine
        n += keep
    elif not line.startswith(' '):
        keep = False
    if keep:
        out.append(line.replace(t + '/src/', ''))
print(''.join(out), end='')
print(f'{n} errors in the files given')
PY
  exit 0
fi
if [ -s "$T/kt.txt" ]; then
  java -Xmx4g -cp "$KOTLINC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler "${KARGS[@]}" -d "$T/kt-out" \
    @"$T/kt.txt" @"$T/java.txt" > "$T/kotlin.log" 2>&1 || true
  if [ "$MODE" = -k ]; then grep -E '\.kt:[0-9]+:[0-9]+: error:' "$T/kotlin.log" | sed -E 's#^(.*/)?target/cycle/src/##' || true; exit 0; fi
  P=plugin:org.jetbrains.kotlin.kapt3
  # kapt writes no stubs unless some annotation processor is given: a processor that does nothing
  mkdir -p "$T/ap/META-INF/services"
  printf 'public class NoProcessor extends javax.annotation.processing.AbstractProcessor {\n  public boolean process(java.util.Set<? extends javax.lang.model.element.TypeElement> a, javax.annotation.processing.RoundEnvironment r) { return false; }\n}\n' > "$T/ap/NoProcessor.java"
  javac -d "$T/ap" "$T/ap/NoProcessor.java" && echo NoProcessor > "$T/ap/META-INF/services/javax.annotation.processing.Processor"
  java -Xmx4g -cp "$KOTLINC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler "${KARGS[@]}" -d "$T/kapt/classes" \
    -Xplugin="$KAPT" -P "$P:aptMode=stubs" -P "$P:stubs=$T/stubs" -P "$P:sources=$T/kapt/sources" \
    -P "$P:classes=$T/kapt/classes" -P "$P:correctErrorTypes=true" -P "$P:apclasspath=$T/ap" -P "$P:useJvmIr=false" @"$T/kt.txt" @"$T/java.txt" > "$T/kapt.log" 2>&1 || true
fi
mkdir -p "$T/stubs" "$T/jc"
javac -J-Xmx3g -d "$T/jc" -proc:none -nowarn -Xmaxerrs 100000 -XDuseUnsharedTable=true -encoding UTF-8 \
  -cp "$CP" -sourcepath "$T/stubs" -implicit:none @"$T/java.txt" > "$T/java.log" 2>&1 || true
# "N path" for each file with errors (Kotlin first; a Java file's errors counted by javac)
{
  sed -nE 's#^(.*/)?target/cycle/src/([^:]+\.kt):[0-9]+:[0-9]+: error:.*#\2#p' "$T/kotlin.log" | sort | uniq -c
  sed -nE 's#^(.*/)?target/cycle/src/([^:]+\.java):[0-9]+: error:.*#\2#p' "$T/java.log" | sort | uniq -c
} | sort -k2 > "$T/by-file.txt"
kerr=$(sed -nE '/target\/cycle\/src\/[^:]+\.kt:[0-9]+:[0-9]+: error:/p' "$T/kotlin.log" | wc -l)
jerr=$(sed -nE '/target\/cycle\/src\/[^:]+\.java:[0-9]+: error:/p' "$T/java.log" | wc -l)
serr=$(sed -nE '/target\/cycle\/stubs\/.*: error:/p' "$T/java.log" | wc -l)
cat "$T/by-file.txt"
echo "cycle: $(grep -vc '^=' "$T/files.txt") left-out files ($(grep -c '\.kt$' "$T/files.txt") Kotlin), $(grep -c '^=' "$T/files.txt") changed built files"
echo "errors: kotlinc $kerr, javac $jerr (in kapt stubs $serr), in $(wc -l < "$T/by-file.txt") files; logs in $T"
