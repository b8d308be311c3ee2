#!/usr/bin/env bash
# Build step run by Maven before compiling (generate-sources):
#  1. unpacks the AARs that dependency:copy-dependencies put in target/aar (main) and target/aar-test,
#     their classes into target/classes or target/test-classes;
#  2. applies the text fix-ups Debian's aapt v1 needs to the AARs' resources;
#  3. runs aapt once to write R for the app and every library package, and target/resources.ap_;
#  4. copies the sources listed in build/included-sources.txt (or the list given as $2),
#     from src/main/java or, for lines starting stubs/android/, from there, into target/src;
#  5. writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
T=${1:-$ROOT/target}
LIST=${2:-$ROOT/build/included-sources.txt}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack() { # $1 = folder of AARs, $2 = classes destination, $3 = unpack folder
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    local name; name=$(basename "$aar" .aar)
    local dir=$3/$name
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2"
      for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && unzip -q -o "$jar" -d "$2"; done
      rm -f "$2/META-INF/MANIFEST.MF"
      if [ -d "$dir/res" ]; then
        # aapt v1 fix-ups: <id name> items, format on android: attrs in styleables, forward @id refs
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
          -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
        find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      fi
      touch "$dir/.done"
    fi
  done
}
mkdir -p "$T/classes" "$T/test-classes"
unpack "$T/aar" "$T/classes" "$T/aar-unpacked"
unpack "$T/aar-test" "$T/test-classes" "$T/aar-unpacked-test"

# R for the app and every library with resources, all with the same ids
RES_ARGS=(-S "$ROOT/src/main/res")
PKGS=()
for dir in "$T"/aar-unpacked/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
done
GEN=$T/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -v '^com.tordatix.helium$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${RES_ARGS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} -J "$GEN" -F "$T/resources.ap_"

# BuildConfig, as the Android build writes it (a debug build; version from the manifest)
mkdir -p "$GEN/com/tordatix/helium"
VERSION_CODE=$(sed -n 's/.*android:versionCode="\([^"]*\)".*/\1/p' "$ROOT/src/main/AndroidManifest.xml" | head -1)
VERSION_NAME=$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' "$ROOT/src/main/AndroidManifest.xml" | head -1)
cat > "$GEN/com/tordatix/helium/BuildConfig.java" <<BUILDCONFIG
package com.tordatix.helium;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.tordatix.helium";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = $VERSION_CODE;
  public static final String VERSION_NAME = "$VERSION_NAME";
}
BUILDCONFIG

# the included sources
SRC=$T/src
rm -rf "$SRC"; mkdir -p "$SRC"
count=0
while IFS= read -r line; do
  line=${line%%#*}; line=$(echo "$line" | xargs)
  [ -n "$line" ] || continue
  if [ "${line:0:1}" = "-" ]; then
    rm -rf "${SRC:?}/${line:1}"
    continue
  fi
  base=src/main/java
  # stand-ins for outside code live in stubs/android/<package path>
  case "$line" in
    stubs/android/*) base=stubs/android; line=${line#stubs/android/} ;;
    /*) base=$line; line=. ;;  # a private source root outside the tree (a developer's own list only)
  esac
  [ -e "$base/$line" ] || { echo "included-sources.txt: no such path: $base/$line" >&2; exit 1; }
  (cd "$base" && find "$line" -type f \( -name '*.kt' -o -name '*.java' \) -exec cp --parents {} "$SRC/" \;)
done < "$LIST"
first=$(git rev-list --max-parents=0 HEAD 2>/dev/null | tail -n 1 || true)
if [ -n "$first" ]; then
  count=$(cd "$SRC" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./#src/main/java/#' | sort \
    | comm -12 - <(git -C "$ROOT" ls-tree -r --name-only --full-tree "$first" src/main/java | sort) | wc -l)
else
  count=$(find "$SRC" -type f \( -name '*.kt' -o -name '*.java' \) | wc -l)
fi
echo "[build] first-commit sources in the build: $count of 1817"

# Robolectric finds the app's manifest, resources and package here
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.tordatix.helium
PROPS
