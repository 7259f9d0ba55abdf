#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies that
# maven-dependency-plugin copied to target/aars, puts their classes on the class
# path (target/classes), links the app's and the libraries' resources with aapt
# (R.java for every package, resources.ap_), and writes Robolectric's test_config.
set -euo pipefail
FRAMEWORK_RES="${1:-/usr/share/android-framework-res/framework-res.apk}"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
T="${2:-$ROOT/target}"
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/aars"
cd "$T/aars"
RES_ARGS=()
PKGS=()
for aar in *.aar; do
  [ -e "$aar" ] || continue
  d="${aar%.aar}"
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d "$T/classes" -x 'META-INF/*' 2>/dev/null; done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$T/aars/$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${RES_ARGS[@]}" \
  $( [ -d "$ROOT/src/main/assets" ] && echo -A "$ROOT/src/main/assets" ) \
  -I "$FRAMEWORK_RES" -J "$T/generated-sources/r" ${EXTRA:+--extra-packages "$EXTRA"} \
  -F "$T/classes/resources.ap_"
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/classes/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.norsaza.driver
PROPS
