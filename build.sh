#!/bin/sh
set -e
m=~/.m2/repository
mvn -q test-compile
aapt2 compile --dir src/main/res -o target/res.zip
awk -F'[ ;]+' '/class [a-z]/{t=$6} /int /{print "com.pritavo.books15877:" t "/" $5 " = " $7}' src/main/java/com/pritavo/books15877/R.java > target/ids.txt
aapt2 link -I $m/org/robolectric/android-all/*/*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets --stable-ids target/ids.txt -o target/app.apk target/res.zip
unzip -qo -d target $m/androidx/test/monitor/*/*.aar classes.jar
unzip -qo -d target/test-classes target/classes.jar
mvn test
