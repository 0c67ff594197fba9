#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt2 into target/app.ap_ (assets included) and tells
# Robolectric where they are. Ids come from the committed R.java, so the code's constants hold.
set -euo pipefail
cd "$(dirname "$0")"
t=target/aapt2
rm -rf "$t" && mkdir -p "$t" target/test-classes/com/android/tools
(cd target/monitor && jar xf monitor.aar classes.jar)
awk '/class [a-z]+ *\{/ { match($0, /class [a-z]+/); type = substr($0, RSTART + 6, RLENGTH - 6) }
     type != "styleable" && /int [A-Za-z0-9_]+ *= *0x/ {
       sub(/.*int /, ""); sub(/;.*/, ""); split($0, kv, / *= */)
       print "number.kids.edu.pro:" type "/" kv[1] " = " kv[2] }' \
  src/main/java/number/kids/edu/pro/R.java > "$t/ids.txt"
aapt2 compile --dir src/main/res -o "$t/res.zip"
aapt2 link -o target/app.ap_ -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --stable-ids "$t/ids.txt" -A src/main/assets \
  --auto-add-overlay "$t/res.zip"
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/target/app.ap_
android_merged_assets=$PWD/src/main/assets
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=number.kids.edu.pro
PROPS
