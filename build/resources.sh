#!/usr/bin/env bash
# Run by Maven (generate-sources) after the AARs are copied into target/aar-files.
# 1. copies src/main/java less build/not-built.txt into target/sources (the compiled source root);
# 2. puts each AAR's classes.jar (and libs/*.jar) on the class path by unpacking it into target/classes;
# 3. mends the aapt v1 quirks of AAR resources, runs aapt over src/main/res and every AAR's res/,
#    giving R classes (app, libraries, and the other R packages the code imports) and the resource apk;
# 4. writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.renrilio.ninenine
# R packages that the code imports and that no library or src/ provides.
OWN_R_PACKAGES=com.media.vortex.hub:com.wj.mobads:com.zalroro.ad.core:com.alratec.ad

mkdir -p $T/sources $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
T=$(cd "$T" && pwd)
rsync -a --delete --delete-excluded --exclude-from=build/not-built.txt src/main/java/ $T/sources/

# R classes in src/ keep their numbers: aapt makes no second R for those packages.
src_r_packages=$(find src/main/java -name R.java -exec sed -n 's/^package \([a-zA-Z0-9_.]*\);.*/\1/p' {} \; | sort -u)

for aar in $T/aar-files/*.aar; do
  dir=$T/aar/$(basename "$aar" .aar)
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; fi
done

res_args=()
[ -d src/main/res ] && res_args+=(-S src/main/res)
extra=$OWN_R_PACKAGES
for dir in $T/aar/*/; do
  name=$(basename "$dir")
  if [ "$name" = monitor ]; then into=$T/test-classes; else into=$T/classes; fi
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    # an empty jar (22 bytes, e.g. bugly's classes.jar: its classes are in libs/) has nothing to unpack
    [ -f "$jar" ] && [ "$(stat -c%s "$jar")" -gt 22 ] || continue
    stamp="$dir.unpacked-$(basename "$jar")"
    if [ ! -f "$stamp" ] || [ "$jar" -nt "$stamp" ]; then
      unzip -qo "$jar" -d "$into"
      touch "$stamp"
    fi
  done
  if [ -d "$dir"res ] && [ ! -f "$dir.patched" ]; then
    find "$dir"res -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr[^>]* name="android:[^"]+")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' \
      -e '/<attr name="android:lStar"\/>/d' {} +
    # core 1.7 ships two example menus that nothing uses; a menu type would take type id 1, before attr
    [ "$name" = core ] && rm -rf "$dir"res/menu
    touch "$dir.patched"
  fi
  [ -d "$dir"res ] && res_args+=(-S "${dir}res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir"AndroidManifest.xml | head -1)
  if [ -n "$pkg" ] && ! grep -qx "$pkg" <<<"$src_r_packages"; then extra="$extra:$pkg"; fi
done

[ -d src/main/assets ] && res_args+=(-A src/main/assets)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J $T/generated-sources/r -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I $FRAMEWORK --extra-packages "$extra" -F $T/resources.ap_
for pkg in $src_r_packages; do rm -rf "$T/generated-sources/r/${pkg//.//}/R.java"; done
# android:lStar (API 31, core 1.7's ColorStateListItem) is unknown to the API 29 framework above, so it
# is left out of the styleable; its index names the styleable's own lStar, which core reads the same way.
find $T/generated-sources/r -name R.java -exec sed -i -E \
  's#^(\s*public static final int ColorStateListItem_)lStar( = [0-9]+;)#&\n\1android_lStar\2#' {} +

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
