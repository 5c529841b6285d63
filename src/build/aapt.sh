#!/usr/bin/env bash
# Called by exec-maven-plugin (generate-sources) after maven-dependency-plugin copied every AAR
# to target/aar-files/. For each AAR it
#   1. unzips it to target/aar/<artifactId>-<version>/,
#   2. extracts its classes.jar (and libs/*.jar) into target/classes (so javac and surefire see them),
#   3. patches aapt2-only syntax in its res/ so Debian's aapt 1 accepts it,
# then runs aapt once over the app res, the stand-ins' res (stubs/res) and all AAR res dirs: R.java for the app package and for
# every library package (--extra-packages), and target/resources.ap_ for Robolectric.
set -euo pipefail
BASEDIR="$1"
TARGET="$BASEDIR/target"
AAR_FILES="$TARGET/aar-files"
AAR_DIR="$TARGET/aar"
CLASSES="$TARGET/classes"
GEN="$TARGET/generated-sources/r"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$AAR_DIR" "$GEN"
mkdir -p "$AAR_DIR" "$CLASSES" "$GEN"

# extract ZIP $1 into directory $2 (unzip is faster; the JDK's jar is always there)
extract() {
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

res_args=()
pkgs=()
for aar in "$AAR_FILES"/*.aar; do
  d="$AAR_DIR/$(basename "$aar" .aar)"
  mkdir -p "$d"
  extract "$aar" "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then extract "$j" "$CLASSES"; fi
  done
  has_res=false
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    has_res=true
    # aapt2-era syntax that aapt 1 rejects:
    #   <id name="x"/>                                  -> <item type="id" name="x"/>
    #   <attr format="float" name="android:alpha"/>     -> <attr name="android:alpha"/> (no format on framework attrs)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    #   "@id/x" used before the "@+id/x" that declares it -> "@+id/x"
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$d/res")
  fi
  # an R class is needed for every library that has resources or an R.txt (its code may use R)
  if $has_res || [ -s "$d/R.txt" ]; then
    pkgs+=("$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')")
  fi
done
rm -rf "$CLASSES/META-INF"

# the dialog stand-in in stubs/java reads its ids from an R of its own package
pkgs+=(com.gitonway.lee.niftymodaldialogeffects.lib)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

cmd=(aapt package -f -m --auto-add-overlay
  -M "$BASEDIR/src/main/AndroidManifest.xml"
  -S "$BASEDIR/src/main/res" -S "$BASEDIR/stubs/res" "${res_args[@]}"
  -I "$FRAMEWORK"
  --extra-packages "$extra"
  -J "$GEN"
  -F "$TARGET/resources.ap_")
printf '%q ' "${cmd[@]}" > "$TARGET/aapt-command.txt"
"${cmd[@]}"

# aapt 1 refuses asset names outside ASCII (the catalogue's has accents): add assets/ to the apk here
if [ -d "$BASEDIR/src/main/assets" ]; then
  rm -rf "$TARGET/apk-assets" && mkdir -p "$TARGET/apk-assets" && cp -r "$BASEDIR/src/main/assets" "$TARGET/apk-assets/"
  (cd "$TARGET/apk-assets" && jar uf0M "$TARGET/resources.ap_" assets)
fi
