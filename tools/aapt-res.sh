#!/bin/bash
# Compile app + AAR resources with Debian's aapt (v1) against the API 29 framework-res:
# writes the resource apk Robolectric loads, and R.java for the app package and for every AAR's package.
# usage: aapt-res.sh <unpacked-aar-dir> <manifest> <app-res-dir> <gen-java-dir> <out-resource-apk>
set -euo pipefail
AARS=$1 MANIFEST=$2 RES=$3 GEN=$4 APK=$5
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
ASSETS=$(dirname "$RES")/assets
inputs=("$MANIFEST" "$RES" "$AARS" "$0"); [ -d "$ASSETS" ] && inputs+=("$ASSETS")
if [ -f "$APK" ] && [ -d "$GEN" ] && [ -z "$(find "${inputs[@]}" -newer "$APK" -print -quit)" ]; then
  echo "aapt: resources up to date"; exit 0
fi
# The libraries' pseudo-locale strings (values-en-rXC: their English wrapped in invisible direction marks, for testing
# translations) stay out, so that their strings read as on a device: the app's locale "en" would take them here
rm -rf "$AARS"/*/res/values-en-rX[ABC] "$AARS"/*/res/values-ar-rXB
# aapt (v1) cannot resolve forward @id/ references inside one layout (AAR layouts have them): pre-declare every id
IDS="$(dirname "$APK")/aar-ids-res"
mkdir -p "$IDS/values"
{ echo '<resources>'; cat "$AARS"/*/R.txt 2>/dev/null | awk '$2=="id"{print $3}' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'; echo '</resources>'; } > "$IDS/values/ids.xml"
args=(-S "$RES" -S "$IDS") pkgs=()      # first -S wins: app res overrides libraries
[ -d "$ASSETS" ] && args+=(-A "$ASSETS")
for d in "$AARS"/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  [ -d "$d/assets" ] && args+=(-A "$d/assets")
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$p" ] && pkgs+=("$p")
done
mkdir -p "$GEN" "$(dirname "$APK")"
aapt package -f -m --auto-add-overlay --no-version-vectors -I "$FW" -M "$MANIFEST" "${args[@]}" \
  -J "$GEN" -F "$APK.tmp" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
mv "$APK.tmp" "$APK"
