#!/bin/bash
# Run by Maven (generate-sources): the Android build steps that Maven has no plugin for here.
#  1. copies src/main/java and stubs/ to target/build-src;
#  2. unpacks the AARs and puts each one's classes.jar (and libs/*.jar) into target/classes;
#  3. links src/main/res with the AARs' res through Debian's aapt, writing R.java for the app and for every
#     library package, and the resource package Robolectric reads (com/android/tools/test_config.properties).
set -euo pipefail
target="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
cd "$root"

# 1. sources
src="$target/build-src"
rm -rf "$src"
mkdir -p "$src"
for dir in src/main/java stubs; do
  [ -d "$dir" ] || continue
  (cd "$dir" && find . -type f \( -name '*.java' -o -name '*.kt' \)) | sed 's|^\./||' | while read -r f; do
    mkdir -p "$src/$(dirname "$f")"
    cp "$dir/$f" "$src/$f"
  done
done

# 2. AAR classes
mkdir -p "$target/classes"
aars="$target/aars"
for file in "$target"/aar-files/*.aar; do
  dir="$aars/$(basename "$file" .aar)"
  [ -d "$dir" ] || { mkdir -p "$dir"; unzip -qo "$file" -d "$dir"; }
done
for aar in "$aars"/*/; do
  name="$(basename "$aar")"
  stamp="$aar/.classes-done"
  [ -f "$stamp" ] && continue
  for jar in "$aar/classes.jar" "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  touch "$stamp"
done

# 3. resources: copies of the AARs' res with the fixes Debian's aapt 1 needs
resdir="$target/aar-res"
mkdir -p "$resdir"
res_args=()
packages=()
for aar in "$aars"/*/; do
  name="$(basename "$aar")"
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)"
  [ -n "$pkg" ] && [ "$pkg" != com.kb.apps.earthquakes ] && packages+=("$pkg")
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  out="$resdir/$name"
  if [ ! -d "$out" ]; then
    cp -r "$aar/res" "$out"
    find "$out" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="(android:[^"]*)"|<attr name="\1"|g' \
      -e 's|<attr name="(android:[^"]*)" format="[^"]*"|<attr name="\1"|g' \
      -e 's|<attr name="android:lStar"\s*/>|<attr format="float" name="android_lStar"/>|g' {} +
    find "$out" -path '*/layout*' -name '*.xml' -exec sed -i -e 's|"@id/|"@+id/|g' {} +
  fi
  res_args+=(-S "$out")
done
gen="$target/generated-sources/r"
rm -rf "$gen"
mkdir -p "$gen"
extra="$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
{
  echo "android_resource_apk=$target/resources.ap_"
  echo "android_merged_manifest=$root/src/main/AndroidManifest.xml"
  echo "android_custom_package=com.kb.apps.earthquakes"
  if [ -d src/main/assets ]; then echo "android_merged_assets=$root/src/main/assets"; fi
} > "$config/test_config.properties"
