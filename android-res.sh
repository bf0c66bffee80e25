#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied to
# TARGET/aars, puts their classes where javac and surefire read them, and has Debian's aapt make
# R (the app's and each library's) and the resource APK that Robolectric loads.
set -euo pipefail
target=$1
src=$(dirname "$0")/src/main
res=(-S "$src/res")
packages=()

# unpack DIR CLASSES: each AAR of DIR into TARGET/aar/NAME, its classes into CLASSES.
unpack() {
  for aar in "$target/aars/$1"/*.aar; do
    dir=$target/aar/$(basename "$aar" .aar)
    if [ "$1" = test ] && [ -e "$target/aars/main/$(basename "$aar")" ]; then continue; fi
    mkdir -p "$dir" "$2"
    (cd "$dir" && jar xf "$aar")
    (cd "$2" && jar xf "$dir/classes.jar")
    if [ "$1" = main ] && [ -d "$dir/res" ]; then
      res+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
  done
}

unpack main "$target/classes"
unpack test "$target/test-classes"

mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$src/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/xun.zhungxing.help.apk"
