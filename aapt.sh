#!/bin/bash
# Unpacks the AAR dependencies and links all resources with aapt into R.java and a resource APK.
set -e
t=${1:-target}
rm -rf $t/aar; mkdir -p $t/aar $t/classes $t/generated-sources/r
res=(-S src/main/res); pkgs=()
for f in $t/aar-files/*.aar; do
  d=$t/aar/$(basename "$f" .aar); unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  # aapt reads ids only in the old <item type="id"> form, and no format on a framework attr
  [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -e 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} + && res+=(-S "$d/res")
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
done
pkgs+=(com.baijiayun.liveshow.ui com.baijiayun.liveuibase com.baijiayun.live.ui)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"
