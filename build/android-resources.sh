#!/usr/bin/env bash
# Turns the AAR dependencies that maven-dependency-plugin copied into
# target/aar-libs/{main,all} into something javac, kotlinc and Robolectric can use:
#   * classes.jar (+ libs/*.jar) of runtime AARs  -> target/classes
#   * classes.jar of test-only AARs (androidx.test:monitor, ...) -> target/test-classes
#   * res/ of runtime AARs + src/main/res, compiled by Debian's aapt (v1) against
#     framework-res.apk (API 29)  -> target/generated-sources/r/**/R.java
#                                 -> target/resources.ap_ (read by Robolectric through
#                                    com/android/tools/test_config.properties)
# Usage: android-resources.sh <project basedir> <project build directory>
set -euo pipefail

BASE=${1:?basedir}
T=${2:?build directory}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets

# Installs Debian's aapt, framework-res and unzip when they are missing.
need=()
command -v aapt >/dev/null || need+=(aapt)
[ -f "$FW" ] || need+=(android-framework-res)
command -v unzip >/dev/null || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -qq && apt-get install -y -qq --no-install-recommends "${need[@]}" >/dev/null
fi

U=$T/aar                      # unpacked AARs
GEN=$T/generated-sources/r
rm -rf "$U" "$GEN"
mkdir -p "$U/main" "$U/test" "$GEN" "$T/classes" "$T/test-classes"

# unpack <aar> <unpack dir> <classes dir>
unpack() {
  mkdir -p "$2"
  unzip -q -o "$1" -d "$2"
  local j
  for j in "$2"/classes.jar "$2"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$3"
  done
  return 0
}

shopt -s nullglob
for aar in "$T"/aar-libs/main/*.aar; do
  unpack "$aar" "$U/main/$(basename "$aar" .aar)" "$T/classes"
done
for aar in "$T"/aar-libs/all/*.aar; do        # test-scope-only AARs
  n=$(basename "$aar")
  [ -e "$T/aar-libs/main/$n" ] && continue
  unpack "$aar" "$U/test/${n%.aar}" "$T/test-classes"
done
# copy-dependencies only copies missing files: remove the copies so that a
# version change never leaves a stale AAR behind.
rm -rf "$T/aar-libs"

# Resource fixes so that aapt v1 with API-29 framework-res accepts newer
# library resources (aapt2 accepts all of these as they are).
sanitize() {
  local res=$1
  # 1. resource dirs for API 30+ (values-v31, ...) reference framework symbols that API 29 lacks
  find "$res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
  local values=() layouts=() xmls=()
  mapfile -t values < <(find "$res" -path '*/values*/*.xml')
  mapfile -t layouts < <(find "$res" -path '*/layout*/*.xml')
  mapfile -t xmls < <(find "$res" -name '*.xml')
  if [ ${#values[@]} -gt 0 ]; then
    # 2. <id name="x"/> -> <item type="id" name="x"/>
    # 3. <attr format=".." name="android:x"/> inside declare-styleable -> <attr name="android:x"/>
    # 4. <dimen name="x">30%</dimen> -> fraction-format dimen item
    perl -pi -e '
      s/<id\s+(name="[^"]*")\s*\/>/<item type="id" $1\/>/g;
      s/<attr\s+format="[^"]*"\s+name="(android:[^"]*)"/<attr name="$1"/g;
      s/<attr\s+name="(android:[^"]*)"\s+format="[^"]*"/<attr name="$1"/g;
      s/<dimen\s+name="([^"]*)">\s*([-0-9.]+%)\s*<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;
    ' "${values[@]}"
  fi
  # 5. forward references to ids declared later in the same layout: @id/x -> @+id/x
  [ ${#layouts[@]} -gt 0 ] && perl -pi -e 's/"\@id\//"\@+id\//g' "${layouts[@]}"
  # 6. android:lStar (API 31): keep the styleable field name (R.styleable.X_android_lStar,
  #    read by androidx.core's ColorStateListInflaterCompat) but as an app attribute
  [ ${#xmls[@]} -gt 0 ] && perl -pi -e 's/<attr\s+name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g; s/\s+android:lStar="[^"]*"//g' "${xmls[@]}"
  return 0
}

RES_ARGS=()
PACKAGES=()
# Library res dirs: dependents before their dependencies (aapt v1: first -S wins).
mapfile -t LIBS < <(ls -1 "$U/main" | awk '/^com\.google\.android\.material\./{print 0, $0; next} /^androidx\.appcompat\./{print 1, $0; next} {print 2, $0}' | sort -k1,1n -k2 | cut -d' ' -f2)
for lib in "${LIBS[@]}"; do
  d=$U/main/$lib
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    sanitize "$d/res"
    RES_ARGS+=(-S "$d/res")
  fi
  if [ -f "$d/AndroidManifest.xml" ] && [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PACKAGES+=("$p")
  fi
done
# 7. <macro name="x">value</macro> (aapt2 only, material >= 1.7): inline every @macro/x, drop the definitions
mapfile -t MACRO_XML < <(grep -rlE '<macro|@macro/' "$U/main" --include='*.xml' || true)
if [ ${#MACRO_XML[@]} -gt 0 ]; then
  perl -e '
    my %m; my @files = @ARGV;
    for my $f (@files) { local $/; open my $h, "<", $f or die; my $s = <$h>;
      while ($s =~ /<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/gs) { $m{$1} = $2 } }
    for my $f (@files) { local $/; open my $h, "<", $f or die; my $s = <$h>; close $h;
      $s =~ s/[ \t]*<macro\s+name="[^"]+"\s*>.*?<\/macro>[ \t]*\n?//gs;
      $s =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : die "undefined macro $1 in $f\n"/ge;
      open $h, ">", $f or die; print $h $s; close $h }
  ' "${MACRO_XML[@]}"
fi

EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd: -)

ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")

APP_RES_ARGS=()
[ -d "$APP_RES" ] && APP_RES_ARGS=(-S "$APP_RES")   # first -S: the app's own resources win

aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" "${APP_RES_ARGS[@]}" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FW" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$GEN" --output-text-symbols "$T" \
  -F "$T/resources.ap_"
