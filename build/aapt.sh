#!/usr/bin/env bash
# Unpacks the AARs of the build (classes into target/classes, resources beside them) and runs Debian's
# aapt once over the app's and the libraries' resources: it writes every R package that the code
# imports and the resource apk that Robolectric loads, with the app's assets (src/main/assets, the settings files
# that the code opens).
set -euo pipefail
target=$1
cd "$(dirname "$0")/.."
classes=$target/classes res_dirs=() packages=()
# a library jar's classes, with its Kotlin module files (Kotlin finds top-level functions through them)
unpack_classes() {
  unzip -qq -o "$1" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$2" 2>/dev/null || [ $? -eq 11 ]
}
rm -rf "$target/generated-sources/r"
mkdir -p "$classes" "$target/aar-res" "$target/generated-sources/r"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar-res/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    # aapt 1 takes no <id name=".."/> in values, no format on a framework attribute, no id before its @+id
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
        -e 's/<attr format="[a-z|]*" name="android:/<attr name="android:/g' {} +
      find "$dir/res" -path '*layout*' -name '*.xml' -exec sed -i 's/="@id\//="@+id\//g' {} +
    fi
    touch "$dir/.done"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unpack_classes "$jar" "$classes"
  done
  # the old support library (package android.support.*) brings classes only: androidx holds its resources
  # under the same names
  if ! grep -q 'package="android\.support' "$dir/AndroidManifest.xml" && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# the AARs of the tests (androidx.test, brought by Robolectric): classes only, onto the test class path
mkdir -p "$target/test-classes"
for aar in "$target"/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  unzip -p "$aar" classes.jar > "$target/test-aar.jar"
  unpack_classes "$target/test-aar.jar" "$target/test-classes"
done
packages+=($(grep -v '^#' build/r-packages.txt))
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" --extra-packages "$extra"
