#!/bin/sh
# Runs in generate-sources: unpacks the AARs onto the class paths, makes R with Debian's aapt,
# and mirrors the sources that are built (src/main/java less the not-built list, and stubs/).
# Arguments: basedir, build directory, java.home, the not-built list (paths under src/main/java).
set -e
base="$1"; target="$2"; jar="$3/bin/jar"; notbuilt="$4"
cd "$base"

unpack() { # $1 folder of .aar files, $2 class folder
  [ -d "$1" ] || return 0
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir="$target/aars/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      (cd "$dir" && "$jar" xf "$aar")
      # aapt v1 refuses format= on android: attributes that aapt2 accepts
      for f in "$dir"/res/values*/*.xml; do
        [ ! -e "$f" ] || sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g; s/(<attr name="android:[^"]*") format="[^"]*"/\1/g' "$f"
      done
    fi
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$j" ]; then (cd "$2" && "$jar" xf "$j" && rm -rf META-INF/MANIFEST.MF); fi
    done
  done
}
unpack "$target/aar-files" "$target/classes"
unpack "$target/test-aar-files" "$target/test-classes"

# R for the app, the project's own packages that use R, and every AAR package
packages="com.drabelix.dal:com.drabelix.androidcore.utils:com.drabelix.androidcore.epg:com.drabelix.androidcore.featuredslider:com.drabelix.androidcore.chromecast:com.drabelix.smartexoplayer"
resdirs=""
for dir in "$target"/aars/*; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  case "$(basename "$dir")" in *robolectric*|monitor-*|espresso-*) continue;; esac
  [ -d "$target/aar-files" ] && [ -e "$target/aar-files/$(basename "$dir").aar" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
  [ -d "$dir/res" ] && resdirs="$resdirs -S $dir/res"
done
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res $resdirs \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$packages"

# the sources that are built
out="$target/built-sources"
rm -rf "$out"; mkdir -p "$out"
printf '%s\n' $notbuilt | sed '/^$/d' | sort > "$target/notbuilt.txt"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
  | comm -23 - "$target/notbuilt.txt" | while read -r f; do
    mkdir -p "$out/$(dirname "$f")"; ln -s "$base/src/main/java/$f" "$out/$f"
  done
if [ -d stubs ]; then
  (cd stubs && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | while read -r f; do
    mkdir -p "$out/$(dirname "$f")"; ln -s "$base/stubs/$f" "$out/$f"
  done
fi
