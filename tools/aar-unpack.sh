#!/bin/bash
# Unpack each AAR of <aar-files-dir> into <unpack-dir>/<name>/, and its classes.jar (+ libs/*.jar) into <classes-dir>.
# usage: aar-unpack.sh <aar-files-dir> <unpack-dir> <classes-dir>
set -euo pipefail
SRC=$1 OUT=$2 CLASSES=$3
mkdir -p "$OUT" "$CLASSES"
for f in "$SRC"/*.aar; do
  [ -e "$f" ] || continue
  d="$OUT/$(basename "$f" .aar)"
  [ -d "$d" ] && [ "$d" -nt "$f" ] && continue          # unpacked by an earlier build
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -e "$j" ]; then unzip -qo "$j" -d "$CLASSES"; fi
  done
  # aapt (v1) rejects two aapt2-only idioms of AndroidX values.xml: <id name=".."/>, and format= on an android: attr
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name=#<item type="id" name=#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  fi
  touch "$d"
done
rm -f "$CLASSES/META-INF/MANIFEST.MF" "$CLASSES/module-info.class"
