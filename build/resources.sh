#!/bin/bash
# Compiles res/ with aapt: R.java for the manifest package, for every package the app's code reads R
# from and for each AAR's package, the resource table that Robolectric reads, and Robolectric's
# test_config.properties. Also puts the classes of test-only AARs (androidx.test) on the test class path.
set -euo pipefail
t=target; mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
libs=() pkgs=(com.garvedex.abook com.garvedex.abook.core.presentation com.garvedex.abook.domain.gateway
  com.garvedex.abook.domain.use_case com.garvedex.abook.player com.garvedex.abook.presentation.main
  com.garvedex.abook.presentation.splash com.garvedex.abook.push com.garvedex.abook.views.player_view
  com.garvedex.abook.views.swipe_picker com.garvedex.abook.views.book com.garvedex.abook.views.collection_view)
for d in libs/target/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    libs+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for a in $t/aar-test/*.aar; do
  [ -e "$a" ] || continue
  if [ ! -d "libs/target/aar/$(basename "$a" .aar)" ]; then
    unzip -qo -p "$a" classes.jar > $t/x.jar && unzip -qo $t/x.jar -d $t/test-classes
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${libs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$extra" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.garvedex.abookpro
P
