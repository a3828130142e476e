#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, makes R for the app and each AAR package with Debian's aapt,
# puts the AARs' classes on the class path and points Robolectric at the resources.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aars" "$t/generated-sources/r"
mkdir -p "$t/aars" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
res=(-S src/main/res)
pkgs=(com.tencent.qcloud.tim.uikit com.google.zxing.client.android com.bumptech.glide)
for aar in "$t"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$t/aars/$name"
  [ -f "$t/aars/$name/classes.jar" ] && unzip -q -o "$t/aars/$name/classes.jar" -d "$t/classes" -x 'META-INF/*'
  if [ -d "$t/aars/$name/res" ] && [ -n "$(ls -A "$t/aars/$name/res")" ]; then
    res+=(-S "$t/aars/$name/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/aars/$name/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml "${res[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
abs=$(pwd)
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$abs/$t/resources.ap_" "$abs/src/main/AndroidManifest.xml" \
  > "$t/test-classes/com/android/tools/test_config.properties"
