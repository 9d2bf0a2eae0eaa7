#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar (classes into target/classes) and makes R and
# target/resources.ap_ from the app's res and the support libraries' res with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
res=()
for aar in $(find target/aar -name '*.aar' | sort); do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
    done
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay \
    --extra-packages android.support.design:android.support.v7.appcompat:android.support.v7.recyclerview:android.support.transition:android.support.v7.cardview:android.support.coordinatorlayout:android.support.mediacompat:android.support.compat \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_
