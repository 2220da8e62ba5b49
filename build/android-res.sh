#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources:  android-res.sh <basedir> <build-dir>
# 1. unzips every AAR copied by maven-dependency-plugin (target/aar-files/{main,test}/*.aar)
# 2. puts the classes.jar of main AARs into target/classes, of test AARs into target/test-aar-classes
# 3. runs aapt v1: R.java for the app + every library package, and the binary resources apk
# 4. writes com/android/tools/test_config.properties for Robolectric (4.18.1 reads only
#    android_merged_manifest, android_resource_apk, android_custom_package)
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$(cd "$2" && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AAR=$OUT/aar; GEN=$OUT/generated-sources/r
rm -rf "$AAR" "$GEN" "$OUT/test-aar-classes"
mkdir -p "$AAR" "$GEN" "$OUT/classes" "$OUT/test-aar-classes" "$OUT/test-classes/com/android/tools"

unpack() {  # <aar> <dir to put its classes in>
  local d="$AAR/$(basename "$1" .aar)"
  mkdir -p "$d" && (cd "$d" && jar xf "$1")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$2" && jar xf "$j")
  done
  rm -rf "$2/META-INF"   # library MANIFEST.MF / *.version files
  return 0
}
for f in "$OUT"/aar-files/main/*.aar; do unpack "$f" "$OUT/classes"; done
for f in "$OUT"/aar-files/test/*.aar; do unpack "$f" "$OUT/test-aar-classes"; done

# -S order = priority (first wins): app first, then libraries (design before appcompat, as its dependent)
RES=(-S "$BASE/src/main/res")
for d in $(ls -d "$AAR"/*/res | sort -r); do
  [ -n "$(find "$d" -type f -print -quit)" ] && RES+=(-S "$d")
done
# one R class per library package (android.support.v7.appcompat.R, android.support.design.R, ...)
PKGS=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$AAR"/*/AndroidManifest.xml | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$PKGS" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=cn.com.elromex
PROPS
