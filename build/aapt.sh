#!/usr/bin/env bash
# Unpacks the support-library AARs (classes into the class folders, res for aapt) and makes
# R for com.solvavel.ensource_fe, com.solvavel.crop and each AAR's package with Debian's aapt,
# plus target/resources.ap_ that Robolectric reads.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/generated-sources/r $t/classes $t/test-classes
res=(-S src/main/res)
pkgs=com.solvavel.crop
for a in $t/aars/test/*.aar; do
  n=$(basename "$a" .aar)
  out=$t/classes
  [ -f "$t/aars/main/$n.aar" ] || out=$t/test-classes
  mkdir -p $t/aar/$n
  unzip -q -o "$a" -d $t/aar/$n
  [ -f $t/aar/$n/classes.jar ] && unzip -q -o $t/aar/$n/classes.jar -d $out
  if [ -d $t/aar/$n/res ] && [ -n "$(ls -A $t/aar/$n/res)" ]; then
    res+=(-S $t/aar/$n/res)
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aar/$n/AndroidManifest.xml | head -1)
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml \
  "${res[@]}" "${assets[@]}" --extra-packages "$pkgs" -I "$framework" -F $t/resources.ap_
