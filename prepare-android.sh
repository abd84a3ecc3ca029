#!/usr/bin/env bash
# Build step (run by Maven in generate-sources, after the AARs are copied to target/aar and
# target/aar-test): unpacks each AAR, puts its classes on the main or test class path, and runs
# aapt over the app's resources and the AARs' resources, making R for the app and every AAR
# package (target/generated-sources/r) and the resource table Robolectric loads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/target"

unpack() { # $1: folder of .aar files, $2: classes folder they join
    for aar in "$1"/*.aar; do
        dir="${aar%.aar}"
        rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
        done
    done
}
unpack aar classes
unpack aar-test test-classes

res=() packages=()
for dir in $(ls -d aar/*/ | sort); do
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J generated-sources/r -F resources.ap_
