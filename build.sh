#!/bin/sh
# Builds the app into out/ with Maven, npm's Capacitor and aapt, then runs its Robolectric tests.
set -e
mvn -q dependency:copy-dependencies -DoutputDirectory=out/lib
cd out
npm i -s --prefix . @capacitor/android@3.9.0
cap=node_modules/@capacitor/android/capacitor/src/main
res="-S ../src/main/res -S $cap/res" pkgs=
for a in lib/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d
  [ -d $d/res ] && res="$res -S $d/res"
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id name=/<item type="id" name=/' $(find lib -name values.xml)
mkdir -p gen
aapt package -m -f --auto-add-overlay -M ../src/main/AndroidManifest.xml $res -I lib/android-all-*.jar \
  -A ../src/main/assets -A $cap/assets -F app.ap_ -J gen --custom-package com.getcapacitor.android --extra-packages ${pkgs#:}
cp="lib/*:$(ls lib/*/classes.jar | tr '\n' :)../src/test/resources:classes"
javac -d classes -cp "$cp" $(find ../src gen $cap/java -name '*.java')
java -cp "$cp" org.junit.runner.JUnitCore com.lordarix.app.MainActivityTest
