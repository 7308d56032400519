#!/bin/bash
# Runs in generate-sources (from exec-maven-plugin), after maven-dependency-plugin has
# copied every resolved AAR (all scopes) to target/aars.
#  1. explode each AAR, unzip its classes.jar (+ libs/*.jar) into target/classes
#     so javac and surefire see the AAR classes;
#  2. run aapt over app res + all AAR res -> R.java for app + every AAR package,
#     and target/resources.ap_ ;
#  3. write com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
T=target
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.zennelio.aronsport.pro

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "installing aapt + android-framework-res via apt-get"
  export DEBIAN_FRONTEND=noninteractive
  (apt-get install -y aapt android-framework-res || { apt-get update && apt-get install -y aapt android-framework-res; }) >/dev/null
fi

# target/aars is refilled by maven-dependency-plugin on every build; drop it afterwards so
# AARs of a previous dependency set never linger
trap 'rm -rf "$T/aars"' EXIT
rm -rf "$T/aar-exploded" "$T/generated-sources/r" "$T/aapt-ids"
mkdir -p "$T/aar-exploded" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

res_args=()
pkgs=()
for aar in "$T"/aars/*.aar; do
  d="$T/aar-exploded/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$T/classes" 2>&1 | grep -v 'excluded filename not matched' || true
  done
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # AARs are built for aapt2; rewrite the two aapt2-only constructs that aapt 10 rejects:
    #   <id name="x"/>                    -> <item type="id" name="x"/>
    #   <attr format=".." name="android:x"/> (re-declared framework attr) -> format dropped
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name=#<item type="id" name=#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    res_args+=(-S "$d/res")
  fi
done
# aapt 10 rejects forward references (@id/x used before @+id/x); declare every referenced id up front
mkdir -p "$T/aapt-ids/values"
{ echo '<resources>'
  grep -rhoEI --include='*.xml' '@\+?id/[A-Za-z0-9_]+' src/main/res "$T"/aar-exploded/*/res | sed -E 's#@\+?id/##' | sort -u \
    | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$T/aapt-ids/values/ids.xml"
res_args+=(-S "$T/aapt-ids")

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

set -x
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$T/resources.ap_"
set +x

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-prep: $(ls "$T"/aars | wc -l) aars, R packages: $extra"
