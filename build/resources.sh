#!/usr/bin/env bash
# Run by Maven before compiling. Unpacks the AARs and each one's classes.jar into target/classes (the class path of
# the build and the tests), makes R.java for the app and the AARs and the resource APK with Debian's aapt,
# and tells Robolectric where that APK is.
set -euo pipefail
cd "$(dirname "$0")/.."
out=$PWD/target
mkdir -p "$out/aars" "$out/generated-sources/r" "$out/classes/com/android/tools"
res=() packages=()
for file in "$out"/aar-files/*.aar; do
    aar=$out/aars/$(basename "$file" .aar)
    unzip -qo "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$out/classes"
    [ -d "$aar/res" ] && res+=(-S "$aar/res")
    [ -f "$aar/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$out/generated-sources/r" -F "$out/app.ap_"
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$out/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.cylera.forwhats.chatingstyle.fontstyler.chatfonts.fancyfonts.cooltextgenerator
PROPERTIES
