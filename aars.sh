#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aars: their classes go into
# target/classes, their resources are linked with the app's by aapt, which writes R.java files.
set -e
T=target; mkdir -p $T/classes $T/generated-sources/r
res=(); pkgs=()
for aar in $T/aars/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -q -o "$aar" -d "$d"
  jar=$d/classes.jar
  if [[ $aar == *ratingdialog* ]]; then
    printf '%s\n' 'rule android.support.v7.app.** androidx.appcompat.app.@1' \
      'rule android.support.v4.content.** androidx.core.content.@1' \
      'rule android.support.v4.graphics.drawable.** androidx.core.graphics.drawable.@1' > $d/rules
    java -jar /usr/share/java/jarjar.jar process $d/rules $jar $d/jetified.jar; jar=$d/jetified.jar
  fi
  [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
  [ -d $d/res ] && res+=(-S $d/res)
  [ -s $d/R.txt ] && pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  ${extra:+--extra-packages $extra}
