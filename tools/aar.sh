#!/usr/bin/env bash
# Unpacks the AARs onto the class paths, renames SmartRefreshLayout's support classes to androidx,
# and runs aapt: R into target/gen and the apk Robolectric loads.
set -euo pipefail
t=$PWD/target
cp=$(tr : '\n' < $t/classpath.txt)
rm -rf $t/aar $t/gen
mkdir -p $t/aar $t/gen $t/classes $t/test-classes/com/android/tools
res=() pkgs=()
for a in $(grep '\.aar$' <<<"$cp"); do
  d=$t/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  out=$t/classes
  case $a in */androidx/test/*) out=$t/test-classes ;; esac
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -x 'META-INF/*' -d $out
  if [ -d $d/res ]; then
    # aapt v1 reads no <id name="x"/> of aapt2.
    find $d/res -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S $d/res)
  fi
  [ -s $d/R.txt ] && pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
java -cp "$(grep '/asm' <<<"$cp" | paste -sd:)" tools/Remap.java $t/classes/com/scwang
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $t/gen -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.dorronor.waimai\n' \
  $PWD/src/main/AndroidManifest.xml $t/resources.ap_ > $t/test-classes/com/android/tools/test_config.properties
