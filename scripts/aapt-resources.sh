#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs, puts their classes into target/classes, mends the
# three things in their res/ that aapt 1 cannot read, then makes R for the app and every library
# and the resource table that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_args=() packages=()
for file in "$target"/aar-files/*.aar; do
  aar=$target/aar/$(basename "$file" .aar)
  if [ ! -d "$aar" ]; then mkdir -p "$aar" && unzip -qo "$file" -d "$aar"; fi
done
for aar in "$target"/aar/*/; do
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
  [ -d "$aar/res" ] || continue
  for values in "$aar"/res/values*/*.xml; do
    [ -f "$values" ] || continue
    sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g;
      s#<attr format="[^"]*" name="(android:translation[XYZ])"\s*/>#<attr name="\1"/>#g;
      s#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' "$values"
  done
  res_args+=(-S "$aar/res")
  if [ -s "$aar/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/res.ap_" \
  --custom-package com.selrirel.laokeyboard --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/res.ap_
android_custom_package=com.selrirel.laokeyboard
PROPS
