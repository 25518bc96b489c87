#!/usr/bin/env bash
# Android side of the Maven build (run by exec-maven-plugin at generate-sources, from the project root):
# puts the classes of every AAR that target/aars.txt lists into target/classes, compiles their res/ together
# with src/main/res and src/main/AndroidManifest.xml through Debian's aapt into the R classes of the app and
# of every library package, and into the resources file that Robolectric loads (com/android/tools/test_config.properties).
set -euo pipefail
T=$1
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "android.sh: needs Debian's aapt and android-framework-res" >&2; exit 1; }
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
pkgs=() ; res=()
# Material first, so that its values win over those of the libraries it builds on.
list=$(tr : '\n' < "$T/aars.txt")
for aar in $(grep material <<<"$list") $(grep -v material <<<"$list"); do
  d="$T/aar/$(basename "$aar" .aar)"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*' || [ $? = 11 ]; fi
    done
    if [ -d "$d/res" ]; then
      # aapt 1 does not read these forms that aapt2 accepts; newer API levels than the framework's are dropped.
      rm -rf "$d"/res/*-v3[0-9]*
      find "$d/res" -name '*.xml' -print0 | xargs -0 -r python3 "$(dirname "$0")/aapt1-res.py"
    fi
    touch "$d/.done"
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com.libre.music.tube$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/app.ap_" --extra-packages "$extra"
printf 'android_resource_apk=%s\nandroid_custom_package=com.libre.music.tube\n' "$T/app.ap_" \
  > "$T/test-classes/com/android/tools/test_config.properties"
