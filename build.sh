set -e
npm ci
mvn -q clean dependency:copy-dependencies
cd target
C=../node_modules/@capacitor/android/capacitor/src/main
aapt2 compile --dir $C/res -o res.zip
P=
for a in dependency/*.aar; do
    d=${a%.aar}
    unzip -qd $d $a
    mv $d/classes.jar $d.jar
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
    [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip
done
mkdir -p gen classes/com/android/tools
aapt2 link -o res.apk -I dependency/android-all-*.jar --manifest ../src/main/AndroidManifest.xml -A ../src/main/assets -A $C/assets -R res.zip -R dependency/*.zip --auto-add-overlay --java gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' $PWD/res.apk $(realpath ../src/main/AndroidManifest.xml) > classes/com/android/tools/test_config.properties
javac -d classes -cp 'dependency/*' $(find ../src/*/java $C/java gen -name '*.java')
java -cp 'classes:dependency/*' org.junit.runner.JUnitCore ru.valroria.reader.MainActivityTest
